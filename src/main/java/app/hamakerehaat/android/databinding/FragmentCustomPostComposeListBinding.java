/*
 * Wraps the custom post list layout: a LinearLayout root holding a TextView title and an
 * AMSPostListComposeView, both fetched by id in bind. Callers either inflate the layout here or
 * pass an existing root to bind, then keep the binding to reach these views without further
 * lookups.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;
import com.appmysite.baselibrary.custompost.AMSPostListComposeView;

/** Binding of layout/fragment_custom_post_compose_list.xml, written the way view binding generates it. */
public final class FragmentCustomPostComposeListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final AMSPostListComposeView postView;

    private FragmentCustomPostComposeListBinding(LinearLayout rootView, TextView tvTitle, AMSPostListComposeView postView) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.postView = postView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCustomPostComposeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_custom_post_compose_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws; the two children are looked up under it
     * by R.id.tvTitle and R.id.postView.
     */
    public static FragmentCustomPostComposeListBinding bind(View rootView) {
        return new FragmentCustomPostComposeListBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvTitle), rootView.findViewById(R.id.postView));
    }
}
