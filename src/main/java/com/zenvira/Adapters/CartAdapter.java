/*
 * Binds each row of a cart cursor to a cart_list_item row view, showing the name, the details with
 * a size line, the quantity, the price and the extras. Every column read here is named by
 * CartContract.Items. Each row's remove button deletes that row's record through the content
 * resolver by its _id, so the list is never edited directly.
 */
package com.zenvira.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvira.Data.CartContract;
import com.zenvira.R;

public class CartAdapter extends CursorAdapter{

    public CartAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Passing false for attachToRoot lets the ListView attach the inflated row itself;
        // bindView fills it afterwards.
        return LayoutInflater.from(context).inflate(R.layout.cart_list_item, viewGroup, false);
    }

    @Override
    public void bindView(View view, final Context context, Cursor cursor) {
        TextView name = (TextView) view.findViewById(R.id.itemNameTextView);
        TextView details = (TextView) view.findViewById(R.id.itemDetailsTextView);
        TextView quantity = (TextView) view.findViewById(R.id.quantityTextView);
        TextView price = (TextView) view.findViewById(R.id.priceTextView);
        TextView extrasTextView = (TextView) view.findViewById(R.id.extrasTextView);
        ImageButton removeButton = (ImageButton) view.findViewById(R.id.removeImageButton);
        name.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.NAME)));
        details.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)));
        // Size codes 1 to 4 add a second line to the details. Code 0, the column default, and any
        // other value keep the plain details set just above. For example, code 2 with details
        // "Tomato, basil" shows "Tomato, basil" and then "Size: 12'' Lrg".
        switch (cursor.getInt(cursor.getColumnIndex(CartContract.Items.SIZE))) {
            case 1:
                details.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)) + "\nSize: 9'' Sml");
                break;
            case 2:
                details.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)) + "\nSize: 12'' Lrg");
                break;
            case 3:
                details.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)) + "\nSize: 15'' Fml");
                break;
            case 4:
                details.setText(cursor.getString(cursor.getColumnIndex(CartContract.Items.DETAILS)) + "\nSize: 18'' Pty");
        }
        quantity.setText("Quantity: " + cursor.getInt(cursor.getColumnIndex(CartContract.Items.QUANTITY)));
        // The double is concatenated as is, so 12.5 shows as "Price: 12.5$".
        price.setText("Price: " + cursor.getDouble(cursor.getColumnIndex(CartContract.Items.PRICE)) + "$");
        final int id = cursor.getInt(cursor.getColumnIndex(CartContract.Items._ID));
        // Empty extras blank the field, so a recycled row does not keep the previous item's
        // extras.
        if (!cursor.getString(cursor.getColumnIndex(CartContract.Items.EXTRAS)).equals("")) {
            extrasTextView.setText("Extras: " + cursor.getString(cursor.getColumnIndex(CartContract.Items.EXTRAS)));
        } else {
            extrasTextView.setText("");
        }
        // A new listener is set on every bind, so a recycled button always deletes the id captured
        // for the row now shown.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.getContentResolver().delete(CartContract.Items.CONTENT_URI, CartContract.Items._ID + "=?", new String[]{"" + id});
            }
        });
    }
}
