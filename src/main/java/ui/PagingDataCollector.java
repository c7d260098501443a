/*
 * Receives each PagingData emitted by a flow and pushes it into the fragment's bound post view. Id
 * 0 shows it as a grid and every other id as a list.
 */
package ui;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

// Forwards collected paging data to the post view as a grid (0) or a list.
public final class PagingDataCollector implements FlowCollector {
    public final int lambdaId;
    public final CustomPostComposeListFragment fragment;

    public PagingDataCollector(CustomPostComposeListFragment customPostComposeListFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = customPostComposeListFragment;
    }

    /**
     * The value must be PagingData or the cast throws. If the view's update suspends, the
     * COROUTINE_SUSPENDED marker is returned unchanged so the caller can suspend and resume later.
     * Any other result is replaced with Unit.
     */
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.lambdaId) {
            case 0:
                Object updateGridView = this.fragment.getBinding().postView.updateGridView((PagingData) value, continuation);
                return updateGridView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateGridView : Unit.INSTANCE;
            default:
                Object updateListView = this.fragment.getBinding().postView.updateListView((PagingData) value, continuation);
                return updateListView == CoroutineSingletons.COROUTINE_SUSPENDED ? updateListView : Unit.INSTANCE;
        }
    }
}
