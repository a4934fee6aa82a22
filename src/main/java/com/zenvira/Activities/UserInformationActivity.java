/*
 * Collects the customer's address through a UserInformationFragment and sends the order on to card
 * or cash payment. Both payment callbacks read the price and the delivery choice from the intent
 * that started this activity. For delivery they add a fee based on the great-circle distance
 * between the chosen location and a fixed origin. The total, the address and the delivery flag
 * then go to CreditCardActivity or CashCheckoutActivity.
 */
package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.zenvira.Fragments.UserInformationFragment;
import com.zenvira.R;

public class UserInformationActivity extends AppCompatActivity implements UserInformationFragment.UserInformationFragmentInteractionListener {

    FragmentManager fragmentManager;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        fragmentManager = getFragmentManager();

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add fragment to frame
            fragmentTransaction.add(R.id.container, new UserInformationFragment(), "UserInformationFragment");
            // commit transaction
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onCreditCardButtonClick(String address, LatLng latLng) {
        try {
            // if the user choose delivery
            if (getIntent().getBooleanExtra("delivery", true)) {
                Intent intent = new Intent(UserInformationActivity.this, CreditCardActivity.class);
                // For example, a cart of 20.00 at a location 7.2 km away is sent on as 20.00 + 8 =
                // 28.00.
                intent.putExtra("price", getIntent().getDoubleExtra("price", 0) + calculateDeliveryPrice(latLng));
                intent.putExtra("address", address);
                intent.putExtra("delivery", getIntent().getBooleanExtra("delivery", true));
                startActivity(intent);
            } else {
                Intent intent = new Intent(UserInformationActivity.this, CreditCardActivity.class);
                // Pick-up passes the cart price unchanged and never reads latLng, so a null
                // location is accepted on this path.
                intent.putExtra("price", getIntent().getDoubleExtra("price", 0));
                intent.putExtra("address", address);
                intent.putExtra("delivery", getIntent().getBooleanExtra("delivery", true));
                startActivity(intent);
            }
        } catch (NullPointerException e) {
            // A null latLng makes calculateDeliveryPrice throw NullPointerException on the
            // delivery path; it lands here, so no activity starts and the user is asked for an
            // address.
            Toast.makeText(UserInformationActivity.this, "Please enter an address", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onCashButtonClick(String address, LatLng latLng) {
        try {
            // if the user choose delivery
            if (getIntent().getBooleanExtra("delivery", true)) {
                Intent intent = new Intent(UserInformationActivity.this, CashCheckoutActivity.class);
                // Pricing matches the card path; only the target activity differs.
                intent.putExtra("price", getIntent().getDoubleExtra("price", 0) + calculateDeliveryPrice(latLng));
                intent.putExtra("address", address);
                intent.putExtra("delivery", getIntent().getBooleanExtra("delivery", true));
                startActivity(intent);
            } else {
                Intent intent = new Intent(UserInformationActivity.this, CashCheckoutActivity.class);
                intent.putExtra("price", getIntent().getDoubleExtra("price", 0));
                intent.putExtra("address", address);
                intent.putExtra("delivery", getIntent().getBooleanExtra("delivery", true));
                startActivity(intent);
            }
        } catch (NullPointerException e) {
            Toast.makeText(UserInformationActivity.this, "Please enter an address", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Haversine formula: a is the squared half-chord between the two points and c the central
     * angle in radians, so d is the distance along a sphere of radius r. With r as the Earth's
     * mean radius in kilometres, d is in kilometres; the first point is fixed here, and only the
     * second comes from the caller.
     */
    public double haversine(double lat2, double lng2) {
        double lat1 = -35.113394;
        double lng1 = 138.546160;
        int r = 6371;

        double dLat = Math.toRadians((lat2 - lat1));
        double dLon = Math.toRadians((lng2 - lng1));

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = r * c;
        return d;
    }

    public double calculateDeliveryPrice(LatLng latLng) {
        double distance = haversine(latLng.latitude, latLng.longitude);

        // Larger distances are checked first, so each band's lower bound is exclusive: exactly 5
        // km costs 5, 5.01 costs 8, over 10 costs 13 and over 15 costs 15.
        if (distance > 15)
            return 15;
        else if (distance > 10)
            return 13;
        else if (distance > 5)
            return 8;
        else
            return 5;
    }
}
