package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class MainActivityTest extends StoreTest {
    @Test
    public void launchShowsHomeWithShimmerThenValues() {
        MainActivity activity = launch();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(home != null);
        View shimmer = home.getBinding().shimmerView;
        LinearLayout values = home.getBinding().llValues;
        waitUntil("the values are shown", () -> values.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shimmer.getVisibility());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < values.getChildCount(); i++) {
            View child = values.getChildAt(i);
            if (child instanceof TextView) shown.add(((TextView) child).getText().toString());
        }
        System.out.println("Home screen shows: " + shown);
        assertEquals(List.of("Welcome to the shop", "News", "Offers", "Gift ideas"), shown);
    }
}
