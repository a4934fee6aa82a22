/*
 * Main menu screen that turns taps on five category labels, a cart image button and a checkout
 * button into one callback each on the hosting activity. Its only state is the listener. onAttach
 * binds the activity before onCreateView registers the fragment as the click listener for all
 * seven views. onClick then dispatches by view id to the matching method of
 * MainFragmentInteractionListener. What each tap leads to is decided by the activity, not here.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvira.R;

/**
 * A single click handler serves all seven views; the switch in onClick tells them apart by id.
 */
public class MainFragment extends Fragment implements View.OnClickListener {
            /**
            * This is the MainFragmentInteractionListener.
            */
            private MainFragmentInteractionListener listener;

            /**
            * This is the onCreateView.
            * @param inflater inflater
            * @param container container
            * @param savedInstanceState savedInstanceState
            * @return views
            */
            public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            View rootView = inflater.inflate(R.layout.fragment_main, container, false);
            // Inflate the layout for this fragment
            TextView entreesTextView = (TextView) rootView.findViewById(R.id.entreesTextView);
            TextView traditionalPizzasTextView =
            (TextView) rootView.findViewById(R.id.traditionalPizzasTextView);
            TextView gourmetPizzasTextView =
            (TextView) rootView.findViewById(R.id.gourmetPizzasTextView);
            TextView specialityPizzasTextView =
            (TextView) rootView.findViewById(R.id.specialityPizzasTextView);
            TextView gourmetBurgersTextView =
            (TextView) rootView.findViewById(R.id.gourmetBurgersTextView);
            ImageButton cartImageButton = (ImageButton) rootView.findViewById(R.id.cartImageButton);
            Button checkoutButton = (Button) rootView.findViewById(R.id.checkoutButton);

        // Every view routes to this fragment's onClick. A new clickable view needs both a
        // registration here and a case in onClick, or its taps reach no listener method.
        entreesTextView.setOnClickListener(this);
        traditionalPizzasTextView.setOnClickListener(this);
        gourmetPizzasTextView.setOnClickListener(this);
        specialityPizzasTextView.setOnClickListener(this);
        gourmetBurgersTextView.setOnClickListener(this);
        cartImageButton.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        return rootView;
        }

            /**
            * This is the onAttach.
            * @param activity set the activity
            */

            @Override
            public void onAttach(Activity activity) {
            super.onAttach(activity);
            try {
            // The cast fails at attach time if the host activity does not implement
            // MainFragmentInteractionListener; the rethrown message names the activity.
            listener = (MainFragmentInteractionListener) activity;
            } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
            + " must implement MainFragmentInteractionListener");
            }
            }

            /**
            * This is the onClick.
            * @param view get the view
            */
            public void onClick(View view) {
        // Each id maps to exactly one listener call. For example, tapping
        // traditionalPizzasTextView calls onTraditionalPizzasTextViewClick and nothing else.
        switch (view.getId()) {
        case R.id.entreesTextView:
        listener.onEntreesTextViewClick();
        break;
        case R.id.traditionalPizzasTextView:
        listener.onTraditionalPizzasTextViewClick();
        break;
        case R.id.gourmetPizzasTextView:
        listener.onGourmetPizzasTextViewClick();
        break;
        case R.id.specialityPizzasTextView:
        listener.onSpecialityPizzasTextViewClick();
        break;
        case R.id.gourmetBurgersTextView:
        listener.onGourmetBurgersTextViewClick();
        break;
        // The cart image button and checkout button share this dispatch with the category labels,
        // so the activity sees them as separate callbacks.
        case R.id.cartImageButton:
        listener.onCartImageButtonClick();
        break;
        case R.id.checkoutButton:
        listener.onCheckoutButtonClick();
        break;
        // Ids not registered in onCreateView land here and do nothing.
        default:
        break;
        }
        }

            /**
            * This is the MainFragmentInteractionListener interface.
            */
            public interface MainFragmentInteractionListener {
            /**
            * This is the onEntreesTextViewClick.
            */
            void onEntreesTextViewClick();
            /**
            * This is the onTraditionalPizzasTextViewClick.
            */
            void onTraditionalPizzasTextViewClick();
            /**
            * This is the onGourmetPizzasTextViewClick.
            */
            void onGourmetPizzasTextViewClick();
            /**
            * This is the onSpecialityPizzasTextViewClick.
            */
            void onSpecialityPizzasTextViewClick();
            /**
            * This is the onGourmetBurgersTextViewClick.
            */
            void onGourmetBurgersTextViewClick();
            /**
            * This is the onCartImageButtonClick.
            */
            void onCartImageButtonClick();
            /**
            * This is the onCheckoutButtonClick.
            */
            void onCheckoutButtonClick();
            }
            }
