/*
 * Robolectric tests of the ordering flow: the main menu, the category lists, an item's details,
 * its extras and toppings pricing, and the cart screen. AsyncTasks run inline, so loader work
 * finishes inside the call that starts it. After writes to the cart the tests call Shop's idle()
 * before reading. Cart rows are added either through the screens or directly with addToCart, and
 * they are read back with cart() in insertion order.
 */
package com.zenvira;

import static com.zenvira.Shop.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvira.Activities.CheckoutActivity;
import com.zenvira.Activities.ExtrasActivity;
import com.zenvira.Activities.ItemDetailsActivity;
import com.zenvira.Activities.MainActivity;
import com.zenvira.Activities.MenuActivity;
import com.zenvira.Activities.UserInformationActivity;
import com.zenvira.Adapters.TopicsAdapter;
import com.zenvira.Utils.MenuItemArrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The menus, an item's details, its extras, the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderingTest {

    @Before
    public void loadersRunAtOnce() {
        // The executor runs each task on the calling thread, so AsyncTask work has finished by the
        // time the triggering call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void mainMenuOpensEachCategoryAndTheCart() {
        MainActivity main = start(MainActivity.class, new Intent());
        int[] views = {R.id.entreesTextView, R.id.traditionalPizzasTextView, R.id.gourmetPizzasTextView,
                R.id.specialityPizzasTextView, R.id.gourmetBurgersTextView};
        // Paired by index with views: entrees 5, traditional 1, gourmet 2, speciality 3, burgers
        // 4.
        int[] menuTypes = {5, 1, 2, 3, 4};
        for (int i = 0; i < views.length; i++) {
            main.findViewById(views[i]).performClick();
            Intent intent = nextActivity();
            assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(menuTypes[i], intent.getIntExtra("menuType", 0));
        }
        // Both the cart icon and the checkout button must open CheckoutActivity.
        for (int button : new int[]{R.id.cartImageButton, R.id.checkoutButton}) {
            main.findViewById(button).performClick();
            assertEquals(CheckoutActivity.class.getName(), nextActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuListsItsCategoryAndOpensTheClickedItem() {
        MenuActivity entrees = start(MenuActivity.class, new Intent().putExtra("menuType", 5));
        ListView list = entrees.findViewById(R.id.menuListView);
        assertEquals(MenuItemArrays.getEntreesMenu().size(), list.getAdapter().getCount());
        // A null convertView forces a freshly inflated row for position 2.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Pesto Garlic Bread", ((TextView) row.findViewById(R.id.itemNameTextView)).getText().toString());
        assertEquals("topped with Jalapenos & Fresh tomato",
                ((TextView) row.findViewById(R.id.itemDetailsTextView)).getText().toString());
        // An entree click passes its name, a price of 6.5, isFromEntrees and type 5.
        list.performItemClick(row, 2, 2);
        Intent intent = nextActivity();
        assertEquals(ItemDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Pesto Garlic Bread", intent.getStringExtra("itemName"));
        assertEquals(6.5, intent.getDoubleExtra("price", 0), 0);
        assertTrue(intent.getBooleanExtra("isFromEntrees", false));
        assertEquals(5, intent.getIntExtra("type", 0));

        MenuActivity pizzas = start(MenuActivity.class, new Intent().putExtra("menuType", 1));
        list = pizzas.findViewById(R.id.menuListView);
        assertEquals(MenuItemArrays.getTraditionalPizzasMenu().size(), list.getAdapter().getCount());
        // A pizza click passes name and details but no price or isFromEntrees extra, since pizza
        // prices come later from size and toppings.
        list.performItemClick(null, 1, 1);
        intent = nextActivity();
        assertEquals("Hawaiian", intent.getStringExtra("itemName"));
        assertEquals("ham & pineapple", intent.getStringExtra("itemDetails"));
        assertFalse(intent.hasExtra("price"));
        assertFalse(intent.hasExtra("isFromEntrees"));
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    private ItemDetailsActivity orderEntree(String name, double price, int quantity, String notes) {
        ItemDetailsActivity details = start(ItemDetailsActivity.class, new Intent().putExtra("itemName", name)
                .putExtra("itemDetails", "").putExtra("price", price).putExtra("isFromEntrees", true).putExtra("type", 5));
        // Quantity starts at 1, so reaching 3 takes two clicks on addButton.
        for (int i = 1; i < quantity; i++) {
            details.findViewById(R.id.addButton).performClick();
        }
        ((TextView) details.findViewById(R.id.notesEditText)).setText(notes);
        details.findViewById(R.id.addToCartButton).performClick();
        idle();
        return details;
    }

    @Test
    public void fixedPriceItemGoesToTheCartAtQuantityTimesPrice() {
        // 3 × 4.5 gives 13.5 as the row's stored price.
        orderEntree("Chips", 4.5, 3, "salt");
        assertEquals("Item added successfully",
                dialogTitle());
        // Quantity 1 needs no clicks, so the stored price is 6.
        orderEntree("Onion Rings", 6, 1, "");
        Cursor cart = cart();
        assertEquals(2, cart.getCount());
        cart.moveToFirst();
        assertEquals("Chips", cart.getString(cart.getColumnIndex("name")));
        assertEquals(13.5, cart.getDouble(cart.getColumnIndex("price")), 1e-9);
        assertEquals(3, cart.getInt(cart.getColumnIndex("quantity")));
        assertEquals("salt", cart.getString(cart.getColumnIndex("note")));
        cart.moveToNext();
        assertEquals(6, cart.getDouble(cart.getColumnIndex("price")), 1e-9);
    }

    @Test
    public void pizzaSizeAndQuantityGoOnToExtras() {
        for (int type = 1; type <= 3; type++) {
            ItemDetailsActivity details = start(ItemDetailsActivity.class, new Intent()
                    .putExtra("itemName", "Four Cheese").putExtra("itemDetails", "cheese").putExtra("type", type));
            // With no size chosen, the button only toasts and starts nothing.
            details.findViewById(R.id.chooseTopicsButton).performClick();
            assertEquals("Please choose a size", ShadowToast.getTextOfLatestToast());
            assertNull(nextActivity());

            // One click raises the quantity to 2, which every extras intent below must carry.
            details.findViewById(R.id.addButton).performClick();
            int[] sizes = {R.id.smlRadioButton, R.id.lrgRadioButton, R.id.fmlRadioButton, R.id.ptyRadioButton};
            // The sizes are numbered 1 to 4 in the order Sml, Lrg, Fml, Pty, and each radio button
            // must send its own number.
            for (int size = 1; size <= 4; size++) {
                details.findViewById(sizes[size - 1]).performClick();
                details.findViewById(R.id.chooseTopicsButton).performClick();
                Intent intent = nextActivity();
                assertEquals(ExtrasActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals("Four Cheese", intent.getStringExtra("name"));
                assertEquals("cheese", intent.getStringExtra("details"));
                assertEquals(2, intent.getIntExtra("quantity", 0));
                assertEquals(size, intent.getIntExtra("size", 0));
                assertEquals(type, intent.getIntExtra("type", 0));
            }
        }
    }

    @Test
    public void toppingsOnAllAndOnOneSideArePricedAndListed() {
        ExtrasActivity extras = start(ExtrasActivity.class, new Intent().putExtra("name", "Mediterranean")
                .putExtra("details", "chorizo").putExtra("quantity", 2).putExtra("size", 2).putExtra("type", 2));
        ListView list = extras.findViewById(R.id.extrasListView);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.topicCheckBox)).setChecked(true);
        ((Spinner) list.getChildAt(1).findViewById(R.id.topicSpinner)).setSelection(2);
        // Lets the spinner's selection take effect before the row's checkbox is ticked.
        idle();
        ((CheckBox) list.getChildAt(1).findViewById(R.id.topicCheckBox)).setChecked(true);
        // Reusing row 0's view for position 2 must reset the checkbox and spinner to topping 2's
        // unchecked state. Ham still appears in the extras afterwards, which shows that the
        // checked state lives in the Topic list and not in the views.
        View reused = list.getAdapter().getView(2, list.getChildAt(0), list);
        idle();
        assertFalse(((CheckBox) reused.findViewById(R.id.topicCheckBox)).isChecked());
        assertEquals(0, ((Spinner) reused.findViewById(R.id.topicSpinner)).getSelectedItemPosition());
        ((TextView) extras.findViewById(R.id.notesEditText)).setText("well done");
        extras.findViewById(R.id.addToCartButton).performClick();
        idle();

        Cursor cart = cart();
        assertTrue(cart.moveToFirst());
        assertEquals("Mediterranean", cart.getString(cart.getColumnIndex("name")));
        // Size 2 and type 2 give a base of 15.90. One whole topping plus one half is 1.5 toppings
        // at 1.50 each, so (15.90 + 2.25) × 2 = 36.30.
        assertEquals((15.90 + 1.50 * 1.5) * 2, cart.getDouble(cart.getColumnIndex("price")), 1e-9);
        assertEquals("ham - all, pineapple - left", cart.getString(cart.getColumnIndex("extras")));
        assertEquals("well done", cart.getString(cart.getColumnIndex("note")));
        assertEquals(2, cart.getInt(cart.getColumnIndex("size")));
        assertEquals("Item added successfully", dialogTitle());
    }

    @Test
    public void pizzaPriceFollowsSizeTypeAndToppings() {
        // Indexed as base[size - 1][type - 1], for sizes Sml to Pty and types 1 to 3; perTopping
        // is per size.
        double[][] base = {{9.90, 11.90, 12.90}, {12.90, 15.90, 16.90}, {18.90, 21.90, 22.90}, {24.90, 27.90, 28.90}};
        double[] perTopping = {1.00, 1.50, 2.50, 3.00};
        for (int size = 0; size <= 4; size++) {
            ExtrasActivity extras = start(ExtrasActivity.class, new Intent().putExtra("quantity", 3).putExtra("size", size));
            for (int type = 1; type <= 4; type++) {
                // Adds 2.5 toppings for each type at the current size. For example, size 1 type 1
                // gives (9.90 + 1.00 × 2.5) × 3 = 37.2.
                extras.onAddToCartButtonClick("", "", 2.5, type);
            }
        }
        Cursor cart = cart();
        for (int size = 0; size <= 4; size++) {
            for (int type = 1; type <= 4; type++) {
                // The rows come back in insertion order, size by size and type by type, for 20
                // rows in all.
                cart.moveToNext();
                int price = cart.getColumnIndex("price");
                // Size 0 and type 4 have no price, so the price column must be SQL NULL.
                if (size == 0 || type == 4) {
                    assertTrue(cart.isNull(price));
                } else {
                    assertEquals((base[size - 1][type - 1] + perTopping[size - 1] * 2.5) * 3, cart.getDouble(price), 1e-9);
                }
            }
        }
    }

    @Test
    public void toppingsCountHalvesAndListSides() {
        ArrayList<Topic> topics = new ArrayList<>(Arrays.asList(new Topic("olives", 1, true),
                new Topic("onion", 3, true), new Topic("ham", 2, true), new Topic("feta", 1, false)));
        TopicsAdapter adapter = new TopicsAdapter(RuntimeEnvironment.getApplication(), topics);
        assertEquals(2.0, adapter.getTopicsCount(), 0);
        assertEquals("olives - all, onion - left, ham - right", adapter.getSelectedTopics());

        ArrayList<Topic> none = MenuItemArrays.getTopics();
        // A fresh topping list has nothing checked, so the count is 0 and the text is the
        // no-extras message.
        adapter = new TopicsAdapter(start(ExtrasActivity.class, new Intent()), none);
        assertEquals(0, adapter.getTopicsCount(), 0);
        assertEquals("No extras were selected", adapter.getSelectedTopics());
        none.get(0).setChecked(true);
        // After the first topping is checked and its row is built, it is listed as on all and
        // counts as one whole topping.
        adapter.getView(0, null, null);
        assertEquals("ham - all", adapter.getSelectedTopics());
        assertEquals(1, adapter.getTopicsCount(), 0);
    }

    @Test
    public void cartRowsShowEachSize() {
        for (int size = 0; size <= 5; size++) {
            addToCart("Pizza", 10, 1, size, "");
        }
        ListView list = start(CheckoutActivity.class, new Intent()).findViewById(R.id.cartListView);
        // Only sizes 1 to 4 add a size line; 0 and 5 add nothing after the details.
        String[] lines = {"", "\nSize: 9'' Sml", "\nSize: 12'' Lrg", "\nSize: 15'' Fml", "\nSize: 18'' Pty", ""};
        for (int size = 0; size <= 5; size++) {
            View row = list.getAdapter().getView(size, null, list);
            assertEquals("Pizza details" + lines[size], text(row, R.id.itemDetailsTextView));
            assertEquals("", text(row, R.id.extrasTextView));
            // The row price is shown as a plain double, "10.0$", unlike the two-decimal total on
            // the payment screens.
            assertEquals("Price: 10.0$", text(row, R.id.priceTextView));
        }
    }

    @Test
    public void afterAddingKeepBuyingGoToCartOrCheckout() {
        orderEntree("Chips", 4.5, 1, "");
        // Option 0 returns to MainActivity on a cleared task; options 1 and 2 open the cart.
        choose(0);
        Intent intent = nextActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        for (int choice = 1; choice <= 2; choice++) {
            orderEntree("Chips", 4.5, 1, "");
            choose(choice);
            assertEquals(CheckoutActivity.class.getName(), nextActivity().getComponent().getClassName());
        }
    }

    @Test
    public void cartListsRowsTotalsRemovesAndChecksOut() {
        CheckoutActivity empty = start(CheckoutActivity.class, new Intent());
        empty.findViewById(R.id.checkoutButton).performClick();
        // An empty cart blocks checkout with a toast and starts nothing.
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());

        addToCart("Hawaiian", 31.8, 2, 2, "ham - all");
        addToCart("Chips", 4.5, 1, 0, "");
        CheckoutActivity checkout = start(CheckoutActivity.class, new Intent());
        ListView list = checkout.findViewById(R.id.cartListView);
        TextView total = checkout.findViewById(R.id.priceTextView);
        assertEquals(2, list.getAdapter().getCount());
        View pizza = list.getAdapter().getView(0, null, list);
        assertEquals("Hawaiian details\nSize: 12'' Lrg", text(pizza, R.id.itemDetailsTextView));
        assertEquals("Extras: ham - all", text(pizza, R.id.extrasTextView));
        assertEquals("Quantity: 2", text(pizza, R.id.quantityTextView));
        assertEquals("Chips details", text(list.getAdapter().getView(1, null, list), R.id.itemDetailsTextView));
        // The total is 31.8 + 4.5 = 36.3.
        assertEquals("Price: 36.3$", total.getText().toString());

        pizza.findViewById(R.id.removeImageButton).performClick();
        // The removal changes the cart, and once the loader reloads, the list and total show only
        // the Chips row.
        idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Price: 4.5$", total.getText().toString());

        // A recreated activity must reload the one remaining row from the provider before checkout
        // continues.
        checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().recreate().get();
        checkout.findViewById(R.id.checkoutButton).performClick();
        idle();
        choose(1);
        Intent intent = nextActivity();
        assertEquals(UserInformationActivity.class.getName(), intent.getComponent().getClassName());
        // Option 1 goes on to UserInformationActivity with the cart total and delivery set to
        // true.
        assertEquals(4.5, intent.getDoubleExtra("price", 0), 1e-9);
        assertTrue(intent.getBooleanExtra("delivery", false));
    }

    /**
     * Reads a row's TextView text as a plain String.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
