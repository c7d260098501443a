/*
 * Composable body that draws the profile screen through ProfileContent.Content. Both variants make
 * the same call with the same content object; they differ only in the trace key and in the label,
 * which names the onViewCreated path for variant 0 and a nested lambda in it for the other.
 * Skipping and tracing follow the same rules in each branch.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ProfileComposeLambda implements Function2 {
    // Selects which of the two composable bodies runs.
    public final int variant;
    public final ProfileContent content;

    public ProfileComposeLambda(
            ProfileContent profileContent, int variant) {
        this.variant = variant;
        this.content = profileContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only 0 selects the first branch; any other value runs the default branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // If the low two bits of changed are 2 and the composer may skip, the group is
                // skipped and Content is not called.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1799486018,
                                changed,
                                -1,
                                "app.examplestore.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous> (ProfileFragmentCompose.kt:181)");
                    }
                    // Content gets this branch's composer and zero flags, so it has no prior
                    // change information and decides for itself whether it can skip.
                    this.content.Content(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer otherComposer = (Composer) composerArg;
                int otherChanged = ((Number) changedArg).intValue();
                if ((otherChanged & 3) == 2 && otherComposer.getSkipping()) {
                    // Same skip rule as the first branch, checked against this branch's composer
                    // and flags.
                    otherComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                25781607,
                                otherChanged,
                                -1,
                                "app.examplestore.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ProfileFragmentCompose.kt:195)");
                    }
                    // Makes the same Content call as variant 0; only the trace details around it
                    // differ.
                    this.content.Content(otherComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
