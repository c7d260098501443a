/*
 * Binds a layout whose root is itself a ComposeView, so composeView and the root are one object;
 * inflate creates the view, bind wraps it, and getRoot hands it back.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;

/** Binding of layout/fragment_compose.xml, written the way view binding generates it. */
public final class FragmentComposeBinding implements ViewBinding {
    private final ComposeView rootView;
    public final ComposeView composeView;

    private FragmentComposeBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static FragmentComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_compose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException if the root is not a ComposeView; no child lookup is
     * needed, since the root is the only view bound.
     */
    public static FragmentComposeBinding bind(View rootView) {
        return new FragmentComposeBinding((ComposeView) rootView, (ComposeView) rootView);
    }
}
