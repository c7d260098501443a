/*
 * Binds the home layout, whose root is a FrameLayout holding the llValues LinearLayout and a
 * ComposeView named shimmerView. inflate builds the tree without attaching it, adds it to the
 * parent only when asked, then passes it to bind for the lookups.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;

/** Binding of layout/fragment_home.xml, written the way view binding generates it. */
public final class FragmentHomeBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout llValues;
    public final ComposeView shimmerView;

    private FragmentHomeBinding(FrameLayout rootView, LinearLayout llValues, ComposeView shimmerView) {
        this.rootView = rootView;
        this.llValues = llValues;
        this.shimmerView = shimmerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeBinding bind(View rootView) {
        // The two children are looked up once here and kept in final fields, so later reads need
        // no search of the tree.
        return new FragmentHomeBinding((FrameLayout) rootView, rootView.findViewById(R.id.llValues), rootView.findViewById(R.id.shimmerView));
    }
}
