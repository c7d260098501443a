/*
 * Composable body that feeds the view model's paging flow into the fragment's page list view.
 * Variant 0 builds the list from the paged items alone and carries a trace label for the
 * refresh-button path; any other variant also passes the fragment's pageListListener and carries
 * the onViewCreated label. Both read the fragment's binding and view model during composition, so
 * these must be available whenever the body runs.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItemsKt;

import kotlin.jvm.functions.Function2;

public final class PageListLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int variant;
    public final PageListFragment fragment;

    public PageListLambda(
            PageListFragment pageListFragment, int variant) {
        this.variant = variant;
        this.fragment = pageListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects the first body; every other value, not just 1, falls through to the
        // default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed are 2 and the composer can skip, the group is
                // skipped and the list is not rebuilt.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                706707122,
                                changed,
                                -1,
                                "app.examplestore.android.ui.fragments.PageListComposeFragment.onRefreshButtonClick.<anonymous> (PageListComposeFragment.kt:372)");
                    }
                    // collectAsLazyPagingItems collects pagingFlow inside this composition, so new
                    // pages arriving from the view model recompose this call and pass fresh items
                    // to createPagePagingList; no listener is passed in this branch.
                    this.fragment.getBinding()
                            .amsPageListView.createPagePagingList(
                            LazyPagingItemsKt.collectAsLazyPagingItems(
                                    this.fragment.getViewModel().pagingFlow,
                                    null,
                                    composer,
                                    0,
                                    1));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                int otherChanged = ((Number) changedArg).intValue();
                // Same skip rule as the first branch, applied to this branch's own composer and
                // flags.
                if ((otherChanged & 3) == 2 && otherComposer.getSkipping()) {
                    otherComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                188155812,
                                otherChanged,
                                -1,
                                "app.examplestore.android.ui.fragments.PageListComposeFragment.onViewCreated.<anonymous> (PageListComposeFragment.kt:168)");
                    }
                    // Builds the same paged list but also hands over pageListListener, so list
                    // interactions in this branch reach the fragment.
                    this.fragment.getBinding()
                            .amsPageListView.createPagePagingList(
                            LazyPagingItemsKt.collectAsLazyPagingItems(
                                    this.fragment.getViewModel().pagingFlow,
                                    null,
                                    otherComposer,
                                    0,
                                    1),
                            this.fragment.pageListListener);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
