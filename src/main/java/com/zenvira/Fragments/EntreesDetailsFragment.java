/*
 * Shows one item from its arguments (itemName, itemDetails, price) and lets the user pick a
 * quantity from 1 to 20 and type a note. Plus and minus buttons step the picker. The add-to-cart
 * button hands the name, details, quantity, unit price and note to the host Activity through the
 * nested listener interface, which onAttach requires the Activity to implement. The fragment
 * stores nothing itself.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zenvira.R;

public class EntreesDetailsFragment extends Fragment implements View.OnClickListener {

    TextView details, name;
    private EditText notesEditText;
    private EntreesItemDetailsFragmentInteractionListener listener;
    private double itemPrice;
    NumberPicker numberPicker;

    public EntreesDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_entrees_details, container, false);
        name = (TextView) rootView.findViewById(R.id.itemNameTextView);
        details = (TextView) rootView.findViewById(R.id.itemDetailsTextView);
        TextView price = (TextView) rootView.findViewById(R.id.priceTextView);
        Button addToCartButton = (Button) rootView.findViewById(R.id.addToCartButton);
        notesEditText = (EditText) rootView.findViewById(R.id.notesEditText);

        // The arguments must hold a double under "price"; Bundle.getDouble yields 0.0 for a
        // missing key.
        itemPrice = getArguments().getDouble("price");
        numberPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        name.setText(getArguments().getString("itemName"));
        details.setText(getArguments().getString("itemDetails"));
        // The double is concatenated as is, so 8.5 shows as "Price: 8.5$".
        price.setText("Price: " + itemPrice + "$");
        addToCartButton.setOnClickListener(this);

        // Quantity is limited to the range 1 to 20 and starts at 1.
        numberPicker.setMaxValue(20);
        numberPicker.setMinValue(1);
        numberPicker.setValue(1);

        Button addButton = (Button) rootView.findViewById(R.id.addButton);
        Button removeButton = (Button) rootView.findViewById(R.id.removeButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NumberPicker does not hold values outside its minimum and maximum, so stepping
                // past either end never yields 0 or 21.
                numberPicker.setValue(numberPicker.getValue() + 1);
            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberPicker.setValue(numberPicker.getValue() - 1);
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails early here if the host Activity lacks the interface, rather than at
            // the first click.
            listener = (EntreesItemDetailsFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement EntreesItemDetailsFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addToCartButton:
                // Name and details are read back from the TextViews, so they carry the argument
                // text as it is displayed.
                listener.onAddToCartButtonClick(name.getText().toString(), details.getText().toString(),
                        numberPicker.getValue(), itemPrice, notesEditText.getText().toString());
                break;
        }
    }

    public interface EntreesItemDetailsFragmentInteractionListener {
        /**
         * The price is the unit price.
         */
        void onAddToCartButtonClick(String name, String details, int quantity, double price, String notes);
    }
}
