/*
 * Shows one menu item's name and details with a quantity picker and a size choice, and passes the
 * chosen quantity and a size code to the hosting activity. The activity becomes the listener in
 * onAttach, which runs before onCreateView wires the buttons, so every click has a listener to
 * reach. The add and remove buttons only move the picker. Nothing is sent until the choose-topics
 * button is pressed; onClick then reads the picker and the radio group together and calls
 * onChooseTopicsButtonClick once.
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

public class ItemDetailsTraditionalFragment extends Fragment implements View.OnClickListener {
    /**
     * This is the interface.
     */
    private ItemDetailsFragmentInteractionListener listener;
    /**
     * This is the radioGroup.
     */
    RadioGroup sizeRadioGroup;
    /**
     * This is the numberPicker.
     */
    NumberPicker numberPicker;


    /**
     * This is the onCreateView.
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return rootView
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_item_details_traditional,
                container, false);
        TextView name = (TextView) rootView.findViewById(R.id.itemNameTextView);
        TextView details = (TextView) rootView.findViewById(R.id.itemDetailsTextView);
        numberPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker);
        sizeRadioGroup = (RadioGroup) rootView.findViewById(R.id.sizeRadioGroup);
        Button chooseTopicsButton = (Button) rootView.findViewById(R.id.chooseTopicsButton);

        // The fragment must be created with an arguments bundle holding the strings "itemName" and
        // "itemDetails"; getArguments() is used directly for both.
        name.setText(getArguments().getString("itemName"));
        details.setText(getArguments().getString("itemDetails"));

        // Quantity ranges from 1 to 20 and starts at 1.
        numberPicker.setMaxValue(20);
        numberPicker.setMinValue(1);
        numberPicker.setValue(1);

        Button addButton = (Button) rootView.findViewById(R.id.addButton);
        Button removeButton = (Button) rootView.findViewById(R.id.removeButton);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the quantity up by one; NumberPicker keeps its value inside the 1 to 20
                // range set above, so a press at 20 cannot leave that range.
                numberPicker.setValue(numberPicker.getValue() + 1);
            }
        });
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the quantity down by one; as with add, a press at 1 stays within the
                // picker's range.
                numberPicker.setValue(numberPicker.getValue() - 1);
            }
        });

        // This button goes to the fragment's own onClick, while add and remove use the inline
        // listeners above.
        chooseTopicsButton.setOnClickListener(this);
        return rootView;
    }

    /**
     * This is the onAttach.
     * @param activity activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails at attach time if the host activity does not implement the interface,
            // and the rethrown message names the activity and the interface it lacks.
            listener = (ItemDetailsFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ItemDetailsFragmentInteractionListener");
        }
    }


    /**
     * This is the onClick.
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Only chooseTopicsButton is registered with this listener; any other id falls through to
        // default.
        switch (view.getId()) {

            case R.id.chooseTopicsButton:
                int size = 0;
                // Maps the checked button to a size code: smlRadioButton to 1, lrgRadioButton to
                // 2, fmlRadioButton to 3, ptyRadioButton to 4. With nothing checked,
                // getCheckedRadioButtonId returns -1, the default case runs, and size stays 0.
                switch (sizeRadioGroup.getCheckedRadioButtonId()) {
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
                    default:
                        break;
                }
                // For example, with the picker at 3 and lrgRadioButton checked, the listener
                // receives (3, 2).
                listener.onChooseTopicsButtonClick(numberPicker.getValue(), size);
                break;
            default:
                break;
        }
    }

    /**
     * This is the ItemDetailsFragmentInteractionListener.
     */
    public interface ItemDetailsFragmentInteractionListener {
        /**
         * This is the method for the choose topics button click.
         * @param numberOfPizzas numberOfPizzas
         * @param size size
         */
        void onChooseTopicsButtonClick(int numberOfPizzas, int size);
    }
}
