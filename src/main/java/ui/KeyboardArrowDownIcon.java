/*
 * Composable slot lambda that draws the filled keyboard-arrow-down icon, tinted with the shipping
 * host's contentColor. It skips when the composer allows it, and wraps the draw in trace events
 * only while tracing is active. It returns Unit on both paths.
 */
package ui;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KeyboardArrowDownIcon implements Function2 {
    /**
     * Only contentColor is read from the host, and it is read on every composition rather than
     * copied at construction.
     */
    public final ShippingDetailsFragmentCompose host;

    public KeyboardArrowDownIcon(ShippingDetailsFragmentCompose shippingDetailsComposeHost) {
        this.host = shippingDetailsComposeHost;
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
                ComposerKt.traceEventStart(746356768, changed, -1, "app.hamakerehaat.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:532)");
            }
            // The content description is the empty string rather than a label; besides the icon
            // vector and its tint, the arguments are the fixed values this call site always
            // passes.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, this.host.contentColor, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
