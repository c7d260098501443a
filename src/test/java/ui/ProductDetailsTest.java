package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import app.hamakerehaat.android.databinding.FragmentProductDetailsBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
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
        waitUntil("the product", () -> Semantics.texts(view).contains("Reviews") && Boolean.TRUE.equals(details.getViewModel().flagState.getValue()));
        return details;
    }

    @Test
    public void theProductShowsWithItsImagesAttributesAndValues() {
        ProductDetailsContent details = details(1);
        assertEquals(List.of("Tea mug", "9.50", "Colour", "Blue", "Red", "Size", "Small", "Large", "Reviews"),
                Semantics.texts(details.requireView()));
        assertEquals(2, details.getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void scrollActionsMoveThePagerSetTheFlagOrCentreTheReviews() {
        ProductDetailsContent details = details(1);
        FragmentProductDetailsBinding binding = details.getBinding();
        for (int action : new int[] {0, 7}) {
            binding.viewPager.setCurrentItem(1, false);
            new ProductDetailsScrollAction(details, action).run();
            assertEquals(0, binding.viewPager.getCurrentItem());
        }
        details.getViewModel().flagState.setValue(false);
        new ProductDetailsScrollAction(details, 1).run();
        assertTrue(details.getViewModel().flagState.getValue());
        binding.viewPager.setAdapter(null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // reviews 1200 down and 200 high in an 800 high view: centred at 1200 - 400 + 100
        binding.nestedScrollView.layout(0, 0, 320, 800);
        binding.nestedScrollView.getChildAt(0).layout(0, 0, 320, 3000);
        binding.llReviews.layout(0, 1200, 320, 1400);
        new ProductDetailsScrollAction(details, 2).run();
        for (int frame = 0; frame < 30; frame++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            binding.nestedScrollView.computeScroll();
        }
        assertEquals(900, binding.nestedScrollView.getScrollY());
    }
}
