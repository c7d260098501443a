/*
 * Binds a layout whose root LinearLayout is itself llFields, so the binding holds one view under
 * two names; inflate builds it and bind wraps it with no child lookups.
 */
package app.hamakerehaat.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import app.hamakerehaat.android.R;

/** Binding of layout/fragment_text_fields.xml, written the way view binding generates it. */
public final class FragmentTextFieldsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout llFields;

    private FragmentTextFieldsBinding(LinearLayout rootView, LinearLayout llFields) {
        this.rootView = rootView;
        this.llFields = llFields;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentTextFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text_fields, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextFieldsBinding bind(View rootView) {
        // Both arguments are the same cast root, so getRoot() and llFields return one object; a
        // root of another type makes the cast throw.
        return new FragmentTextFieldsBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
