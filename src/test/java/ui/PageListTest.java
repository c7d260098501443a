/*
 * Tests the page and custom page lists, which load their pages one after another, and the Refresh
 * button they show after a failed load. waitForBothPages() needs a title from the first page and
 * one from the second. The third test fails two loads in a row against a silent store, then
 * recovers on the real one.
 */
package ui;

import static org.junit.Assert.assertFalse;

import android.view.View;

import app.ui.animation.AppConfig;

import java.net.ServerSocket;

import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class PageListTest extends StoreTest {
    private static void waitForBothPages(View view) {
        waitUntil("the first and the second page", () -> Semantics.texts(view).containsAll(java.util.List.of("About us", "Careers")));
    }

    @Test
    public void pageListShowsPageAfterPage() {
        waitForBothPages(open(new PageListFragment()).requireView());
    }

    @Test
    public void customPageListShowsPageAfterPage() {
        waitForBothPages(open(new CustomPageListFragment()).requireView());
    }

    @Test
    public void refreshRecoversAfterEachOfTwoFailedLoadsInARow() throws Exception {
        for (String title : new String[] {"Pages", "Custom pages"}) {
            // silentStore() cuts the timeout to 300 ms and points at a socket that never answers,
            // so each load fails and Refresh appears.
            try (ServerSocket silent = silentStore()) {
                View view = openFromMenu(title).requireView();
                waitUntil("the refresh button", () -> Semantics.texts(view).contains("Refresh"));
                Semantics.click(view, "Refresh");
                // Refresh first disappears while the retried load runs, then comes back once that
                // load also times out, which makes two failures in a row.
                waitUntil("loading again", () -> !Semantics.texts(view).contains("Refresh"));
                waitUntil("the refresh button again", () -> Semantics.texts(view).contains("Refresh"));
                AppConfig.storeUrl = store.url();
                Semantics.click(view, "Refresh");
                waitForBothPages(view);
                assertFalse(title, Semantics.texts(view).contains("Refresh"));
            }
        }
    }
}
