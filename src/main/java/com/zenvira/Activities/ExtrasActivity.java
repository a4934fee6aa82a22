/*
 * Builds a pizza cart row from the item chosen earlier and the extras picked in an ExtrasFragment.
 * onCreate hosts the fragment, handing it the pizza type, and copies name, details, quantity and
 * size from the launching intent into fields. When the fragment reports the add button,
 * onAddToCartButtonClick prices the item from size, type and topping count. It then inserts the
 * row through the content resolver and shows a dialog leading back to the menu or on to the cart.
 */
package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.zenvira.Data.CartContract;
import com.zenvira.Fragments.ExtrasFragment;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class ExtrasActivity extends AppCompatActivity implements ExtrasFragment.ExtrasFragmentInteractionListener {

    /**
     * These are read from the intent on every onCreate, outside the savedInstanceState check, so
     * they are set again after recreation while the manager restores the fragment.
     */
    private String name, details;
    private int quantity, size;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extras);
        fragmentManager = getFragmentManager();

        // start fragment transaction
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // create new bundle and send data to fragment
            Bundle bundle = new Bundle();
            bundle.putInt("type", getIntent().getIntExtra("type", 0));
            ExtrasFragment fragment = new ExtrasFragment();
            fragment.setArguments(bundle);

            // add fragment to frame
            fragmentTransaction.add(R.id.container, fragment, "ExtrasFragment");

            // commit transaction
            fragmentTransaction.commit();
        }

        // get name, details, quantity and size from previous activity
        name = getIntent().getStringExtra("name");
        details = getIntent().getStringExtra("details");
        // Defaults are quantity 1 and size 0; a size of 0 matches no case in the price switch
        // below.
        quantity = getIntent().getIntExtra("quantity", 1);
        size = getIntent().getIntExtra("size", 0);

    }

    @Override
    public void onAddToCartButtonClick(String extras, String notes, double topicsCount, int type) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("details", details);

        // price is the base price by size and type plus the price per topic, times the quantity
        switch (size) {
            // Size picks the base price and the per-topping rate, and type picks among three
            // bases. For example, size 2, gourmet, topicsCount 3 and quantity 2 gives (15.90 +
            // 1.50 * 3) * 2 = 40.80. A size outside 1 to 4, or a type that is none of the three
            // pizza codes, puts no price key at all.
            case 1:
                // price if the type is traditional
                if (type == MenuItemArrays.TRADITIONAL_PIZZAS) {
                    contentValues.put("price", (9.90 + 1.00 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.GOURMET_PIZZAS) {
                    contentValues.put("price", (11.90 + 1.00 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.SPECIALITY_PIZZAS) {
                    contentValues.put("price", (12.90 + 1.00 * topicsCount) * quantity);
                }
                break;
            case 2:
                // price if the type is traditional
                if (type == MenuItemArrays.TRADITIONAL_PIZZAS) {
                    contentValues.put("price", (12.90 + 1.50 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.GOURMET_PIZZAS) {
                    contentValues.put("price", (15.90 + 1.50 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.SPECIALITY_PIZZAS) {
                    contentValues.put("price", (16.90 + 1.50 * topicsCount) * quantity);
                }
                break;
            case 3:
                // price if the type is traditional
                if (type == MenuItemArrays.TRADITIONAL_PIZZAS) {
                    contentValues.put("price", (18.90 + 2.50 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.GOURMET_PIZZAS) {
                    contentValues.put("price", (21.90 + 2.50 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.SPECIALITY_PIZZAS) {
                    contentValues.put("price", (22.90 + 2.50 * topicsCount) * quantity);
                }
                break;
            case 4:
                // price if the type is traditional
                if (type == MenuItemArrays.TRADITIONAL_PIZZAS) {
                    contentValues.put("price", (24.90 + 3.00 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.GOURMET_PIZZAS) {
                    contentValues.put("price", (27.90 + 3.00 * topicsCount) * quantity);
                } else if (type == MenuItemArrays.SPECIALITY_PIZZAS) {
                    contentValues.put("price", (28.90 + 3.00 * topicsCount) * quantity);
                }
                break;
        }

        // The row also keeps quantity and size, so the stored price is already the line total for
        // that many items, not a unit price.
        contentValues.put("quantity", quantity);
        contentValues.put("size", size);
        contentValues.put("extras", extras);
        contentValues.put("note", notes);
        // The insert finishes on this thread before the dialog below is built and shown.
        getContentResolver().insert(CartContract.Items.CONTENT_URI, contentValues);
        createAndShowItemAddedDialog();
    }

    /**
     * Display dialog after the user has click on add to order button.
     * In this dialog the user has 3 choices.
     * 1. Keep buying
     * 2. Go To Cart
     * 3. Checkout
     */
    private void createAndShowItemAddedDialog() {
        final CharSequence items[] = new CharSequence[]{" Keep Buying ", " Go to Cart ", " Checkout "};

        // AlertDialogCustom is a custom style located in styles.xml file
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

        builder.setTitle("Item added successfully");
        // With a checked index of -1 nothing starts selected, and a tap on any item fires onClick
        // at once, so choosing is the same as confirming.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    // Keep Buying
                    case 0:
                        Intent intent = new Intent(ExtrasActivity.this, MainActivity.class);
                        // NEW_TASK with CLEAR_TASK drops every activity in the task and starts
                        // MainActivity as its only one, so Back does not return to this item.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    // Go To Cart
                    case 1:
                        // Go to Cart and Checkout both open CheckoutActivity, where the total and
                        // the pick-up or delivery choice are taken.
                        startActivity(new Intent(ExtrasActivity.this, CheckoutActivity.class));
                        break;

                    // Checkout
                    case 2:
                        startActivity(new Intent(ExtrasActivity.this, CheckoutActivity.class));
                        break;
                }
                // dismiss dialog
                dialog.dismiss();
            }
        });

        // create AlertDialog in variable called dialog
        final AlertDialog dialog = builder.create();

        // show dialog
        dialog.show();
    }
}
