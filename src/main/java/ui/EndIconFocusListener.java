/*
 * Focus listener for a text field with an end icon. When the field gains focus it hands the
 * controller a FocusTask built from the edit text and the text-change callback, then tints the
 * layout's end icon with the controller's iconTint. Losing focus does nothing.
 */
package ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import android.graphics.Color;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final Function1 onTextChange;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public final TextFieldController controller;

    public EndIconFocusListener(
            TextFieldController textFieldController,
            TextInputLayout textInputLayout,
            TextInputEditText textInputEditText,
            Function1 function1) {
        this.onTextChange = function1;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.controller = textFieldController;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // Focus loss is ignored, so any tint set earlier stays on the icon after focus leaves.
        if (hasFocus) {
            this.controller.onFieldFocused(
                    new FocusTask(
                            this.editText, this.onTextChange, 0));
            // Tint the end icon with the controller's colour once the field gains focus.
            Drawable endIconDrawable = this.inputLayout.getEndIconDrawable();
            // A layout with no end icon returns null here, and then only the controller call runs.
            if (endIconDrawable != null) {
                // iconTint is a colour long; Color.toArgb converts it to the packed ARGB int that
                // setTint expects.
                endIconDrawable.setTint(
                        Color.toArgb(this.controller.iconTint));
            }
        }
    }
}
