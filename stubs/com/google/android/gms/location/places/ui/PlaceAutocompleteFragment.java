package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for the Places service's autocomplete fragment, which can't be had here: a text field
 * whose typed address, once sent, goes to the platform's Geocoder. The first match goes on to the
 * listener as a Place; no match, or no geocoder, goes on as an error.
 */
public class PlaceAutocompleteFragment extends Fragment implements TextView.OnEditorActionListener {

    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        EditText addressEditText = new EditText(getActivity());
        addressEditText.setHint("Search an address");
        addressEditText.setSingleLine();
        addressEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addressEditText.setOnEditorActionListener(this);
        return addressEditText;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The library's fragment opens its own search screen. This one geocodes the typed text on any
     * editor action, ignoring actionId and keyEvent, and passes on only the first match.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        List<Address> addresses;
        try {
            addresses = new Geocoder(getActivity()).getFromLocationName(textView.getText().toString(), 1);
        } catch (IOException e) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
            return true;
        }
        if (addresses == null || addresses.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No address found"));
        } else {
            Address address = addresses.get(0);
            listener.onPlaceSelected(new Place(address.getAddressLine(0),
                    new LatLng(address.getLatitude(), address.getLongitude())));
        }
        return true;
    }
}
