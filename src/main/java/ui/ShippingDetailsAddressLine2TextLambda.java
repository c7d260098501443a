/*
 * Composable slot lambda that shows a MutableState string as medium-weight text in the host's
 * contentColor. It uses the font AMSFontUtils gives for the review screen. It honors the
 * composer's skipping request, brackets its work in trace events only while tracing is active, and
 * returns Unit.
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

public final class ShippingDetailsAddressLine2TextLambda implements Function2 {
    /**
     * Only contentColor is read from the host, fresh on each run rather than captured at
     * construction.
     */
    public final ShippingDetailsFragmentCompose host;
    public final MutableState textState;

    public ShippingDetailsAddressLine2TextLambda(ShippingDetailsFragmentCompose shippingDetailsComposeHost, MutableState mutableState) {
        this.host = shippingDetailsComposeHost;
        this.textState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(925107549, changed, -1, "app.hamakerehaat.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:488)");
            }
            // Reading the state here subscribes this composition scope, so a new value set on the
            // MutableState triggers a re-run; the value must be a String or the cast throws.
            String str = (String) this.textState.getValue();
            TextKt.Text__4IGK_g(str, null, this.host.contentColor, 0L, null, FontWeight.Companion.getMedium(), AMSFontUtils.INSTANCE.getReviewScreenFont(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
