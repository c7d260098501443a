/*
 * Composable slot lambda that renders the string held in a MutableState as medium-weight text in
 * the BillingDetailsState content color. Unless the composer lets it skip, it brackets its work in
 * trace events when tracing is on. It looks up the paragraph font from AMSFontUtils, substituting
 * FontFamily's default when none is set, then emits Text. It returns Unit on both paths.
 */
package ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingDetailsCountryTextLambda implements Function2 {
    public final BillingDetailsState state;
    /**
     * The value is cast to String on each read; storing anything else makes the cast throw
     * ClassCastException while composing.
     */
    public final MutableState textState;

    public BillingDetailsCountryTextLambda(BillingDetailsState billingDetailsState, MutableState mutableState) {
        this.state = billingDetailsState;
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
                ComposerKt.traceEventStart(438016586, changed, -1, "app.hamakerehaat.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:612)");
            }
            // Reading the value here, inside composition, registers this scope as a reader, so a
            // later setValue on this MutableState recomposes the lambda.
            String str = (String) this.textState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            if (currentParagraphFont == null) {
                currentParagraphFont = FontFamily.Companion.getDefault();
            }
            TextKt.Text__4IGK_g(str, null, this.state.contentColor, 0L, null, FontWeight.Companion.getMedium(), currentParagraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
