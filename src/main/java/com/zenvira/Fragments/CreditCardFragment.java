/*
 * Reuses CashCheckoutFragment's binding and order placement on the fragment_credit_card layout. It
 * adds card number, expiry and CVV fields that gate the order: if any is empty it only shows a
 * toast, and otherwise it places the order with the payment set to "Credit card".
 */
package com.zenvira.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvira.R;

/**
 * The cash screen with the card's number, expiry and CVV, which must all be filled before the
 * order is placed. The card details are neither stored nor sent.
 */
public class CreditCardFragment extends CashCheckoutFragment {

    private EditText cardNumberEditText, expiryEditText, cvvEditText;

    public CreditCardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bindOrderViews fills the inherited fields and sets this as the button's listener, so the
        // override below is the one that runs.
        View rootView = bindOrderViews(inflater.inflate(R.layout.fragment_credit_card, container, false));
        cardNumberEditText = (EditText) rootView.findViewById(R.id.cardNumberEditText);
        expiryEditText = (EditText) rootView.findViewById(R.id.expiryEditText);
        cvvEditText = (EditText) rootView.findViewById(R.id.cvvEditText);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only emptiness is checked here; no format or length of the card details is validated.
        if (cardNumberEditText.getText().toString().isEmpty()
                || expiryEditText.getText().toString().isEmpty()
                || cvvEditText.getText().toString().isEmpty()) {
            Toast.makeText(getActivity(), "Please enter your card details", Toast.LENGTH_SHORT).show();
        } else {
            placeOrder("Credit card");
        }
    }
}
