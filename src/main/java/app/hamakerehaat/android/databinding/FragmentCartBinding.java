/*
 * Holds the root LinearLayout of the cart layout and its title bar, found once at bind time;
 * inflate builds the view tree and hands it to bind, and getRoot returns that same root on every
 * call.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

/** Binding of layout/fragment_cart.xml, written the way view binding generates it. */
public final class FragmentCartBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AMSTitleBar amsTitleBar;

    private FragmentCartBinding(LinearLayout rootView, AMSTitleBar amsTitleBar) {
        this.rootView = rootView;
        this.amsTitleBar = amsTitleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parent must be non-null when attachToParent is true; inflating with attach off first lets
     * the parent set the root's layout params before addView adds it.
     */
    public static FragmentCartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCartBinding bind(View rootView) {
        return new FragmentCartBinding((LinearLayout) rootView, rootView.findViewById(R.id.amsTitleBar));
    }
}
