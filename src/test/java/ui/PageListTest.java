package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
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
    public void aFailedLoadShowsRefreshWhichLoadsAgain() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.storeUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        View view = open(new PageListFragment()).requireView();
        waitUntil("the refresh button", () -> Semantics.texts(view).contains("Refresh"));
        AppConfig.storeUrl = store.url();
        Semantics.click(view, "Refresh");
        waitForBothPages(view);
        assertFalse(Semantics.texts(view).contains("Refresh"));
    }

    @Test
    public void postsShowAsAGridOrAList() {
        for (String type : new String[] {"grid", "list"}) {
            Bundle arguments = new Bundle();
            arguments.putString("view_type", type);
            CustomPostComposeListFragment posts = new CustomPostComposeListFragment();
            posts.setArguments(arguments);
            View view = open(posts).requireView();
            waitUntil("the posts of both pages", () -> Semantics.texts(view).contains("Summer sale"));
            assertEquals(type, type.equals("grid") ? 2 : 1, Semantics.columns(view));
        }
    }
}
