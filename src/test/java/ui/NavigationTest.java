package ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class NavigationTest extends StoreTest {
    /** Whether [view] shows [text], in a composition, a text view or a field's hint. */
    private static boolean shows(View view, String text) {
        // The whole text must match exactly; a text that merely contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        // String.valueOf turns a null hint into "null" instead of throwing.
        if (view instanceof TextInputLayout && text.equals(String.valueOf(((TextInputLayout) view).getHint()))) return true;
        if (view instanceof ViewGroup) {
            // Depth-first, returning at the first child subtree that matches.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void eachMenuItemOpensItsScreenWithTheStoresData() {
        // The wish list is stored as comma-separated product ids, written before launch; with id 3
        // in it, the Wish list screen shows the saucer.
        context().getSharedPreferences("app_prefs", 0).edit().putString("wishlist", "3").commit();
        MainActivity activity = launch();
        // Each pair is a menu title and a text its screen must show once loaded; the two spaces
        // and arrow in "Kitchen  ›" mark a category that has children.
        String[][] items = {{"Profile", "ada@example.com"}, {"Pages", "About us"}, {"Custom pages", "About us"},
                {"Products", "Tea mug - 9.50"}, {"Wish list", "Saucer - 4.20"}, {"Cart", "Wishlist"}, {"Categories", "Kitchen  ›"},
                {"My orders", "Order #1001: completed"}, {"Reward points", "120"}, {"Billing details", "SW1Y 4JH"},
                {"Shipping details", "NW1 5LR"}, {"Payment methods", "Cash on delivery"}, {"Shipping methods", "Flat rate"},
                {"Checkout fields", "Delivery time"}};
        for (String[] item : items) {
            View screen = tapMenuItem(activity, item[0]).requireView();
            // The condition checks both the compositions and the classic views, since the screens
            // are built in either way.
            waitUntil(item[0] + " shows " + item[1], () -> Semantics.texts(screen).contains(item[1]) || shows(screen, item[1]));
        }
    }

    @Test
    public void theCartsTitleBarButtonsOpenWhatTheyName() {
        MainActivity activity = launch();
        // Each pair is a title bar button's text and the fragment class that tapping it must show.
        Object[][] buttons = {{"Wishlist", WishListFragment.class}, {"Profile", ProfileContent.class}};
        for (Object[] button : buttons) {
            // The cart is reopened for each button, because the previous button left another
            // screen showing.
            AMSTitleBar bar = ((CartFragment) tapMenuItem(activity, "Cart")).getBinding().amsTitleBar;
            for (int i = 0; i < bar.getChildCount(); i++) {
                // Every child of the title bar is cast to TextView, and only the one whose text
                // equals the button name is clicked.
                if (((TextView) bar.getChildAt(i)).getText().toString().equals(button[0])) bar.getChildAt(i).performClick();
            }
            assertEquals(button[1], shown(activity).getClass());
        }
    }

    @Test
    public void aListedProductOpensItsDetailsWhereItIsReviewedAndWishListed() throws Exception {
        MainActivity activity = launch();
        View products = tapMenuItem(activity, "Products").requireView();
        waitUntil("the products", () -> Semantics.texts(products).contains("Teapot - 24.00"));
        Semantics.click(products, "Teapot - 24.00");
        ProductDetailsContent details = (ProductDetailsContent) shown(activity);
        waitUntil("the teapot", () -> Semantics.texts(details.requireView()).contains("Add to wish list"));
        // The product screen's first text is the product name on its own, without the price that
        // the list shows.
        assertEquals("Teapot", Semantics.texts(details.requireView()).get(0));
        Semantics.click(details.requireView(), "Add to wish list");
        // The write-review button is a classic view in the binding, so it is clicked with
        // performClick rather than through semantics.
        details.getBinding().btnWriteReview.performClick();
        View review = shown(activity).requireView();
        Semantics.typeInto(review, "Pours well");
        Semantics.click(review, "Submit");
        waitUntil("the thanks", () -> Semantics.texts(review).contains("Thank you, your review was sent"));
        JSONObject sent = store.collection("wc/v3/products/reviews").getJSONObject(1);
        assertEquals(2, sent.getInt("product_id"));
        assertEquals("Pours well", sent.getString("review"));

        View wishList = tapMenuItem(activity, "Wish list").requireView();
        // equals requires the teapot to be the only entry on the wish list screen.
        waitUntil("the wish-listed teapot", () -> Semantics.texts(wishList).equals(List.of("Teapot - 24.00")));
        Semantics.click(wishList, "Teapot - 24.00");
        // Product id 2 is the teapot, the same id that the sent review carried.
        assertEquals(2, shown(activity).requireArguments().getInt("product_id"));
    }
}
