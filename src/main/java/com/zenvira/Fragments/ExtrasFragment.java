/*
 * Lists the topics from MenuItemArrays through a TopicsAdapter, so the user can tick extras and
 * choose their sides. On add-to-cart it sends the adapter's summary text, the typed note, the
 * weighted topic count and the "type" argument to the host Activity. onAttach makes the host
 * implement ExtrasFragmentInteractionListener before any click can arrive.
 */
package com.zenvira.Fragments;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvira.Adapters.TopicsAdapter;
import com.zenvira.R;
import com.zenvira.Utils.MenuItemArrays;

public class ExtrasFragment extends Fragment implements View.OnClickListener {

    EditText notesEditText;
    private ExtrasFragmentInteractionListener listener;
    private TopicsAdapter adapter;

    public ExtrasFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_extras, container, false);
        ListView extrasListView = (ListView) rootView.findViewById(R.id.extrasListView);
        Button addToCartButton = (Button) rootView.findViewById(R.id.addToCartButton);
        notesEditText = (EditText) rootView.findViewById(R.id.notesEditText);
        // The adapter writes the user's choices into the list given here, and the summary and
        // count sent below are read from that list.
        adapter = new TopicsAdapter(getActivity(), MenuItemArrays.getTopics());
        extrasListView.setAdapter(adapter);
        addToCartButton.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ExtrasFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement ExtrasFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addToCartButton:
                // The count weighs one-sided extras as 0.5, so two one-sided extras and one full
                // extra give 2.0. Bundle.getInt reads a missing "type" as 0.
                listener.onAddToCartButtonClick(adapter.getSelectedTopics(),notesEditText.getText().toString(),
                        adapter.getTopicsCount(), getArguments().getInt("type"));
                break;
        }
    }

    public interface ExtrasFragmentInteractionListener {
        void onAddToCartButtonClick(String extras, String notes, double topicsCount, int type);
    }
}
