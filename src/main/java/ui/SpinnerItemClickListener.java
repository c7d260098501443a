/*
 * Click listener for a list of choices that passes the clicked item's text, from toString, to a
 * one-argument callback. Variant 0 invokes the callback as an ItemSelectionListener; any other
 * variant invokes it as a plain Function1.
 */
package ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    // Selects which listener body runs.
    public final int variant;
    public final Function1 onItemSelected;

    public SpinnerItemClickListener(Function1 function1, int variant) {
        this.variant = variant;
        this.onItemSelected = function1;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(
            AdapterView adapterView, View view, int position, long id) {
        // The item is looked up by the clicked position, and its toString result is what the
        // callback receives.
        switch (this.variant) {
            case 0:
                ((ItemSelectionListener) this.onItemSelected).invoke(adapterView.getItemAtPosition(position).toString());
                break;
            default:
                // Any non-zero variant calls the callback directly, with no cast.
                this.onItemSelected.invoke(adapterView.getItemAtPosition(position).toString());
                break;
        }
    }
}
