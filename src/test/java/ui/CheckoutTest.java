package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.List;

import org.junit.Test;

import support.Semantics;
import support.StoreTest;

public class CheckoutTest extends StoreTest {
    /** The value column of each row, in order, once the customer has loaded. */
    private static List<String> values(Fragment screen, String waitingFor) {
        View view = open(screen).requireView();
        waitUntil("the customer", () -> Semantics.texts(view).contains(waitingFor));
        List<String> texts = Semantics.texts(view);
        return List.of(texts.get(1), texts.get(3), texts.get(5), texts.get(7), texts.get(9), texts.get(11), texts.get(13), texts.get(15), texts.get(17), texts.get(19));
    }

    @Test
    public void billingDetailsShowTheCustomersBillingAddressWithEmptyRowsForEmptyFields() {
        assertEquals(List.of("Ada", "Lovelace", "", "12 St James's Square", "GB", "London", "London", "", "SW1Y 4JH", "020 7946 0000"),
                values(new BillingDetailsState(), "SW1Y 4JH"));
    }

    @Test
    public void shippingDetailsShowTheCustomersShippingAddress() {
        assertEquals(List.of("Ada", "Lovelace", "Analytical Engines", "5 Marylebone Road", "Flat 2", "London", "NW1 5LR", "GB", "London", ""),
                values(new ShippingDetailsFragmentCompose(), "NW1 5LR"));
    }

    @Test
    public void aTappedPaymentOrShippingMethodIsChosen() {
        Object[][] screens = {{new PaymentMethodFragment(), List.of("Cash on delivery", "Bank transfer")},
                {new ShippingMethodFragment(), List.of("Flat rate", "Free shipping", "Local pickup")}};
        for (Object[] screen : screens) {
            List<String> methods = (List<String>) screen[1];
            View view = open((Fragment) screen[0]).requireView();
            waitUntil("the methods", () -> Semantics.texts(view).equals(methods));
            Semantics.click(view, methods.get(1));
            waitUntil("the choice shows", () -> Semantics.isSelected(view, methods.get(1)));
            assertFalse(Semantics.isSelected(view, methods.get(0)));
        }
    }
}
