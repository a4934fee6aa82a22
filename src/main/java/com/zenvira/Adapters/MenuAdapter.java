/*
 * Adapts a list of MenuItem to a ListView, inflating one menu_list_item row per element that shows
 * the item's name and details, with the position used as the id.
 */
package com.zenvira.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvira.MenuItem;
import com.zenvira.R;

import java.util.ArrayList;

/**
 * Backs a menu list. Each row shows the item's name and details.
 */
public class MenuAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference as passed in, so getCount and getItem follow later changes to the caller's
     * list.
     */
    private ArrayList<MenuItem> items;

    public MenuAdapter(Context context, ArrayList<MenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused and only a null one is inflated; both texts are set on every
        // call, so a reused row never keeps another item's name.
        if (view == null) {
            // The context must be an Activity, or this cast throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.menu_list_item, viewGroup, false);
        }
        TextView name = (TextView) view.findViewById(R.id.itemNameTextView);
        TextView details = (TextView) view.findViewById(R.id.itemDetailsTextView);
        name.setText(getItem(position).getName());
        details.setText(getItem(position).getDetails());
        return view;
    }
}
