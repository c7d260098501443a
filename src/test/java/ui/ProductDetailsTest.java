/*
 * Tests the product screen: what it shows, how its attribute values are chosen, and how it scrolls
 * and resets its pager. details(id) opens the screen with the product id in its arguments. It then
 * waits until "Reviews" is shown and the view model's flagState is true, and every test starts
 * from that point. The last test leaves the screen for the review form and comes back, checking
 * the pager and the smooth scroll to the reviews.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import app.hamakerehaat.android.databinding.FragmentProductDetailsBinding;
import app.ui.animation.AppConfig;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import support.Semantics;
import support.StoreTest;

public class ProductDetailsTest extends StoreTest {
    private static ProductDetailsContent details(int id) {
        Bundle arguments = new Bundle();
        arguments.putInt("product_id", id);
        ProductDetailsContent details = new ProductDetailsContent();
        details.setArguments(arguments);
        View view = open(details).requireView();
        // The text alone is not waited on; the tests also need flagState to be true before they
        // interact.
        waitUntil("the product", () -> Semantics.texts(view).contains("Reviews") && Boolean.TRUE.equals(details.getViewModel().flagState.getValue()));
        return details;
    }

    @Test
    public void theProductShowsWithItsImagesAttributesAndValues() {
        // With the wish list disabled, no "Add to wish list" text appears in the expected list.
        AppConfig.isWishlistEnabled = false;
        ProductDetailsContent details = details(1);
        // Tree order: name, price, then each attribute label followed by its values, then
        // "Reviews".
        assertEquals(List.of("Tea mug", "9.50", "Colour", "Blue", "Red", "Size", "Small", "Large", "Reviews"),
                Semantics.texts(details.requireView()));
        // The image pager's adapter holds two items for this product.
        assertEquals(2, details.getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void aTappedValueIsChosenForItsAttribute() {
        View view = details(1).requireView();
        // Red is chosen and then Blue, and each time the other value must end up unselected.
        for (String[] choice : new String[][] {{"Red", "Blue"}, {"Blue", "Red"}}) {
            Semantics.click(view, choice[0]);
            waitUntil(choice[0] + " is chosen", () -> Semantics.isSelected(view, choice[0]));
            assertFalse(Semantics.isSelected(view, choice[1]));
            // Once a colour is chosen, the label at index 2 reads "Colour: " plus the value, while
            // "Size" at index 5 stays bare because no size was chosen.
            assertEquals(List.of("Colour: " + choice[0], "Size"), List.of(Semantics.texts(view).get(2), Semantics.texts(view).get(5)));
        }
    }

    @Test
    @Config(qualifiers = "h400dp")
    public void theScreenMovesThePagerBackOnReturnAndCentresTheReviews() {
        ProductDetailsContent details = details(1);
        MainActivity activity = (MainActivity) details.requireActivity();
        // Jumps to the second image without animation, so the test can check that returning resets
        // the pager.
        details.getBinding().viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        details.getBinding().btnWriteReview.performClick();
        assertTrue(shown(activity) instanceof NewReviewFragmentNew);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // assertSame: back must restore the same fragment instance, not build a new one.
        assertSame(details, shown(activity));
        FragmentProductDetailsBinding binding = details.getBinding();
        waitUntil("the product again", () -> Semantics.texts(binding.getRoot()).contains("Reviews"));
        waitUntil("the first image", () -> binding.viewPager.getCurrentItem() == 0);

        Semantics.click(binding.getRoot(), "Reviews");
        // Robolectric draws no frames, so 30 steps of 20 ms idling followed by computeScroll drive
        // the smooth scroll through 600 ms.
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            binding.nestedScrollView.computeScroll();
        }
        // The target puts the reviews' centre at the scroll view's centre: with top 900, view
        // height 400 and reviews height 200, it is 900 − 200 + 100 = 800.
        int centred = binding.llReviews.getTop() - binding.nestedScrollView.getHeight() / 2 + binding.llReviews.getHeight() / 2;
        assertTrue(centred > 0);
        assertEquals(centred, binding.nestedScrollView.getScrollY());
    }
}
