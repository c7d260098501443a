package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.Button;

import app.ui.animation.AppConfig;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class ProductsTest extends StoreTest {
    private static void wishList(String ids) {
        context().getSharedPreferences("app_prefs", 0).edit().putString("wishlist", ids).commit();
    }

    /** Adds the products "Cup 5" to "Cup [last]" to the store. */
    private void addCups(int last) throws Exception {
        // Ids start at 5 because the product list shows the four starting products before "Cup 5".
        for (int id = 5; id <= last; id++) store.collection("wc/v3/products").put(new JSONObject().put("id", id).put("name", "Cup " + id).put("price", "3.00"));
    }

    private static List<String> shown(View screen, String waitingFor) {
        waitUntil(waitingFor, () -> Semantics.texts(screen).contains(waitingFor));
        // The check comes after the awaited text, so it catches an indicator left showing once
        // loading is done.
        assertFalse("the progress bar is hidden", Semantics.hasProgress(screen));
        return Semantics.texts(screen);
    }

    @Test
    public void productListShowsAllTheStoresProducts() throws Exception {
        addCups(12);
        List<String> texts = shown(open(new ProductListComposeFragment()).requireView(), "Cup 12 - 3.00");
        // 4 starting products plus cups 5 to 12 gives 12 texts.
        assertEquals(12, texts.size());
        assertEquals(List.of("Tea mug - 9.50", "Teapot - 24.00", "Saucer - 4.20", "Tea towel - 6.90", "Cup 5 - 3.00"), texts.subList(0, 5));
    }

    @Test
    public void wishListShowsAllTheWishListedProducts() throws Exception {
        wishList("4,1");
        List<String> texts = shown(open(new WishListFragment()).requireView(), "Tea towel - 6.90");
        // The ids were written as "4,1", yet the mug comes before the towel, so the screen does
        // not keep the stored order.
        assertEquals(List.of("Tea mug - 9.50", "Tea towel - 6.90"), texts);
        addCups(13);
        wishList("1,2,3,4,5,6,7,8,9,10,11,12,13");
        // The ids 1 to 13 cover the four starting products and cups 5 to 13, giving 13 texts.
        assertEquals(13, shown(open(new WishListFragment()).requireView(), "Cup 13 - 3.00").size());
    }

    @Test
    public void anEmptyStoreAndASilentStoreShowTheirStates() throws Exception {
        JSONArray products = store.collection("wc/v3/products");
        while (products.length() > 0) products.remove(0);
        shown(open(new ProductListComposeFragment()).requireView(), "No products found");
        wishList("1");
        try (ServerSocket silent = silentStore()) {
            shown(open(new ProductListComposeFragment()).requireView(), "The store did not answer in time");
            shown(open(new WishListFragment()).requireView(), "The store did not answer in time");
        }
    }

    @Test
    public void theCartTitleBarShowsTheButtonsTheSettingsAskFor() {
        // Each case gives the wish list setting, the hide-profile setting and the expected button
        // tags, in order.
        Object[][] cases = {{true, false, "[WISH, PROFILE_ICON]"}, {true, true, "[WISH]"}, {false, false, "[PROFILE_ICON]"}, {false, true, "[]"}};
        for (Object[] c : cases) {
            AppConfig.isWishlistEnabled = (Boolean) c[0];
            AppConfig.hideProfileIcon = (Boolean) c[1];
            AMSTitleBar bar = open(new CartFragment()).getBinding().amsTitleBar;
            List<Object> buttons = new ArrayList<>();
            for (int i = 0; i < bar.getChildCount(); i++) buttons.add(bar.getChildAt(i).getTag());
            // The tags are compared through the list's toString, so "[]" stands for a bar with no
            // buttons.
            assertEquals(c[2], buttons.toString());
            // Wherever a button is shown, the first one must have a non-empty label.
            if (bar.getChildCount() > 0) assertFalse(((Button) bar.getChildAt(0)).getText().toString().isEmpty());
        }
    }
}
