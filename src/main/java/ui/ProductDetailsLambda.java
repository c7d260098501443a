/*
 * Composable body that draws one product details entry through ProductDetailsContent. Variant 0
 * treats the captured item as a Value and calls ValueContent, under a trace label from the
 * inflateDetails path; any other variant treats it as an Attribute and calls AttributeContent,
 * under the showVariationsData label. The variant and the item type must agree, because the item
 * is cast to match the branch each time the body runs.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.hamakerehaat.android.network.models.asyncDashboard.Attribute;
import app.hamakerehaat.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

public final class ProductDetailsLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int variant;
    // A Value for variant 0, an Attribute otherwise.
    public final Object item;
    public final ProductDetailsContent content;

    public ProductDetailsLambda(
            ProductDetailsContent productDetailsContent, Object item, int variant) {
        this.variant = variant;
        this.content = productDetailsContent;
        // Stored as Object so one class can carry either kind of item; the type is only checked by
        // the casts in invoke.
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 picks the Value branch; every other variant value goes to the Attribute branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // When the low two bits of changed equal 2 and the composer reports skipping, the
                // group is skipped and the item is not cast or drawn.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1724896484,
                                changed,
                                -1,
                                "app.examplestore.android.ui.fragments.ProductDetailsFragment.inflateDetails.<anonymous>.<anonymous> (ProductDetailsFragment.kt:1877)");
                    }
                    // The cast throws ClassCastException if variant 0 was built with an item that
                    // is not a Value.
                    this.content.ValueContent(
                            (Value) this.item,
                            composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                int otherChanged = ((Number) changedArg).intValue();
                if ((otherChanged & 3) == 2 && otherComposer.getSkipping()) {
                    otherComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1289409864,
                                otherChanged,
                                -1,
                                "app.examplestore.android.ui.fragments.ProductDetailsFragment.showVariationsData.<anonymous>.<anonymous> (ProductDetailsFragment.kt:2681)");
                    }
                    // The cast fails if a non-zero variant was built with an item that is not an
                    // Attribute.
                    this.content.AttributeContent(
                            (Attribute) this.item,
                            otherComposer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
