/*
 * Binds the product details layout, whose root is a NestedScrollView that the binding also exposes
 * as nestedScrollView. Inside it bind finds a ViewPager2, a ComposeView, the llReviews
 * LinearLayout and the btnWriteReview Button by id. inflate always ends in bind, so one set of
 * lookups serves both entry points.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.hamakerehaat.android.R;

/** Binding of layout/fragment_product_details.xml, written the way view binding generates it. */
public final class FragmentProductDetailsBinding implements ViewBinding {
    private final NestedScrollView rootView;
    /**
     * Same object as rootView: bind passes the cast root for both arguments, so getRoot() and this
     * field are interchangeable.
     */
    public final NestedScrollView nestedScrollView;
    public final ViewPager2 viewPager;
    public final ComposeView composeView;
    public final LinearLayout llReviews;
    public final Button btnWriteReview;

    private FragmentProductDetailsBinding(NestedScrollView rootView, NestedScrollView nestedScrollView, ViewPager2 viewPager, ComposeView composeView, LinearLayout llReviews, Button btnWriteReview) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.viewPager = viewPager;
        this.composeView = composeView;
        this.llReviews = llReviews;
        this.btnWriteReview = btnWriteReview;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentProductDetailsBinding bind(View rootView) {
        // The root must be a NestedScrollView or the first cast throws; the four children are
        // looked up under it, and an id absent from the layout leaves its field null.
        return new FragmentProductDetailsBinding((NestedScrollView) rootView, (NestedScrollView) rootView, rootView.findViewById(R.id.viewPager), rootView.findViewById(R.id.composeView), rootView.findViewById(R.id.llReviews), rootView.findViewById(R.id.btnWriteReview));
    }
}
