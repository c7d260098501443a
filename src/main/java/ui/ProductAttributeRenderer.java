/*
 * Restart lambda that calls one of ProductDetailsContent's composables again for a stored item,
 * passing the stored change flags a second time.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.hamakerehaat.android.network.models.asyncDashboard.Attribute;
import app.hamakerehaat.android.network.models.asyncDashboard.Value;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductAttributeRenderer implements Function2 {
    public final ProductDetailsContent content;
    public final Object item;
    /**
     * These are the change flags captured from the original call; the value 1 is ORed in before
     * they go through updateChangedFlags on each re-invocation.
     */
    public final int changed;
    public final int type;

    public ProductAttributeRenderer(ProductDetailsContent productDetailsContent, Object item, int changed, int type) {
        this.type = type;
        this.content = productDetailsContent;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // type 0 renders an attribute, any other type renders one of its values
        switch (this.type) {
            case 0:
                // The item is cast to Attribute here and to Value in the default branch, so an
                // item whose class does not match the type throws ClassCastException.
                this.content.AttributeContent((Attribute) this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                this.content.ValueContent((Value) this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
