/*
 * Draws the billing street address as read-only Compose text. invoke takes the current string from
 * the MutableState it was built with, resolves the paragraph font and falls back to the default
 * family, then draws the text in medium weight using BillingDetailsState's text colour. The state
 * is read inside the body, so a new value recomposes only this text.
 */
package ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class BillingDetailsAddressTextLambda implements Function2 {
    public final BillingDetailsState state;
    /**
     * The value is cast to String on every run, so this state must hold a String.
     */
    public final MutableState textState;

    public BillingDetailsAddressTextLambda(
            BillingDetailsState billingDetailsState, MutableState mutableState) {
        this.state = billingDetailsState;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // A run whose changed flags have low bits equal to 2, while the composer is skipping,
        // leaves the group untouched and emits no text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        99513416,
                        changed,
                        -1,
                        "app.examplestore.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:355)");
            }
            String str = (String) this.textState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // A null paragraph font is replaced by the default family, so Text is never given a
            // null font.
            if (currentParagraphFont == null) {
                currentParagraphFont = FontFamily.Companion.getDefault();
            }
            // Only the string, textColor, medium weight and resolved font are set here; the
            // composer argument places the text in the current composition.
            TextKt.Text__4IGK_g(
                    str,
                    null,
                    this.state.textColor,
                    0L,
                    null,
                    FontWeight.Companion.getMedium(),
                    currentParagraphFont,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
