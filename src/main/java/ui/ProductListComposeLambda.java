/*
 * Provides three composable bodies for the product list fragment, chosen by lambdaId: an
 * empty-state view, the main list content and a timeout view. Each invoke reads the changed flags,
 * skips when allowed, wraps the work in an optional trace section and returns Unit. The
 * empty-state and timeout branches act on the composable view from the fragment's binding, not on
 * the fragment itself.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas of the product list fragment; lambdaId picks which one this instance runs.
public final class ProductListComposeLambda implements Function2 {
    /**
     * 0 selects the empty state, 1 the main content, and every other value the timeout view.
     */
    public final int lambdaId;
    public final ProductListComposeFragment fragment;

    public ProductListComposeLambda(ProductListComposeFragment productListComposeFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = productListComposeFragment;
    }

    /**
     * As in the other content lambdas, flags whose two low bits equal 2 let a skipping composer
     * jump past the body; for example, 10 & 3 = 2.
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
                        ComposerKt.traceEventStart(1917079724, intValue, -1, "app.examplestore.android.ui.fragments.ProductListComposeFragment.hideProgressBar.<anonymous> (ProductListComposeFragment.kt:508)");
                    }
                    // This clear runs on every non-skipped composition of this branch, not just
                    // once, and always before the empty-products content is emitted.
                    this.fragment.getBinding().amsProductListComposeView.clearProductList();
                    this.fragment.getBinding().amsProductListComposeView.CreateEmptyProducts(composer, AMSProductListComposeView.$stable);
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
                        ComposerKt.traceEventStart(-83123016, intValue2, -1, "app.examplestore.android.ui.fragments.ProductListComposeFragment.initView.<anonymous> (ProductListComposeFragment.kt:436)");
                    }
                    this.fragment.ProductListContent(composer2, 0);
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
                        ComposerKt.traceEventStart(-1661917379, intValue3, -1, "app.examplestore.android.ui.fragments.ProductListComposeFragment.socketTimeout.<anonymous> (ProductListComposeFragment.kt:520)");
                    }
                    // Passes true as the first argument. The flags combine 6 with the view class's
                    // stability value shifted left by three bits, so a stability value of 0 gives
                    // 6 and a value of 1 gives 8 | 6 = 14.
                    this.fragment.getBinding().amsProductListComposeView.SetTimeOut(true, composer3, (AMSProductListComposeView.$stable << 3) | 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
