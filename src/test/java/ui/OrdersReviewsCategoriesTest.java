package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class OrdersReviewsCategoriesTest extends StoreTest {
    private static View shown(View view, List<String> texts) {
        // Exact equality, so a list with extra or reordered texts keeps the wait going until it
        // times out.
        waitUntil("the texts " + texts, () -> Semantics.texts(view).equals(texts));
        return view;
    }

    private static View newReview() {
        Bundle arguments = new Bundle();
        arguments.putInt("product_id", 2);
        NewReviewFragmentNew review = new NewReviewFragmentNew();
        review.setArguments(arguments);
        return open(review).requireView();
    }

    @Test
    public void myOrdersShowProgressThenAllTheCustomersOrdersOrThatTheyCannotLoad() throws Exception {
        store.hold();
        View view = open(new MyOrdersFragment()).requireView();
        // The store is held, so the progress indicator must still be showing right after the
        // screen opens.
        assertTrue(Semantics.hasProgress(view));
        store.release();
        // Only the signed-in customer's two orders are listed, each as number and status.
        shown(view, List.of("Order #1001: completed", "Order #1002: processing"));
        // Ten more orders for the same token, ids 4 to 13 numbered 1004 to 1013, check that the
        // screen lists every order rather than only a first batch.
        for (int id = 4; id <= 13; id++) {
            store.collection("wc/v3/orders").put(new JSONObject().put("id", id).put("number", 1000 + id).put("status", "pending").put("customer", "tok-ada"));
        }
        View all = open(new MyOrdersFragment()).requireView();
        waitUntil("the last order", () -> Semantics.texts(all).contains("Order #1013: pending"));
        // 2 original orders plus 10 added gives 12 texts, one per order.
        assertEquals(12, Semantics.texts(all).size());
        // storeDown points the app at a closed port, so the third open fails to connect and shows
        // only the error text.
        storeDown();
        shown(open(new MyOrdersFragment()).requireView(), List.of("Your orders could not be loaded"));
    }

    @Test
    public void aReviewReachesTheStore() throws Exception {
        View view = newReview();
        // "4★" is the fourth rating option; the sent review must carry rating 4.
        Semantics.click(view, "4★");
        Semantics.typeInto(view, "Strong and simple");
        Semantics.click(view, "Submit");
        waitUntil("the thanks", () -> Semantics.texts(view).contains("Thank you, your review was sent"));
        // Index 1 is the new review, because the collection starts with one entry.
        JSONObject sent = store.collection("wc/v3/products/reviews").getJSONObject(1);
        assertEquals(2, sent.getInt("product_id"));
        assertEquals(4, sent.getInt("rating"));
        assertEquals("Strong and simple", sent.getString("review"));
    }

    @Test
    public void anEmptyReviewIsRefusedAndNotSent() {
        View view = newReview();
        Semantics.click(view, "Submit");
        waitUntil("the refusal", () -> Semantics.texts(view).contains("Please write your review first"));
        // The length is still 1, only the review already there, so the refused review never
        // reached the store.
        assertEquals(1, store.collection("wc/v3/products/reviews").length());
    }

    @Test
    public void aCategoryWithChildrenOpensThemUnderItsName() {
        // The navigator shows a title and then the entries; "  ›" marks an entry that has
        // children.
        View view = shown(open(new CategoryNavigator()).requireView(), List.of("Categories", "Kitchen  ›", "Garden"));
        Semantics.click(view, "Kitchen  ›");
        // Tapping a parent replaces the list in the same view, with the parent's name as the
        // title.
        shown(view, List.of("Kitchen", "Mugs  ›", "Teapots"));
        Semantics.click(view, "Mugs  ›");
        shown(view, List.of("Mugs", "Large mugs"));
    }
}
