package com.zenvira.Activities;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenvira.Fragments.MenuFragment;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class MenuActivity extends AppCompatActivity implements MenuFragment.MenuFragmentInteractionListener {

    private FragmentManager fragmentManager;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        fragmentManager = getFragmentManager();

        // if saved instance state is not equal to null do nothing
        if (savedInstanceState == null) {
            // start fragment transaction
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // create new bundle and send the number of menu type to the fragment
            Bundle bundle = new Bundle();
            // The value is 0 when the extra is missing and is passed to MenuFragment unchanged.
            bundle.putInt("menuType", getIntent().getIntExtra("menuType", 0));

            MenuFragment fragment = new MenuFragment();
            fragment.setArguments(bundle);

            // add fragment to activity
            fragmentTransaction.add(R.id.container, fragment, "MenuFragment");

            // commit transaction
            fragmentTransaction.commit();
        }
    }

    /**
     * The price is sent only for menu types 4 and 5, together with isFromEntrees, which routes
     * them to EntreesDetailsFragment. For pizzas (1 to 3) the price argument is dropped and later
     * recomputed from size and topics. The type is always sent and reuses the menuType code.
     */
    @Override
    public void onMenuItemClickListener(String name, String details, double price) {
        Intent intent = new Intent(this, ItemDetailsActivity.class);

        // send name and details to next activity
        intent.putExtra("itemName", name);
        intent.putExtra("itemDetails", details);

        // send the price and is from entrees to next activity if the type equals 5 or 4
        if (getIntent().getIntExtra("menuType", 0) == MenuItemArrays.ENTREES ||
                getIntent().getIntExtra("menuType", 0) == MenuItemArrays.GOURMET_BURGERS) {
            intent.putExtra("price", price);
            intent.putExtra("isFromEntrees", true);
        }

        // send type to next activity
        intent.putExtra("type", getIntent().getIntExtra("menuType", 0));

        // start new activity
        startActivity(intent);
    }
}
