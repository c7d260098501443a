/*
 * Binds the wish list layout: a LinearLayout root with a ComposeView and an
 * AMSProductListComposeView found by id. Its view ids and types match the product list binding's,
 * but inflate reads fragment_wish_list instead.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;
import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

/** Binding of layout/fragment_wish_list.xml, written the way view binding generates it. */
public final class FragmentWishListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final AMSProductListComposeView amsProductListComposeView;

    private FragmentWishListBinding(LinearLayout rootView, ComposeView composeView, AMSProductListComposeView amsProductListComposeView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.amsProductListComposeView = amsProductListComposeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The root is attached with addView after inflating, not by the inflater, so bind always gets
     * the layout's own root rather than the parent; parent must be non-null when attachToParent is
     * true.
     */
    public static FragmentWishListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWishListBinding bind(View rootView) {
        return new FragmentWishListBinding((LinearLayout) rootView, rootView.findViewById(R.id.composeView), rootView.findViewById(R.id.amsProductListComposeView));
    }
}
