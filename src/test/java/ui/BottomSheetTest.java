/*
 * Tests the shared bottom sheet by opening it from a profile row or directly with an argument,
 * then tapping its buttons and checking the session token, the stored preferences, the store's
 * customers and whether the sheet is still added. row() opens the profile, waits for the customer
 * to load and clicks a row through its semantics; tap() clicks a sheet button and idles the looper
 * so the result has run before any assertion. sheet() finds the sheet by the tag "bottom_sheet" in
 * whichever manager it is given. From a profile row that is the profile's child manager; opened by
 * argument it is the activity's.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.animation.AppConfig;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import support.Semantics;
import support.StoreTest;

public class BottomSheetTest extends StoreTest {
    private static BottomSheetCommonFragment sheet(FragmentManager manager) {
        // Idling first lets the queued show transaction commit; without it findFragmentByTag would
        // find nothing and the cast would hand back null.
        ShadowLooper.idleMainLooper();
        return (BottomSheetCommonFragment) manager.findFragmentByTag("bottom_sheet");
    }

    /** Opens the profile, taps one of its rows and gives the bottom sheet that opens. */
    private static BottomSheetCommonFragment row(String label) {
        ProfileContent profile = open(new ProfileContent());
        // The customer arrives from the store asynchronously, so the email is awaited before the
        // click; clicking earlier could find no node with the label and make first() throw.
        waitUntil("the customer", () -> Semantics.texts(profile.requireView()).contains("ada@example.com"));
        assertTrue(Semantics.texts(profile.requireView()).contains("Ada Lovelace"));
        Semantics.click(profile.requireView(), label);
        return sheet(profile.getChildFragmentManager());
    }

    private static void tap(BottomSheetCommonFragment sheet, String label) {
        Semantics.click(sheet.requireView(), label);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void profileShowsTheCustomerAndLogOutClearsTheSessionAndTheProfile() {
        BottomSheetCommonFragment sheet = row("Log out");
        // The profile's view is taken while the sheet is still attached, so the test can keep
        // reading it after the sheet is gone.
        View profile = sheet.requireParentFragment().requireView();
        tap(sheet, "Log out");
        // Logging out leaves the token as the empty string, not null, so the check compares with
        // "".
        assertEquals("", AppConfig.sessionToken);
        assertFalse(sheet.isAdded());
        // Once signed out, the profile shows only its four action rows, without the customer's
        // name or email.
        waitUntil("the signed-out profile", () -> Semantics.texts(profile).equals(List.of("Language", "Notifications", "Log out", "Delete account")));
    }

    @Test
    public void deleteAccountDeletesTheCustomerOnTheStoreThenLogsOut() {
        // The row label "Delete account" only opens the sheet; "Delete" is the sheet's confirming
        // button.
        tap(row("Delete account"), "Delete");
        waitUntil("the session ends", () -> AppConfig.sessionToken.isEmpty());
        // One customer remains, and its token is not the signed-in one, so only the signed-in
        // customer's record was removed.
        assertEquals(1, store.collection("wc/v3/customers").length());
        assertEquals("tok-bob", store.collection("wc/v3/customers").optJSONObject(0).optString("token"));
    }

    @Test
    public void theLanguageAndTheNotificationSettingAreStored() {
        // Mode 0 is private mode; the test reads the same "app_prefs" file the app writes to.
        SharedPreferences preferences = context().getSharedPreferences("app_prefs", 0);
        tap(row("Language"), "Deutsch");
        assertEquals("Deutsch", preferences.getString("language", null));
        BottomSheetCommonFragment settings = row("Notifications");
        assertTrue(Semantics.isSelected(settings.requireView(), "Notifications"));
        tap(settings, "Notifications");
        // The default true means this only passes if the app wrote false, not if the key is simply
        // absent.
        assertFalse(preferences.getBoolean("notifications", true));
        // Reading the same view again checks that the switch recomposed with the new state, not
        // just that the value was stored.
        assertFalse("the switch shows the change", Semantics.isSelected(settings.requireView(), "Notifications"));
        tap(settings, "Done");
        assertFalse(settings.isAdded());
    }

    @Test
    public void theArgumentPicksTheDialog() {
        FragmentManager manager = launch().getSupportFragmentManager();
        String[][] cases = {{"logout", "Do you want to log out?"}, {"delete", "Delete your account? This cannot be undone."},
                {"language", "Choose a language"}, {"settings", "Notifications"}, {"exit", "Do you want to leave the app?"}};
        for (String[] c : cases) {
            BottomSheetCommonFragment.open(manager, c[0]);
            BottomSheetCommonFragment sheet = sheet(manager);
            assertEquals(c[0], c[1], Semantics.texts(sheet.requireView()).get(0));
            // The settings sheet is closed with "Done"; every other sheet is closed with "Cancel".
            tap(sheet, c[0].equals("settings") ? "Done" : "Cancel");
            assertFalse(c[0], sheet.isAdded());
        }
        // An unrecognised argument still opens a sheet, but its composition holds no text at all.
        BottomSheetCommonFragment.open(manager, "unknown");
        View unknown = sheet(manager).requireView();
        assertEquals(List.of(), Semantics.texts(unknown));
    }
}
