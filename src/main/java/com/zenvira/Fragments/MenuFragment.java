/*
 * Lists the menu items of one category and reports a tapped item's name, details and price to the
 * hosting activity. The category comes from the "menuType" int argument, which onCreateView
 * matches against MenuItemArrays constants to pick the item list wrapped in a MenuAdapter.
 * onItemClick then reads the tapped MenuItem back from the same ListView by position, so the
 * adapter set here is the source of the values sent. The listener is bound in onAttach, before the
 * view exists.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvira.Adapters.MenuAdapter;
import com.zenvira.MenuItem;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class MenuFragment extends Fragment implements AdapterView.OnItemClickListener {
            /**
            * This is the ListView.
            */
            ListView menuListView;
            /**
            * This is the Listener.
            */
            public MenuFragmentInteractionListener listener;

            /**
            * This is the onCreateView.
            * @param inflater get the inflater
            * @param container get the container
            * @param savedInstanceState get the savedInstanceState
            * @return View
            */
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_menu, container, false);

            menuListView = (ListView) rootView.findViewById(R.id.menuListView);

            // A value that matches none of the cases below leaves the list without an adapter, so
            // it shows no rows.
            int menuType = getArguments().getInt("menuType");

        switch (menuType) {
        // Each case builds a fresh MenuAdapter over that category's items, with the activity as
        // context.
        case MenuItemArrays.TRADITIONAL_PIZZAS:
            menuListView.setAdapter(new MenuAdapter(getActivity(),
            MenuItemArrays.getTraditionalPizzasMenu()));
            break;
        case MenuItemArrays.GOURMET_PIZZAS:
            menuListView.setAdapter(new MenuAdapter(getActivity(),
            MenuItemArrays.getGourmetPizzasMenu()));
            break;
        case MenuItemArrays.SPECIALITY_PIZZAS:
            menuListView.setAdapter(new MenuAdapter(getActivity(),
            MenuItemArrays.getSpecialityPizzasMenu()));
            break;
        case MenuItemArrays.GOURMET_BURGERS:
            menuListView.setAdapter(new MenuAdapter(getActivity(),
            MenuItemArrays.getGourmetBurgersMenu()));
            break;
        case MenuItemArrays.ENTREES:
            menuListView.setAdapter(new MenuAdapter(getActivity(),
            MenuItemArrays.getEntreesMenu()));
            break;
        default:
        break;
        }
        // Registered in every case; with no adapter there are no rows to click.
        menuListView.setOnItemClickListener(this);
        return rootView;
        }

            /**
            * This is the onAttach.
            * @param activity get the activity
            */
            @Override
            public void onAttach(Activity activity) {
            super.onAttach(activity);
            try {
            // The cast fails at attach time if the host activity does not implement
            // MenuFragmentInteractionListener; the rethrown message names the activity.
            listener = (MenuFragmentInteractionListener) activity;
            } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
            + " must implement MenuFragmentInteractionListener");
            }
            }

            /**
            * This is the onItemClick.
            * @param adapterView get the adapter for the list
            * @param view get the view
            * @param i get the integer
            * @param l get the long l
            */
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            // Position i indexes the adapter's data, so getItemAtPosition returns the object
            // MenuAdapter holds for that row, cast to MenuItem.
            MenuItem menuItem = (MenuItem) menuListView.getItemAtPosition(i);
            // Only the three fields are passed on, not the MenuItem itself.
            listener.onMenuItemClickListener(menuItem.getName(), menuItem.getDetails(),
            menuItem.getPrice());
            }

            /**
            * This is the MenuFragmentInteractionListener.
            */
            public interface MenuFragmentInteractionListener {
            /**
            * This is the onMenuItemClickListener.
            * @param itemName get the item name
            * @param itemDetails get the item details
            * @param itemPrice get the item price
            */
            void onMenuItemClickListener(String itemName, String itemDetails,
            double itemPrice);
            }

            }
