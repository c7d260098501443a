/*
 * Gives typed access to the custom page list screen: the LinearLayout root, a ComposeView and an
 * AMSPageListComposeView, each found by id when bind runs. inflate always goes through bind, so
 * both entry points make the same lookups.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;
import com.appmysite.baselibrary.pagelist.AMSPageListComposeView;

/** Binding of layout/fragment_custom_page_list.xml, written the way view binding generates it. */
public final class FragmentCustomPageListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ComposeView composeView;
    public final AMSPageListComposeView amsPageListView;

    private FragmentCustomPageListBinding(LinearLayout rootView, ComposeView composeView, AMSPageListComposeView amsPageListView) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.amsPageListView = amsPageListView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true the parent receives the root through addView, so parent must not
     * be null in that case.
     */
    public static FragmentCustomPageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_page_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants; an id absent from the layout leaves that
     * field null.
     */
    public static FragmentCustomPageListBinding bind(View rootView) {
        return new FragmentCustomPageListBinding((LinearLayout) rootView, rootView.findViewById(R.id.composeView), rootView.findViewById(R.id.amsPageListView));
    }
}
