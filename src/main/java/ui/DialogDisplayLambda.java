/*
 * Re-runs one of the bottom sheet fragment's five dialog composables when Compose restarts it,
 * using the changed flags captured when this lambda was built.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambdas for the bottom sheet's dialog composables.
public final class DialogDisplayLambda implements Function2 {
    public final int lambdaId;
    public final BottomSheetCommonFragment fragment;
    /**
     * Changed flags of the original call. invoke uses these and ignores the flags Compose passes
     * in.
     */
    public final int changed;

    public DialogDisplayLambda(BottomSheetCommonFragment bottomSheetCommonFragment, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = bottomSheetCommonFragment;
        this.changed = changed;
    }

    /**
     * Sets bit 0 on the stored flags and passes the result through updateChangedFlags before
     * calling the dialog; for example, stored flags 0 become 1. Id 4 and any unlisted id reach
     * displayDeleteAccount.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) composerObj;
        switch (lambdaId) {
            case 0:
                this.fragment.displayLogout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                this.fragment.displayNotificationPopup(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                this.fragment.displayLanguageChangePopup(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                this.fragment.displayExitDialog(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                this.fragment.displayDeleteAccount(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
