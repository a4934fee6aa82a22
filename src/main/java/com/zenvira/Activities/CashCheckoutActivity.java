package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenvira.Fragments.CashCheckoutFragment;
import com.zenvira.R;

/**
 * This activity used in case user choose pay by cash.
 */
public class CashCheckoutActivity extends AppCompatActivity{

    /**
     * This is the android.app manager, so fragments hosted here must be android.app.Fragment
     * subclasses.
     */
    FragmentManager fragmentManager;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set content view to activity cart
        setContentView(R.layout.activity_cart);
        // The fragment is added only on first creation. After a recreate the manager restores it
        // with its arguments, so adding it again would stack a second copy. Missing extras fall
        // back to price 0 and delivery true, and address may be null.
        fragmentManager = getFragmentManager();

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // create new instance of CashCheckoutFragment
            CashCheckoutFragment fragment = new CashCheckoutFragment();

            // create new bundle
            Bundle bundle = new Bundle();

            // send price to fragment
            bundle.putDouble("price", getIntent().getDoubleExtra("price", 0));

            // send address to fragment
            bundle.putString("address", getIntent().getStringExtra("address"));

            // send delivery to fragment
            bundle.putBoolean("delivery", getIntent().getBooleanExtra("delivery", true));

            // attach bundle to fragment
            fragment.setArguments(bundle);

            // add fragment to frame
            fragmentTransaction.add(R.id.container, fragment, "CashCheckoutFragment");

            // commit transaction
            fragmentTransaction.commit();
        }
    }
}
