/*
 * Serves as the composable body for seven fragment screens. The constructor stores a fragment and
 * an id, and each invoke call switches on that id, casts the fragment to the matching type and
 * emits that screen's content through the given Composer. Every branch runs the same steps in the
 * same order: read the changed flags, possibly skip, open a trace section when tracing is on, emit
 * content, close the trace section, and return Unit. Id 0 also picks one of five bottom sheet
 * dialogs from the fragment's arguments. Id 1 collects the view model's paging flow and hands it
 * to the page list view.
 */
package ui;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.Fragment;
import androidx.paging.compose.LazyPagingItemsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable content lambdas of several fragments; lambdaId picks which one this instance runs.
public final class BottomSheetComposeLambda implements Function2 {
    /**
     * Selects the branch of invoke. Ids 0 to 5 each have their own case, and every other value,
     * negative ones included, falls to the last branch.
     */
    public final int lambdaId;
    /**
     * Must be the fragment type that the chosen branch casts to, for example a
     * BottomSheetCommonFragment for id 0. Any other pairing fails with ClassCastException on the
     * first invoke, not at construction.
     */
    public final Fragment fragment;

    public BottomSheetComposeLambda(Fragment fragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = fragment;
    }

    /**
     * Called by Compose with the Composer and the changed flags boxed as a Number, and it always
     * returns Unit.INSTANCE. When the two low bits of the flags equal 2 and the composer reports
     * it may skip, the branch jumps to the end of its group and emits nothing. For example, flags
     * 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and always run the body.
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
                    // Trace start and trace end are guarded by the same check, so they stay
                    // paired. The key and label passed here only tag this section in a trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(39364625, intValue, -1, "app.examplestore.android.ui.fragments.BottomSheetCommonFragment.onCreateView.<anonymous>.<anonymous> (BottomSheetCommonFragment.kt:86)");
                    }
                    BottomSheetCommonFragment bottomSheetCommonFragment = (BottomSheetCommonFragment) this.fragment;
                    BaseBundle arguments = bottomSheetCommonFragment.getArguments();
                    // A null arguments bundle and a missing key both lead to null here.
                    String string = arguments != null ? arguments.getString("bottom_sheet_screen") : null;
                    // A Java switch on a null String throws NullPointerException, so null is
                    // replaced with the empty string. The empty string matches no case and reaches
                    // the default branch.
                    if (string == null) {
                        string = "";
                    }
                    // Each branch wraps its dialog in a replaceable group with its own key. If the
                    // argument differs between compositions, the old dialog's group is replaced
                    // rather than being matched against the new one by position.
                    switch (string) {
                        case "delete":
                            composer.startReplaceableGroup(1848408884);
                            bottomSheetCommonFragment.displayDeleteAccount(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "exit":
                            composer.startReplaceableGroup(1848619064);
                            bottomSheetCommonFragment.displayExitDialog(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "language":
                            composer.startReplaceableGroup(1848513230);
                            bottomSheetCommonFragment.displayLanguageChangePopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "logout":
                            composer.startReplaceableGroup(1848313435);
                            bottomSheetCommonFragment.displayLogout(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        // The value "settings" maps to displayNotificationPopup.
                        case "settings":
                            composer.startReplaceableGroup(1848719504);
                            bottomSheetCommonFragment.displayNotificationPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        // Unknown or missing values still open and close an empty group, so every
                        // path has a group while no dialog is shown.
                        default:
                            composer.startReplaceableGroup(1848808474);
                            composer.endReplaceableGroup();
                            break;
                    }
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
                        ComposerKt.traceEventStart(-1512483182, intValue2, -1, "app.examplestore.android.ui.fragments.CustomPageListFragment.getCustomData.<anonymous> (CustomPageListFragment.kt:240)");
                    }
                    CustomPageListFragment customPageListFragment = (CustomPageListFragment) this.fragment;
                    // The paging flow is collected inside composition. Each non-skipped run passes
                    // the resulting lazy items to createPagePagingList on the bound view again.
                    customPageListFragment.getBinding().amsPageListView.createPagePagingList(LazyPagingItemsKt.collectAsLazyPagingItems(customPageListFragment.getViewModel().pages, null, composer2, 0, 1));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Ids 2 to 5 only cast the fragment and call one of its composables with changed flags
            // 0. Apart from the fragment type and the method called, they repeat case 0's skip and
            // trace steps.
            case 2:
                Composer composer3 = (Composer) composerObj;
                int intValue3 = ((Number) changedObj).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1382004836, intValue3, -1, "app.examplestore.android.ui.fragments.HomeFragment.showShimmerView.<anonymous> (HomeFragment.kt:3518)");
                    }
                    ((HomeFragment) this.fragment).ShimmerContent(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerObj;
                int intValue4 = ((Number) changedObj).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(536627616, intValue4, -1, "app.examplestore.android.ui.fragments.MyOrdersFragment.showProgressBar.<anonymous> (MyOrdersFragment.kt:376)");
                    }
                    ((MyOrdersFragment) this.fragment).ProgressBarContent(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerObj;
                int intValue5 = ((Number) changedObj).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1107854976, intValue5, -1, "app.examplestore.android.ui.fragments.NewReviewFragmentNew.onViewCreated.<anonymous> (NewReviewFragmentNew.kt:129)");
                    }
                    ((NewReviewFragmentNew) this.fragment).ReviewContent(composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerObj;
                int intValue6 = ((Number) changedObj).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(75175121, intValue6, -1, "app.examplestore.android.ui.fragments.PaymentMethodFragment.onViewCreated.<anonymous>.<anonymous> (PaymentMethodFragment.kt:62)");
                    }
                    ((PaymentMethodFragment) this.fragment).PaymentMethodContent(composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            // Serves id 6 and any other unlisted id, and casts the fragment to
            // ShippingMethodFragment.
            default:
                Composer composer7 = (Composer) composerObj;
                int intValue7 = ((Number) changedObj).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(449936489, intValue7, -1, "app.examplestore.android.ui.fragments.ShippingMethodFragment.onViewCreated.<anonymous>.<anonymous> (ShippingMethodFragment.kt:81)");
                    }
                    ((ShippingMethodFragment) this.fragment).ShippingMethodContent(composer7, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
