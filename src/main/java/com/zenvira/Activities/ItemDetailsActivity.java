/*
 * Shows one menu item in a details fragment chosen by where the user came from and by pizza type,
 * then handles that fragment's callbacks. Entrees and burgers, flagged by isFromEntrees, get
 * EntreesDetailsFragment with a fixed price and go straight into the cart at quantity times price.
 * Pizzas get one of three fragments and go on to ExtrasActivity with quantity, size and type,
 * where the price is worked out. After an insert, the same three-way dialog as in ExtrasActivity
 * is shown.
 */
package com.zenvira.Activities;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zenvira.Data.CartContract;
import com.zenvira.Fragments.EntreesDetailsFragment;
import com.zenvira.Fragments.ItemDetailsGourmetFragment;
import com.zenvira.Fragments.ItemDetailsSpecialityFragment;
import com.zenvira.Fragments.ItemDetailsTraditionalFragment;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class ItemDetailsActivity extends AppCompatActivity
        implements ItemDetailsTraditionalFragment.ItemDetailsFragmentInteractionListener,
        ItemDetailsGourmetFragment.ItemDetailsFragmentInteractionListener,
        ItemDetailsSpecialityFragment.ItemDetailsFragmentInteractionListener,
        EntreesDetailsFragment.EntreesItemDetailsFragmentInteractionListener {

    FragmentManager fragmentManager;
    Fragment itemDetailsFragment;
    /**
     * Read on every onCreate because onChooseTopicsButtonClick passes it on; it is 0 when the
     * intent has no type.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details);
        fragmentManager = getFragmentManager();
        type = getIntent().getIntExtra("type", 0);

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // create new bundle
            Bundle args = new Bundle();
            // send item name and details to fragment
            args.putString("itemName", getIntent().getStringExtra("itemName"));
            args.putString("itemDetails", getIntent().getStringExtra("itemDetails"));

            // send price to fragment if the type is from entrees category
            if (getIntent().getBooleanExtra("isFromEntrees", false)) {
                // Only this path passes a price; the pizza fragments get name and details only.
                args.putDouble("price", getIntent().getDoubleExtra("price", 0));
                itemDetailsFragment = new EntreesDetailsFragment();
            } else {
                // When isFromEntrees is false, type must be one of the three pizza codes, because
                // no other case assigns itemDetailsFragment before setArguments is called on it.
                switch (type) {
                    case MenuItemArrays.TRADITIONAL_PIZZAS:
                        itemDetailsFragment = new ItemDetailsTraditionalFragment();
                        break;
                    case MenuItemArrays.GOURMET_PIZZAS:
                        itemDetailsFragment = new ItemDetailsGourmetFragment();
                        break;
                    case MenuItemArrays.SPECIALITY_PIZZAS:
                        itemDetailsFragment = new ItemDetailsSpecialityFragment();
                        break;
                }
            }
            // attach bundle to fragment
            itemDetailsFragment.setArguments(args);

            // add fragment to frame
            fragmentTransaction.add(R.id.container, itemDetailsFragment, "ItemDetailsTraditionalFragment");

            // commit transaction
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onChooseTopicsButtonClick(int quantity, int size) {
        // A size of 0 means none was chosen; ExtrasActivity prices only sizes 1 to 4.
        if (size != 0) {
            Intent intent = new Intent(ItemDetailsActivity.this, ExtrasActivity.class);

            // add item name , details , quantity , size and the type to intent
            intent.putExtra("name", getIntent().getStringExtra("itemName"));
            // Name and details come from this activity's own intent, not from the fragment, so
            // they match what was shown on screen.
            intent.putExtra("details", getIntent().getStringExtra("itemDetails"));
            intent.putExtra("quantity", quantity);
            intent.putExtra("size", size);
            // type is passed on as the pizza code that ExtrasActivity compares against the
            // MenuItemArrays constants.
            intent.putExtra("type", type);

            // start new activity
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please choose a size", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAddToCartButtonClick(String name, String details, int quantity, double price, String notes) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        contentValues.put("details", details);
        // The stored price is the line total: quantity 3 at 8.50 stores 25.50. No size key is
        // written, and extras is an empty string.
        contentValues.put("price", quantity * price);
        contentValues.put("quantity", quantity);
        contentValues.put("extras", "");
        contentValues.put("note", notes);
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
        // Each tap navigates and then dismisses the dialog. Keep Buying clears the task back to a
        // fresh MainActivity, while the other two items both open CheckoutActivity.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    // Keep Buying
                    case 0:
                        Intent intent = new Intent(ItemDetailsActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        break;

                    // Go To Cart
                    case 1:
                        startActivity(new Intent(ItemDetailsActivity.this, CheckoutActivity.class));
                        break;

                    // Checkout
                    case 2:
                        startActivity(new Intent(ItemDetailsActivity.this, CheckoutActivity.class));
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
