/*
 * Shows the cart through a CheckoutFragment. When the checkout button is tapped, it asks whether
 * the order is picked up or delivered and then opens UserInformationActivity. The price is read
 * from the fragment, so the fragment field must point at the fragment actually placed in the
 * container. After recreation that fragment is looked up by tag rather than taken from the fresh
 * instance. The price and the delivery choice travel on as intent extras.
 */
package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.zenvira.Fragments.CheckoutFragment;
import com.zenvira.R;

public class CheckoutActivity extends AppCompatActivity implements CheckoutFragment.CheckoutFragmentInteractionListener {

    CheckoutFragment fragment;
    FragmentManager fragmentManager;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        fragmentManager = getFragmentManager();
        fragment = new CheckoutFragment();

        // if saved instance state is not equal to null take the fragment that the manager restored
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // add fragment to frame
            fragmentTransaction.add(R.id.container, fragment, "CheckoutFragment");
            // commit transaction
            fragmentTransaction.commit();
        } else {
            // The instance created above is never attached in this branch; without this lookup,
            // getPrice would be called on a fragment that is not on screen.
            fragment = (CheckoutFragment) fragmentManager.findFragmentByTag("CheckoutFragment");
        }
    }

    @Override
    public void onCheckoutButtonClick() {
        // A price of zero is taken as an empty cart, and only a toast is shown.
        if (fragment.getPrice() != 0) {
            final Intent intent = new Intent(CheckoutActivity.this, UserInformationActivity.class);
            intent.putExtra("price", fragment.getPrice());

            // The listener receives the tapped item's index: 0 sets delivery to false and 1 sets
            // it to true.
            final CharSequence pickUpOrDelivery[] = new CharSequence[]{"Pick Up", "Delivery"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
            builder.setTitle(R.string.please_choose);
            // The intent already holds the price; the delivery extra is added only when an item is
            // tapped, just before the activity starts.
            builder.setItems(pickUpOrDelivery, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 0 is pick up, 1 is delivery
                    switch (which) {
                        case 0:
                            intent.putExtra("delivery", false);
                            startActivity(intent);
                            break;
                        case 1:
                            intent.putExtra("delivery", true);
                            startActivity(intent);
                            break;
                    }
                }
            });
            builder.show();
        } else
            Toast.makeText(CheckoutActivity.this, "Your cart is empty", Toast.LENGTH_SHORT).show();
    }

}
