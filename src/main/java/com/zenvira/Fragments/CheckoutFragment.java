/*
 * Shows the cart through a CursorLoader over the cart content URI, with CartAdapter drawing the
 * rows, and keeps a total price shown under the list. The total is recomputed by a separate direct
 * query whenever the view is built and whenever the loader delivers or resets a cursor, so
 * removals made from the list appear once the loader reloads. The checkout button only reports to
 * the host Activity, which must implement the listener interface declared at the end.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvira.Adapters.CartAdapter;
import com.zenvira.Data.CartContract;
import com.zenvira.R;

import java.text.DecimalFormat;

public class CheckoutFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {

    ListView cartListView;
    CartAdapter adapter;
    TextView priceTextView;
    double price;

    private CheckoutFragmentInteractionListener listener;

    public CheckoutFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
        Button checkoutButton = (Button) rootView.findViewById(R.id.checkoutButton);
        cartListView = (ListView) rootView.findViewById(R.id.cartListView);
        priceTextView = (TextView) rootView.findViewById(R.id.priceTextView);
        checkoutButton.setOnClickListener(this);
        // The adapter starts without a cursor; onLoadFinished supplies one.
        adapter = new CartAdapter(getActivity(), null, 0);
        cartListView.setAdapter(adapter);
        // priceTextView has to be found above before this call, since the call writes into it.
        setPriceTextViewText();
        // initLoader reuses an existing loader with id 1, so a rebuilt view gets the last cursor
        // without a new query.
        getLoaderManager().initLoader(1, null, this);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CheckoutFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement ItemDetailsFragmentInteractionListener");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        setPriceTextViewText();
        return new CursorLoader(getActivity(), CartContract.Items.CONTENT_URI, null, null, null, id +
                " asc");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // swapCursor returns the old cursor without closing it; the loader owns its cursors and
        // closes them.
        adapter.swapCursor(cursor);
        setPriceTextViewText();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
        adapter.swapCursor(null);
        setPriceTextViewText();
    }

    /**
     * Sums the PRICE column over every cart row on the calling thread and shows the result with at
     * most two decimals. For example, 12.5 plus 7.25 shows as "Price: 19.75$", and 10 plus 5 shows
     * as "Price: 15$".
     */
    public void setPriceTextViewText() {
        price = 0;
        Cursor cursor = getActivity().getContentResolver().query(
                CartContract.Items.CONTENT_URI,
                null,
                null,
                null,
                CartContract.Items._ID + " asc");

        while (cursor.moveToNext()) {
            price += cursor.getDouble(cursor.getColumnIndex(CartContract.Items.PRICE));
        }
        // This cursor comes from a direct query rather than the loader, so it is closed here.
        cursor.close();
        priceTextView.setText("Price: " + new DecimalFormat("##.##").format(price) + "$");
    }

    /**
     * Returns the total from the most recent recomputation, not from a fresh query.
     */
    public double getPrice() {
        return price;
    }

    @Override
    public void onClick(View view) {
        listener.onCheckoutButtonClick();
    }

    public interface CheckoutFragmentInteractionListener {
        void onCheckoutButtonClick();
    }
}
