/*
 * Collects a delivery address through a child Places autocomplete widget and, when the user picks
 * a payment button, hands the address and its coordinates to the hosting activity. onPlaceSelected
 * stores the chosen place's address and LatLng in fields. onClick later passes whatever those
 * fields hold to onCreditCardButtonClick or onCashButtonClick. The two steps share only these
 * fields, so until a place is selected both are sent as null, and a later selection overwrites the
 * earlier one.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.zenvira.R;

public class UserInformationFragment extends Fragment implements View.OnClickListener,
        PlaceSelectionListener {
    /**
     * This is the UserInformationFragmentInteractionListener.
     */
    private UserInformationFragmentInteractionListener listener;
    /**
     * This is the LatLng.
     */
    LatLng latLng;
    /**
     * This is the address.
     */
    private String address;
    /**
     * This is the autocompleteFragment.
     */
    PlaceAutocompleteFragment autocompleteFragment;

    /**
     * This is the onCreateView.
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return views
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_user_information, container,
                false);
        Button creditCardButton = (Button) rootView.findViewById(R.id.creditCardButton);
        Button cashButton = (Button) rootView.findViewById(R.id.cashButton);

        // The autocomplete fragment is looked up in the child fragment manager by R.id.address,
        // where it must already exist once the layout is inflated; it is not created here.
        autocompleteFragment = (PlaceAutocompleteFragment)
                getChildFragmentManager().findFragmentById(R.id.address);

        // Selections come back to onPlaceSelected. Errors go to the empty onError, which leaves
        // the stored address and coordinates unchanged.
        autocompleteFragment.setOnPlaceSelectedListener(this);

        // Both payment buttons share the fragment's onClick, which tells them apart by id.
        creditCardButton.setOnClickListener(this);
        cashButton.setOnClickListener(this);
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
            // The cast fails at attach time if the host activity does not implement the interface;
            // the rethrown message names the activity.
            listener = (UserInformationFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement UserInformationFragmentInteractionListener");
        }
    }

    /**
     * This is the onClick.
     * @param view view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.creditCardButton:
                // Sends the most recently selected place, or null for both arguments if no place
                // has been selected yet.
                listener.onCreditCardButtonClick(address, latLng);
                break;
            case R.id.cashButton:
                // Same values as the credit card path; only the callback differs.
                listener.onCashButtonClick(address, latLng);
                break;
            default:
                break;
        }

    }

    /**
     * This is the onPlaceSelected.
     * @param place place
     */
    @Override
    public void onPlaceSelected(Place place) {
        // Both fields are taken from the same Place, so after each selection they describe one
        // location.
        latLng = place.getLatLng();
        // getAddress returns a CharSequence, and toString stores it as a plain String.
        address = place.getAddress().toString();
    }

    /**
     * This is the onError.
     * @param status status
     */
    @Override
    public void onError(Status status) {

    }

    /**
     * This is the UserInformationFragmentInteractionListener.
     */
    public interface UserInformationFragmentInteractionListener {
        /**
         * This is the method for the credit card button click.
         * @param address address
         * @param latLng latLng
         */
        void onCreditCardButtonClick(String address, LatLng latLng);

        /**
         * This is the method for the cash button click.
         * @param address address
         * @param latLng latLng
         */
        void onCashButtonClick(String address, LatLng latLng);
    }
}
