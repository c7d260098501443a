package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

import support.StoreTest;

public class TextFieldControllerTest extends StoreTest {
    /** Records the tint it is given. */
    static final class TintedIcon extends ColorDrawable {
        Integer tint;

        @Override
        public void setTint(int tintColor) {
            tint = tintColor;
        }
    }

    private static TextInputLayout field(TextFieldController controller, int index) {
        waitUntil("the fields", () -> controller.getBinding().llFields.getChildCount() == 2);
        return (TextInputLayout) controller.getBinding().llFields.getChildAt(index);
    }

    @Test
    public void focusingAFieldOpensItsChoicesAndAPickLandsInTheFieldAndTheForm() {
        TextFieldController controller = open(new TextFieldController());
        TextInputLayout layout = field(controller, 0);
        TintedIcon icon = new TintedIcon();
        layout.setEndIconDrawable(icon);
        TextInputEditText delivery = (TextInputEditText) layout.getEditText();
        delivery.requestFocus();
        assertTrue(controller.getPopup().isShowing());
        assertEquals(Color.toArgb(controller.iconTint), (int) icon.tint);
        controller.getPopup().performItemClick(1);
        assertEquals("Afternoon", delivery.getText().toString());
        assertEquals("Afternoon", controller.getViewModel().values.get("Delivery time"));

        TextInputEditText origin = (TextInputEditText) field(controller, 1).getEditText();
        origin.requestFocus();
        controller.getPopup().performItemClick(7);
        assertEquals("Vietnam", origin.getText().toString());
    }

    @Test
    public void aFieldWithoutAnEndIconStillOpensItsChoices() {
        TextFieldController controller = open(new TextFieldController());
        TextInputLayout layout = field(controller, 0);
        layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
        assertNull(layout.getEndIconDrawable());
        layout.getEditText().requestFocus();
        assertTrue(controller.getPopup().isShowing());
    }
}
