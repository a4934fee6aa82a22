package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenvira.Fragments.CreditCardFragment;
import com.zenvira.R;

public class CreditCardActivity extends AppCompatActivity{

    /**
     * This is the android.app manager, so the hosted fragment must be an android.app.Fragment
     * subclass.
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

        // set content view to activity credit card
        setContentView(R.layout.activity_credit_card);
        // The fragment is added only when savedInstanceState is null, because a recreate restores
        // it with its arguments. Missing extras fall back to price 0 and delivery true, and
        // address may be null.
        fragmentManager = getFragmentManager();

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // create new instance of CreditCardFragment
            CreditCardFragment creditCardFragment = new CreditCardFragment();

            // create new bundle
            Bundle bundle = new Bundle();

            // send price to fragment
            bundle.putDouble("price", getIntent().getDoubleExtra("price", 0));

            // send address to fragment
            bundle.putString("address", getIntent().getStringExtra("address"));

            // send delivery to fragment
            bundle.putBoolean("delivery", getIntent().getBooleanExtra("delivery", true));

            // attach bundle to fragment
            creditCardFragment.setArguments(bundle);

            // add fragment to frame
            fragmentTransaction.add(R.id.container, creditCardFragment, "CreditCardFragment");

            // commit transaction
            fragmentTransaction.commit();
        }
    }

}
