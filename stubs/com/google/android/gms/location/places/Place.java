/*
 * Unlike the library's Place interface, this is a plain class with only an address and a LatLng.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places service's Place, which can't be had here: an address and its LatLng,
 * as PlaceAutocompleteFragment found them.
 */
public class Place {

    private final CharSequence address;
    private final LatLng latLng;

    public Place(CharSequence address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public CharSequence getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
