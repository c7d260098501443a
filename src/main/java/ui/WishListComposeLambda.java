/*
 * Provides three composable bodies for the wish list fragment, chosen by lambdaId: one that hides
 * the product list view's progress bar, the main wish list content, and a timeout view. Each
 * invoke follows the same order: skip check, optional trace start, the work itself, trace end, and
 * a Unit result. Two branches act on the bound product list view rather than on the fragment.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas of the wish list fragment; lambdaId picks which one this instance runs.
public final class WishListComposeLambda implements Function2 {
    /**
     * 0 hides the progress bar, 1 draws the content, and any other value shows the timeout.
     */
    public final int lambdaId;
    public final WishListFragment fragment;

    public WishListComposeLambda(WishListFragment wishListFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = wishListFragment;
    }

    /**
     * Flags whose two low bits equal 2 let a skipping composer jump past the body; for example, 6
     * & 3 = 2. A value like 1 always runs it.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2047651756, intValue, -1, "app.examplestore.android.ui.fragments.WishListFragment.hideProgressBar.<anonymous> (WishListFragment.kt:316)");
                    }
                    // hideProgressBar takes no composer, so this branch emits no content of its
                    // own. The call is repeated on every non-skipped composition.
                    this.fragment.getBinding().amsProductListComposeView.hideProgressBar();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = ((Number) changedObj).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1044742584, intValue2, -1, "app.examplestore.android.ui.fragments.WishListFragment.initView.<anonymous> (WishListFragment.kt:226)");
                    }
                    // The fragment's own composable draws the list and is given changed flags 0.
                    this.fragment.WishListContent(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-43009859, intValue3, -1, "app.examplestore.android.ui.fragments.WishListFragment.socketTimeout.<anonymous> (WishListFragment.kt:325)");
                    }
                    // Passes true first, with flags of 6 combined with the view's stability value
                    // shifted left three bits; a stability value of 0 yields 6.
                    this.fragment.getBinding().amsProductListComposeView.SetTimeOut(true, composer3, (AMSProductListComposeView.$stable << 3) | 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
