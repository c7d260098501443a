/*
 * Renders the string currently held in a MutableState as medium-weight text, in the fragment's
 * text color and the review screen font, for the shipping details fragment.
 */
package ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the state's text in the review screen font.
public final class ShippingDetailsCountryTextLambda implements Function2 {
    public final ShippingDetailsFragmentCompose fragment;
    /**
     * Read during composition, so Compose recomposes this text whenever the state's value changes.
     * The value must be a String or the cast throws.
     */
    public final MutableState textState;

    public ShippingDetailsCountryTextLambda(ShippingDetailsFragmentCompose shippingDetailsFragmentCompose, MutableState mutableState) {
        this.fragment = shippingDetailsFragmentCompose;
        this.textState = mutableState;
    }

    /**
     * Does nothing but skip to the group end when the two low changed bits equal 2 and the
     * composer may skip. Otherwise it emits one Text call, wrapped in a trace section only while
     * tracing is on. The fragment's textColor field is read on each run, so a new color shows only
     * after a recomposition.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1079213777, intValue, -1, "app.examplestore.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:736)");
            }
            TextKt.Text__4IGK_g((String) this.textState.getValue(), null, this.fragment.textColor, 0, null, FontWeight.Companion.getMedium(), AMSFontUtils.INSTANCE.getReviewScreenFont(), 0, null, null, 0, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
