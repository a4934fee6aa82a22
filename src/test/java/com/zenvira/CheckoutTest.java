/*
 * Robolectric tests of delivery pricing and both payment screens. The geocoder is shadowed so that
 * a typed "N km north" becomes a point N km north of the origin. The tree returned by Shop's
 * firebase() is cleared before each test. The helper pay drives UserInformationActivity to a
 * payment button and returns the next intent started, and placed orders are read back as the
 * single child under "orders".
 */
package com.zenvira;

import static com.zenvira.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zenvira.Activities.CashCheckoutActivity;
import com.zenvira.Activities.CreditCardActivity;
import com.zenvira.Activities.MainActivity;
import com.zenvira.Activities.UserInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The address and its delivery fee, paying by card or cash, placing the order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CheckoutTest.ShadowGeocoderByName.class)
public class CheckoutTest {

    /** The geocoder's answers: places due north of the shop, as many km away as the name says. */
    @Implements(Geocoder.class)
    public static class ShadowGeocoderByName {
        /**
         * Replaces Geocoder.getFromLocationName; any name not ending in " km north" returns an
         * empty list, as an unknown address would.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            if (!name.endsWith(" km north")) {
                return Collections.emptyList();
            }
            // The first word is parsed as the distance: "12 km north" gives 12.0.
            LatLng place = north(Double.parseDouble(name.split(" ")[0]));
            Address address = new Address(Locale.US);
            // The suffix makes the stored address differ from the typed text, so the tests can
            // tell that the geocoded line is what gets forwarded.
            address.setAddressLine(0, name + ", Adelaide");
            address.setLatitude(place.latitude);
            address.setLongitude(place.longitude);
            return Collections.singletonList(address);
        }
    }

    /** A point that many km due north of UserInformationActivity's origin. */
    static LatLng north(double km) {
        // km / 6371 is the arc in radians on a sphere with Earth's mean radius, and toDegrees
        // turns it into degrees of latitude; 5 km adds about 0.04497 degrees. The longitude stays
        // fixed, so the distance lies along a meridian.
        return new LatLng(-35.113394 + Math.toDegrees(km / 6371), 138.546160);
    }

    @Before
    public void emptyTheTree() throws Exception {
        // Clearing the tree means placedOrder sees only the order placed by the current test.
        firebase().clear();
    }

    /**
     * Starts with a price of 20.0. A non-null address is typed, and IME_ACTION_SEARCH is sent to
     * trigger the lookup; null skips typing. It returns the next started intent, or null when
     * nothing was started.
     */
    private Intent pay(int button, String typedAddress, boolean delivery) {
        UserInformationActivity information = start(UserInformationActivity.class,
                new Intent().putExtra("price", 20.0).putExtra("delivery", delivery));
        if (typedAddress != null) {
            EditText address = (EditText) information.getFragmentManager()
                    .findFragmentByTag("UserInformationFragment").getView().findViewById(R.id.address);
            address.setText(typedAddress);
            address.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        information.findViewById(button).performClick();
        return nextActivity();
    }

    @Test
    public void deliveryAddsTheFeeOfTheAddressBand() {
        // 3 km lies in the first band, so the fee is 5 and the price 20 + 5 = 25.
        Intent near = pay(R.id.cashButton, "3 km north", true);
        assertEquals(CashCheckoutActivity.class.getName(), near.getComponent().getClassName());
        assertEquals(25, near.getDoubleExtra("price", 0), 1e-9);
        assertEquals("3 km north, Adelaide", near.getStringExtra("address"));
        assertTrue(near.getBooleanExtra("delivery", false));

        // 12 km lies in the 10 to 15 km band, so the fee is 13 and the price 33.
        Intent far = pay(R.id.creditCardButton, "12 km north", true);
        assertEquals(CreditCardActivity.class.getName(), far.getComponent().getClassName());
        assertEquals(33, far.getDoubleExtra("price", 0), 1e-9);

        // Pick-up adds no fee, so the price stays 20 and no address is needed.
        Intent pickUp = pay(R.id.creditCardButton, null, false);
        assertEquals(20, pickUp.getDoubleExtra("price", 0), 1e-9);
        assertFalse(pickUp.getBooleanExtra("delivery", true));

        // Both a missing address and one the geocoder cannot find block payment with the same
        // toast.
        for (String address : new String[]{null, "nowhere"}) {
            assertNull(pay(R.id.cashButton, address, true));
            assertEquals("Please enter an address", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deliveryBandsEndAt5And10And15Km() {
        UserInformationActivity information = start(UserInformationActivity.class, new Intent());
        // Each band includes its upper edge: 5 km still costs 5, and 5.001 km already costs 8.
        // Everything beyond 15 km costs 15, and the comparison uses a zero tolerance.
        double[] km = {0, 5, 5.001, 10, 10.001, 15, 15.001, 40};
        double[] fee = {5, 5, 8, 8, 13, 13, 15, 15};
        for (int i = 0; i < km.length; i++) {
            assertEquals(fee[i], information.calculateDeliveryPrice(north(km[i])), 0);
        }
    }

    private void fillCart() {
        // The two rows total 31.8 + 4.5 = 36.3, the price the cash test passes in.
        addToCart("Hawaiian", 31.8, 2, 2, "ham - all");
        addToCart("Chips", 4.5, 1, 0, "");
    }

    private Intent order(double price, String address, boolean delivery) {
        return new Intent().putExtra("price", price).putExtra("address", address).putExtra("delivery", delivery);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> placedOrder() throws Exception {
        Map<String, Object> orders = (Map<String, Object>) firebase().get("orders");
        assertEquals(1, orders.size());
        return (Map<String, Object>) orders.values().iterator().next();
    }

    @Test
    public void cardPaymentPlacesTheOrderOnlyWithTheCardFilled() throws Exception {
        fillCart();
        CreditCardActivity card = start(CreditCardActivity.class, order(41.3, "3 km north, Adelaide", true));
        assertEquals("Price: 41.3$", ((TextView) card.findViewById(R.id.priceTextView)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.addressTextView)).getText().toString().contains("3 km north, Adelaide"));
        ((TextView) card.findViewById(R.id.cardNumberEditText)).setText("4111111111111111");
        ((TextView) card.findViewById(R.id.expiryEditText)).setText("12/29");
        // The CVV is still empty, so the click must only toast: no order is written and both cart
        // rows remain.
        card.findViewById(R.id.placeOrderButton).performClick();
        assertEquals("Please enter your card details", ShadowToast.getTextOfLatestToast());
        assertNull(firebase().get("orders"));
        assertEquals(2, cart().getCount());

        ((TextView) card.findViewById(R.id.cvvEditText)).setText("123");
        card.findViewById(R.id.placeOrderButton).performClick();
        Map<String, Object> order = placedOrder();
        assertEquals("Credit card", order.get("payment"));
        // The price arrives as a Double, and assertEquals on Objects compares it exactly to 41.3.
        assertEquals(41.3, order.get("price"));
        assertEquals(true, order.get("delivery"));
        assertEquals("3 km north, Adelaide", order.get("address"));
        assertEquals(2, ((Map<?, ?>) order.get("items")).size());
        // The card number typed above must not appear anywhere in the stored order.
        assertFalse(order.toString().contains("4111"));
        assertEquals(0, cart().getCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cashOrderCarriesTheUserAndEachCartRowThenEmptiesTheCart() throws Exception {
        // Committed before the activity starts, so placeOrder finds this "dbRef" and copies it
        // into the order.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("dbRef", "user-1").commit();
        fillCart();
        // A null address with delivery false makes the screen show the pick-up text.
        CashCheckoutActivity cash = start(CashCheckoutActivity.class, order(36.3, null, false));
        assertEquals("Price: 36.3$", ((TextView) cash.findViewById(R.id.priceTextView)).getText().toString());
        assertEquals("Pick up from the shop", ((TextView) cash.findViewById(R.id.addressTextView)).getText().toString());
        cash.findViewById(R.id.placeOrderButton).performClick();

        Map<String, Object> order = placedOrder();
        assertEquals("user-1", order.get("dbRef"));
        assertEquals("Cash", order.get("payment"));
        assertEquals(false, order.get("delivery"));
        Object[] items = ((Map<String, Object>) order.get("items")).values().toArray();
        // Relies on the items coming back in cart _ID order, so the first one is the Hawaiian row
        // added first.
        Map<String, Object> pizza = (Map<String, Object>) items[0];
        assertEquals("Hawaiian", pizza.get("name"));
        assertEquals("Hawaiian details", pizza.get("details"));
        assertEquals(2, pizza.get("quantity"));
        assertEquals(2, pizza.get("size"));
        assertEquals("ham - all", pizza.get("extras"));
        assertEquals("", pizza.get("note"));
        assertEquals(31.8, pizza.get("price"));
        assertEquals("Chips", ((Map<String, Object>) items[1]).get("name"));

        assertEquals(0, cart().getCount());
        assertEquals("Your order has been placed", ShadowToast.getTextOfLatestToast());
        Intent main = nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags must be exactly NEW_TASK and CLEAR_TASK, with nothing else set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }
}
