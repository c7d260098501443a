/*
 * Hosts five composable dialog bodies in a bottom sheet. Each display method passes its own group
 * key, restart id and body to display, which wraps the body in a restart group. The notification
 * switch lives in one snapshot state, seeded from shared preferences in onCreateView, so the popup
 * and the stored flag change together. The dialogs end through close, which dismisses the sheet
 * only while the fragment is attached.
 */
package ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.hamakerehaat.android.R;
import app.repository.ProfileRepository;
import app.rewards.ui.ProfileViewModel;
import app.ui.animation.AppConfig;
import app.viewmodel.ViewModelFactory;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Arrays;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Bottom sheet whose argument "bottom_sheet_screen" picks its dialog: logout, delete, language,
 * settings (the notification popup) or exit. The display methods are composables written out by
 * hand, so that DialogDisplayLambda is what restarts them.
 */
public final class BottomSheetCommonFragment extends BottomSheetDialogFragment {
    /**
     * The screen name is the sheet's only argument, and the sheet is shown under the tag
     * "bottom_sheet".
     */
    public static void open(FragmentManager manager, String screen) {
        BottomSheetCommonFragment sheet = new BottomSheetCommonFragment();
        Bundle arguments = new Bundle();
        arguments.putString("bottom_sheet_screen", screen);
        sheet.setArguments(arguments);
        sheet.show(manager, "bottom_sheet");
    }

    /** The notification switch, as the preferences hold it. */
    private MutableState<Boolean> notifications;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing preference counts as on. Structural equality means setting the same Boolean
        // again does not invalidate readers. This must run before any display method, since the
        // notification popup reads this field.
        notifications = SnapshotStateKt.mutableStateOf(preferences().getBoolean("notifications", true), SnapshotStateKt.structuralEqualityPolicy());
        ComposeView view = new ComposeView(requireContext());
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(39364625, true, new BottomSheetComposeLambda(this, 0)));
        return view;
    }

    public SharedPreferences preferences() {
        // Mode 0 is the private mode; requireContext throws if the fragment is not attached.
        return requireContext().getSharedPreferences("app_prefs", 0);
    }

    public final void displayLogout(Composer composer, int changed) {
        display(composer, changed, -1873411001, 0, c ->
                BottomSheetDialogsKt.ConfirmDialog("Do you want to log out?", "Log out", this::logout, this::close, c, 0));
    }

    public final void displayNotificationPopup(Composer composer, int changed) {
        display(composer, changed, -1873411002, 1, c ->
                BottomSheetDialogsKt.NotificationDialog(notifications.getValue(), on -> {
                    // The state is written first, so the switch redraws at once; apply then saves
                    // the value without blocking.
                    notifications.setValue(on);
                    preferences().edit().putBoolean("notifications", on).apply();
                    return Unit.INSTANCE;
                }, this::close, c, 0));
    }

    public final void displayLanguageChangePopup(Composer composer, int changed) {
        // No row is marked when no language is stored, since no list entry equals null.
        display(composer, changed, -1873411003, 2, c ->
                BottomSheetDialogsKt.LanguageDialog(Arrays.asList(getResources().getStringArray(R.array.languages)),
                        preferences().getString("language", null), language -> {
                            preferences().edit().putString("language", language).apply();
                            return close();
                        }, this::close, c, 0));
    }

    public final void displayExitDialog(Composer composer, int changed) {
        display(composer, changed, -1873411004, 3, c ->
                BottomSheetDialogsKt.ConfirmDialog("Do you want to leave the app?", "Exit", () -> {
                    requireActivity().finish();
                    return Unit.INSTANCE;
                }, this::close, c, 0));
    }

    public final void displayDeleteAccount(Composer composer, int changed) {
        display(composer, changed, -1873411005, 4, c ->
                BottomSheetDialogsKt.ConfirmDialog("Delete your account? This cannot be undone.", "Delete", () -> {
                    // The view model is scoped to the activity, so any other request with the same
                    // activity and class gets this same instance; the sheet is closed through the
                    // callback given to deleteAccount, not here.
                    ProfileViewModel profile = new ViewModelProvider(requireActivity(),
                            new ViewModelFactory(new ProfileRepository(), requireActivity().getApplication())).get(ProfileViewModel.class);
                    profile.deleteAccount(this::close);
                    return Unit.INSTANCE;
                }, this::close, c, 0));
    }

    /**
     * The restart group of one dialog under [key]: it composes the dialog unless nothing changed,
     * and DialogDisplayLambda [id] is what restarts it.
     */
    private void display(Composer composer, int changed, int key, int id, Consumer<Composer> dialog) {
        Composer c = composer.startRestartGroup(key);
        // Only a changed value of exactly 0 with a skipping composer reuses the earlier output;
        // for example, changed 4 always composes the body again.
        if (changed == 0 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            dialog.accept(c);
        }
        // A null scope means nothing in the group can restart, so no restart lambda is registered;
        // otherwise a DialogDisplayLambda with the same changed and id is kept for recomposing
        // this group alone.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DialogDisplayLambda(this, changed, id));
        }
    }

    private Unit logout() {
        // The token is overwritten before the sheet closes; close returns Unit, which lets logout
        // serve directly as the confirm action.
        AppConfig.sessionToken = "";
        return close();
    }

    private Unit close() {
        // isAdded makes repeated or late calls do nothing; dismissAllowingStateLoss also works
        // after the state has been saved.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
