/*
 * Opens the reward points screen from the menu and checks its visible texts and view model through
 * three steps: a first load of 120 points, a refresh whose busy text stays up while store.hold()
 * keeps the answer back and goes once 150 arrives, and the failure text after storeDown().
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.hamakerehaat.android.network.models.rewards.RewardPointsDetails;

import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class RewardPointsTest extends StoreTest {
    @Test
    public void theCustomersPointsShowRefreshAndAFailedLoadSaysSo() throws Exception {
        RewardPointsFragment rewards = (RewardPointsFragment) openFromMenu("Reward points");
        View view = rewards.requireView();
        waitUntil("the points", () -> Semantics.texts(view).contains("120"));
        assertEquals(new RewardPointsDetails(120, 12.0, 30), rewards.getViewModel().details);

        // Changes the first rewards item before refreshing, so the next load can show 150.
        store.collection("app/v1/rewards").getJSONObject(0).put("points", 150);
        // Holding the answer first keeps the busy text on screen long enough to be seen before
        // release.
        store.hold();
        Semantics.click(view, "Refresh");
        waitUntil("the refresh shows", () -> Semantics.texts(view).contains("Refreshing…"));
        store.release();
        waitUntil("the new points", () -> Semantics.texts(view).contains("150"));
        assertFalse(Semantics.texts(view).contains("Refreshing…"));

        storeDown();
        Semantics.click(view, "Refresh");
        waitUntil("the failure", () -> Semantics.texts(view).contains("Your points could not be loaded"));
    }
}
