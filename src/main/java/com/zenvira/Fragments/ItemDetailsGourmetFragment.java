/*
 * Shows an item's name and details from its arguments and collects a quantity and a size. Plus and
 * minus buttons step the quantity picker. The choose-topics button turns the checked radio button
 * into a size code and passes quantity and size to the host Activity, which onAttach requires to
 * implement the nested ItemDetailsFragmentInteractionListener. Nothing is stored here; the next
 * step is left to the host.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvira.R;

public class ItemDetailsGourmetFragment extends Fragment implements View.OnClickListener {

    NumberPicker numberPicker;
    RadioGroup sizeRadioGroup;
    private ItemDetailsFragmentInteractionListener listener;

    public ItemDetailsGourmetFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_item_details_gourmet, container, false);
        TextView name = (TextView) rootView.findViewById(R.id.itemNameTextView);
        TextView details = (TextView) rootView.findViewById(R.id.itemDetailsTextView);
        numberPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        sizeRadioGroup = (RadioGroup) rootView.findViewById(R.id.sizeRadioGroup);
        Button chooseTopicsButton= (Button) rootView.findViewById(R.id.chooseTopicsButton);
        name.setText(getArguments().getString("itemName"));
        details.setText(getArguments().getString("itemDetails"));

        // Quantity is limited to the range 1 to 20 and starts at 1.
        numberPicker.setMaxValue(20);
        numberPicker.setMinValue(1);
        numberPicker.setValue(1);

        Button addButton = (Button) rootView.findViewById(R.id.addButton);
        Button removeButton = (Button) rootView.findViewById(R.id.removeButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NumberPicker does not hold values outside its minimum and maximum, so repeated
                // presses never give 21 here or 0 below.
                numberPicker.setValue(numberPicker.getValue() + 1);
            }
        });

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numberPicker.setValue(numberPicker.getValue() - 1);
            }
        });
        chooseTopicsButton.setOnClickListener(this);

        return rootView;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails early here if the host Activity lacks the interface, rather than at
            // the first click.
            listener = (ItemDetailsFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement ItemDetailsFragmentInteractionListener");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chooseTopicsButton:
                // Size stays 0 when no radio button is checked, because getCheckedRadioButtonId
                // then returns -1 and matches no case.
                int size = 0;
                switch (sizeRadioGroup.getCheckedRadioButtonId()) {
                    // Codes 1 to 4 are the ones CartAdapter turns into size lines; for example,
                    // the large button gives 2, which is shown as 12''.
                    case R.id.smlRadioButton:
                        size = 1;
                        break;
                    case R.id.lrgRadioButton:
                        size = 2;
                        break;
                    case R.id.fmlRadioButton:
                        size = 3;
                        break;
                    case R.id.ptyRadioButton:
                        size = 4;
                        break;

                }
                // The picker value is read at click time, so it reflects both typed and
                // button-stepped changes.
                listener.onChooseTopicsButtonClick(numberPicker.getValue(), size);
                break;
        }
    }

    /**
     * This interface is nested in this class, so it is a separate type from the same-named
     * interface in ItemDetailsSpecialityFragment, and a host serving both must implement each.
     */
    public interface ItemDetailsFragmentInteractionListener {
        /**
         * quantity is the picked quantity (1 to 20); size is a code from 0 to 4.
         */
        void onChooseTopicsButtonClick(int quantity, int size);
    }
}
