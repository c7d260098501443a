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
    /** The rows' labels, values and icons, in order, once the customer has loaded. */
    private static List<String> rows(Fragment screen, String waitingFor) {
        View view = open(screen).requireView();
        // The wait is on a value rather than a label, because the labels can show before the
        // customer's data arrives.
        waitUntil("the customer", () -> Semantics.texts(view).contains(waitingFor));
        return Semantics.textsAndIcons(view);
    }

    @Test
    public void billingDetailsShowTheCustomersBillingAddressWithAnEmptyRowForANullField() {
        // The empty string after "Company" is the row whose field is null, so labels and values
        // still alternate.
        assertEquals(List.of("First name", "Ada", "Last name", "Lovelace", "Company", "", "Address", "12 St James's Square",
                        "Country", "GB", "State", "Greater London", "City", "London", "Address line 2", "Floor 3",
                        "Postcode", "SW1Y 4JH", "Phone", "020 7946 0000"),
                rows(new BillingDetailsState(), "SW1Y 4JH"));
    }

    @Test
    public void shippingDetailsShowTheCustomersShippingAddressWithArrowsOnCountryAndState() {
        // Each "icon" is a node with the Image role, placed after the Country and State values;
        // these are the arrows on those two rows.
        assertEquals(List.of("First name", "Ada", "Last name", "Lovelace", "Company", "Analytical Engines", "Address", "5 Marylebone Road",
                        "Address line 2", "Flat 2", "City", "London", "Postcode", "NW1 5LR", "Country", "GB", "icon",
                        "State", "Greater London", "icon", "Phone", "020 7946 0001"),
                rows(new ShippingDetailsFragmentCompose(), "NW1 5LR"));
    }

    @Test
    public void aTappedPaymentOrShippingMethodIsChosen() {
        // Each entry pairs a screen with the full list of its methods, in the order shown.
        Object[][] screens = {{new PaymentMethodFragment(), List.of("Cash on delivery", "Bank transfer")},
                {new ShippingMethodFragment(), List.of("Flat rate", "Free shipping", "Local pickup")}};
        for (Object[] screen : screens) {
            List<String> methods = (List<String>) screen[1];
            View view = open((Fragment) screen[0]).requireView();
            // equals rather than contains, so an extra, missing or reordered method keeps the wait
            // going until it times out.
            waitUntil("the methods", () -> Semantics.texts(view).equals(methods));
            // Tapping the second method and then finding the first unselected shows that only one
            // method is chosen at a time.
            Semantics.click(view, methods.get(1));
            waitUntil("the choice shows", () -> Semantics.isSelected(view, methods.get(1)));
            assertFalse(Semantics.isSelected(view, methods.get(0)));
        }
    }
}
