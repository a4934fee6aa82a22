/*
 * Shows an order's price and destination, read from the fragment arguments. When the button is
 * pressed, it writes the order and every cart row to Firebase under a new child of "orders",
 * empties the local cart and restarts MainActivity. bindOrderViews and placeOrder are shared with
 * CreditCardFragment, which inflates its own layout and passes a different payment label.
 * placeOrder reads the fields that bindOrderViews fills, so binding must happen first.
 */
package com.zenvira.Fragments;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenvira.Activities.MainActivity;
import com.zenvira.Data.CartContract;
import com.zenvira.R;

import java.text.DecimalFormat;

/**
 * Shows the total and where the order goes, and places it to be paid in cash. Expects the
 * arguments "price", "address" and "delivery".
 */
public class CashCheckoutFragment extends Fragment implements View.OnClickListener {

    /**
     * Copied from the arguments in bindOrderViews and written to the order in placeOrder.
     */
    private double price;
    private String address;
    private boolean delivery;

    public CashCheckoutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return bindOrderViews(inflater.inflate(R.layout.fragment_cash_checkout, container, false));
    }

    /**
     * Fills the total and the address of a layout that holds fragment_cash_checkout.
     */
    View bindOrderViews(View rootView) {
        // getArguments must not be null; missing keys read as 0.0, null and false, so an absent
        // address still shows the pick-up text when delivery is false.
        price = getArguments().getDouble("price");
        address = getArguments().getString("address");
        delivery = getArguments().getBoolean("delivery");
        TextView priceTextView = (TextView) rootView.findViewById(R.id.priceTextView);
        TextView addressTextView = (TextView) rootView.findViewById(R.id.addressTextView);
        // "##.##" prints at most two decimals and drops trailing zeros: 41.3 shows as "Price:
        // 41.3$", 20.0 as "Price: 20$".
        priceTextView.setText("Price: " + new DecimalFormat("##.##").format(price) + "$");
        addressTextView.setText(delivery ? "Delivery to: " + address : "Pick up from the shop");
        // The listener is this, so a subclass's onClick override decides what the button does.
        rootView.findViewById(R.id.placeOrderButton).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        placeOrder("Cash");
    }

    /**
     * Pushes the order with every cart row under "orders", empties the cart and goes back to the
     * main menu on a cleared task.
     */
    void placeOrder(String payment) {
        // push() creates a fresh unique key, so every placed order becomes a new child and none
        // overwrites another.
        DatabaseReference order = FirebaseDatabase.getInstance().getReference("orders").push();
        // Falls back to an empty string when no "dbRef" has been saved.
        order.child("dbRef").setValue(PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString("dbRef", ""));
        order.child("address").setValue(address);
        order.child("delivery").setValue(delivery);
        order.child("price").setValue(price);
        order.child("payment").setValue(payment);

        // Sorting by _ID ascending pushes the items in the order they were added to the cart.
        Cursor cursor = getActivity().getContentResolver().query(CartContract.Items.CONTENT_URI,
                null, null, null, CartContract.Items._ID + " asc");
        while (cursor.moveToNext()) {
            DatabaseReference item = order.child("items").push();
            item.child(CartContract.Items.NAME).setValue(cursor.getString(cursor.getColumnIndex(CartContract.Items.NAME)));
            item.child(CartContract.Items.DETAILS).setValue(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)));
            item.child(CartContract.Items.QUANTITY).setValue(cursor.getInt(cursor.getColumnIndex(CartContract.Items.QUANTITY)));
            item.child(CartContract.Items.SIZE).setValue(cursor.getInt(cursor.getColumnIndex(CartContract.Items.SIZE)));
            item.child(CartContract.Items.EXTRAS).setValue(cursor.getString(cursor.getColumnIndex(CartContract.Items.EXTRAS)));
            item.child(CartContract.Items.NOTE).setValue(cursor.getString(cursor.getColumnIndex(CartContract.Items.NOTE)));
            item.child(CartContract.Items.PRICE).setValue(cursor.getDouble(cursor.getColumnIndex(CartContract.Items.PRICE)));
        }
        cursor.close();
        // Runs only after the cursor is read and closed; the null selection removes every row, and
        // the provider's change notification makes cart loaders reload empty.
        getActivity().getContentResolver().delete(CartContract.Items.CONTENT_URI, null, null);

        Toast.makeText(getActivity(), "Your order has been placed", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Clearing the task drops the checkout screens, so Back cannot return to an order that has
        // already been placed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
