/*
 * Focus listener that, when its text field gains focus, hands the owning TextFieldController a
 * FocusTask built from the edit text and an ItemSelectionListener. Focus loss is ignored.
 */
package ui;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFieldFocusListener implements View.OnFocusChangeListener {
    public final TextInputEditText editText;
    public final ItemSelectionListener selectionListener;
    public final TextFieldController owner;

    public SearchFieldFocusListener(
            TextFieldController fieldOwner,
            TextInputEditText textInputEditText,
            ItemSelectionListener itemSelectionListener) {
        this.editText = textInputEditText;
        this.selectionListener = itemSelectionListener;
        this.owner = fieldOwner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus triggers the controller; a new FocusTask is built on every focus
        // gain.
        if (hasFocus) {
            this.owner.onFieldFocused(
                    new FocusTask(
                            this.editText, this.selectionListener, 0));
        }
    }
}
