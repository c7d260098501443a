package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.font.FontManager;
import app.ui.animation.AppConfig;
import app.hamakerehaat.android.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import support.Semantics;
import support.StoreTest;

public class MainActivityTest extends StoreTest {
    private static HomeFragment home(MainActivity activity) {
        // The cast only holds while home is the fragment in android.R.id.content.
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static List<View> rows(HomeFragment home) {
        LinearLayout values = home.getBinding().llValues;
        // The container stays GONE while loading and becomes visible once the values are in, so
        // its visibility marks the end of loading.
        waitUntil("the values are shown", () -> values.getVisibility() == View.VISIBLE);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < values.getChildCount(); i++) rows.add(values.getChildAt(i));
        return rows;
    }

    @Test
    public void launchShowsTheShimmerThenTheValuesWithTheirImages() {
        FontManager.getInstance(context()).setHeadingFontUrl("/files/heading.ttf");
        FontManager.getInstance(context()).setParagraphFontUrl("/files/paragraph.ttf");
        // Holding the store leaves the home call unanswered, so the loading state can be checked
        // before any data arrives.
        store.hold();
        HomeFragment home = home(launch());
        FragmentHomeBinding binding = home.getBinding();
        assertEquals(View.VISIBLE, binding.shimmerView.getVisibility());
        // Robolectric lays nothing out, so the shimmer is measured by hand at an exact width of
        // 320 px and an unbounded height; a height above 0 shows its placeholder content is
        // present.
        binding.shimmerView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue("the shimmer's content shows while the store has not answered", binding.shimmerView.getMeasuredHeight() > 0);
        assertEquals(View.GONE, binding.llValues.getVisibility());
        // After release, rows() waits until the answer has been applied and the container shows.
        store.release();
        List<View> rows = rows(home);
        assertEquals(View.GONE, binding.shimmerView.getVisibility());
        List<String> shown = new ArrayList<>();
        // Only TextView children are collected, which leaves the image rows out; those image rows
        // sit at positions such as 1, 3 and 6 in the full list.
        for (View row : rows) if (row instanceof TextView) shown.add(((TextView) row).getText().toString());
        System.out.println("Home screen shows: " + shown);
        assertEquals(List.of("Welcome to the shop", "News", "Offers", "Gift ideas"), shown);
        // Images load after the text rows appear; rows 1 and 3 turn visible only once their images
        // have arrived.
        waitUntil("the images are in", () -> rows.get(1).getVisibility() == View.VISIBLE && rows.get(3).getVisibility() == View.VISIBLE);
        // A further 500 ms lets the load of the missing file end before the test checks that its
        // row is still GONE.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("the image whose file is missing stays hidden", View.GONE, rows.get(6).getVisibility());
    }

    @Test
    public void aCategoryValueOpensItsPostsLaidOutAsTheSettingSays() {
        for (String layout : new String[] {"grid", "list"}) {
            // The layout setting is changed before each launch, and every pass launches a new
            // activity.
            AppConfig.postListViewType = layout;
            MainActivity activity = launch();
            // Row 2 is the "News" category value; clicking it shows CategoryPostsFragment in the
            // content container.
            rows(home(activity)).get(2).performClick();
            CategoryPostsFragment posts = (CategoryPostsFragment) shown(activity);
            Bundle arguments = posts.getArguments();
            // The click passes the category id "3" and the fixed source keys in the posts screen's
            // arguments.
            assertEquals("3", arguments.getString("categories"));
            assertEquals("category", arguments.getString("source"));
            assertEquals("categories", arguments.getString("source_key"));
            assertEquals("posts", arguments.getString("post_type"));
            assertEquals("taxonomy", arguments.getString("source_type"));
            assertEquals("News", posts.getBinding().tvTitle.getText().toString());
            // "Caring for ceramics" comes from the second page, so its arrival means both pages
            // have loaded.
            waitUntil("both pages of the category's posts", () -> Semantics.texts(posts.getView()).contains("Caring for ceramics"));
            assertEquals(List.of("Spring collection is here", "How we pick our tea", "Five ways to use a mug", "Meet the potters", "Caring for ceramics"),
                    Semantics.texts(posts.getView()));
            // columns() counts the texts that share the first text's top edge, giving 2 for a grid
            // and 1 for a list; the layout name is the failure message.
            assertEquals(layout, layout.equals("grid") ? 2 : 1, Semantics.columns(posts.getView()));
        }
    }

    @Test
    public void backOnHomeAsksToExitAndExitFinishes() {
        MainActivity activity = launch();
        // On home, back does not finish the activity straight away; it opens the exit bottom
        // sheet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        BottomSheetCommonFragment sheet = (BottomSheetCommonFragment) activity.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        waitUntil("the exit dialog", () -> Semantics.texts(sheet.requireView()).contains("Exit"));
        Semantics.click(sheet.requireView(), "Exit");
        // isFinishing shows that tapping "Exit" called finish on the activity.
        assertTrue(activity.isFinishing());
    }
}
