package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenvira.Fragments.MainFragment;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class MainActivity extends AppCompatActivity implements MainFragment.MainFragmentInteractionListener {

    FragmentManager fragmentManager;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getFragmentManager();

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // add fragment to frame
            fragmentTransaction.add(R.id.container, new MainFragment(), "MainFragment");

            // commit transaction
            fragmentTransaction.commit();
        }
    }

    /**
     * The menuType codes are 1 traditional, 2 gourmet and 3 speciality pizzas, 4 gourmet burgers
     * and 5 entrees. MenuActivity treats 4 and 5 alike as fixed-price items, and 1 to 3 pass on as
     * the pizza type that ExtrasActivity prices by. The codes are named in MenuItemArrays.
     */
    @Override
    public void onEntreesTextViewClick() {
        Intent intent = new Intent(this, MenuActivity.class);
        // attach the number of menu type to identify to the next activity if the user choose the
        // entrees
        intent.putExtra("menuType", MenuItemArrays.ENTREES);
        startActivity(intent);
    }

    @Override
    public void onTraditionalPizzasTextViewClick() {
        Intent intent = new Intent(this, MenuActivity.class);
        // attach the number of menu type to identify to the next activity if the user choose the
        // traditional pizza
        intent.putExtra("menuType", MenuItemArrays.TRADITIONAL_PIZZAS);
        startActivity(intent);
    }

    @Override
    public void onGourmetPizzasTextViewClick() {
        Intent intent = new Intent(this, MenuActivity.class);
        // attach the number of menu type to identify to the next activity if the user choose the
        // gourmet pizza
        intent.putExtra("menuType", MenuItemArrays.GOURMET_PIZZAS);
        startActivity(intent);
    }

    @Override
    public void onSpecialityPizzasTextViewClick() {
        Intent intent = new Intent(this, MenuActivity.class);
        // attach the number of menu type to identify to the next activity if the user choose the
        // speciality pizza
        intent.putExtra("menuType", MenuItemArrays.SPECIALITY_PIZZAS);
        startActivity(intent);
    }

    @Override
    public void onGourmetBurgersTextViewClick() {
        Intent intent = new Intent(this, MenuActivity.class);
        // attach the number of menu type to identify to the next activity if the user choose the
        // gourmet burgers
        intent.putExtra("menuType", MenuItemArrays.GOURMET_BURGERS);
        startActivity(intent);
    }

    /**
     * This opens the cart directly. CheckoutActivity itself will not continue while the total is
     * 0.
     */
    @Override
    public void onCartImageButtonClick() {
        startActivity(new Intent(this, CheckoutActivity.class));
    }

    @Override
    public void onCheckoutButtonClick() {
        startActivity(new Intent(this, CheckoutActivity.class));
    }
}
