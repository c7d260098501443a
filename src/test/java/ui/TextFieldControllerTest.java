/*
 * Checks the checkout fields screen. Focusing a field's text box shows the controller's popup and
 * tints the end icon in controller.iconTint. A pick from the popup lands both in the box and in
 * the view model's values under "Delivery time". A field whose end icon is removed still opens the
 * popup on focus.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import org.junit.Test;

import support.StoreTest;

public class TextFieldControllerTest extends StoreTest {
    /** The tint that the icon's drawable is drawn in. */
    private static int tint(Drawable icon) throws Exception {
        // getTint is looked up on BitmapDrawable and made accessible, so invoke throws unless the
        // icon is a BitmapDrawable; the default colour of its ColorStateList stands for the tint.
        Method tint = BitmapDrawable.class.getDeclaredMethod("getTint");
        tint.setAccessible(true);
        return ((ColorStateList) tint.invoke(icon)).getDefaultColor();
    }

    private static TextInputLayout field(TextFieldController controller, int index) {
        // Waits until both fields have been added, so getChildAt never reads a list that is still
        // being built; a screen with other than two fields never satisfies this wait.
        waitUntil("the fields", () -> controller.getBinding().llFields.getChildCount() == 2);
        return (TextInputLayout) controller.getBinding().llFields.getChildAt(index);
    }

    @Test
    public void focusingAFieldOpensItsChoicesAndTintsItsIconAndAPickLandsInTheFieldAndTheForm() throws Exception {
        TextFieldController controller = (TextFieldController) openFromMenu("Checkout fields");
        TextInputLayout layout = field(controller, 0);
        TextInputEditText delivery = (TextInputEditText) layout.getEditText();
        delivery.requestFocus();
        assertTrue(controller.getPopup().isShowing());
        // Color.toArgb turns the controller's long colour into the int form that the
        // ColorStateList holds.
        assertEquals(Color.toArgb(controller.iconTint), tint(layout.getEndIconDrawable()));
        controller.getPopup().performItemClick(1);
        assertEquals("Afternoon", delivery.getText().toString());
        assertEquals("Afternoon", controller.getViewModel().values.get("Delivery time"));

        TextInputEditText origin = (TextInputEditText) field(controller, 1).getEditText();
        origin.requestFocus();
        // The pick is expected at index 7 of the second field's choices, so reordering that list
        // breaks this check.
        controller.getPopup().performItemClick(7);
        assertEquals("Vietnam", origin.getText().toString());
    }

    @Test
    public void aFieldWithoutAnEndIconStillOpensItsChoices() {
        TextFieldController controller = open(new TextFieldController());
        TextInputLayout layout = field(controller, 0);
        // With the end icon gone, the popup can only open on focus.
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertNull(layout.getEndIconDrawable());
        layout.getEditText().requestFocus();
        assertTrue(controller.getPopup().isShowing());
    }
}
