/*
 * Shows a list of Topic objects as rows, each with a check box to choose the topic and a spinner
 * to choose its side. Every change is written straight back into the items list. Side codes run
 * from 1 to 3 (all, right, left); 0 is treated as unset and becomes 1 when the row is first drawn.
 * After the user has chosen, getSelectedTopics builds a readable summary and getTopicsCount a
 * weighted count, both read from the same list.
 */
package com.zenvira.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.zenvira.R;
import com.zenvira.Topic;

import java.util.ArrayList;

public class TopicsAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Topic> items;

    public TopicsAdapter(Context context, ArrayList<Topic> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Topic getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions.
        return i;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // The cast means the context passed to the constructor must be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(R.layout.extras_list_item, viewGroup, false);
        }
        // A side of 0 would make setSelection below receive -1, so it is raised to 1, which
        // matches the spinner's first entry.
        if (getItem(position).getSide() == 0) {
            Topic topic = getItem(position);
            topic.setSide(1);
            items.set(position, topic);
        }
        CheckBox topicCheckBox = (CheckBox) view.findViewById(R.id.topicCheckBox);
        Spinner topicSpinner = (Spinner) view.findViewById(R.id.topicSpinner);
        topicCheckBox.setText(items.get(position).getName());
        // Listeners are replaced before the widget state is set below. Otherwise a recycled row's
        // old listeners, still bound to its former position, would fire and copy this topic's
        // state into that other topic.
        topicCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Topic topic = getItem(position);
                topic.setChecked(b);
                items.set(position, topic);
            }
        });
        topicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Topic topic = getItem(position);
                // Spinner index i maps to side i + 1; for example, index 2 stores side 3 (left).
                topic.setSide(i + 1);
                items.set(position, topic);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // A reused row still shows its last topic, so it is set from this one.
        topicCheckBox.setChecked(items.get(position).isChecked());
        topicSpinner.setSelection(items.get(position).getSide() - 1);
        return view;
    }

    /**
     * Each checked topic adds "name - side, ", and the final ", " is cut off. For example, checked
     * Olives on side 1 and Ham on side 3 give "Olives - all, Ham - left". With nothing checked,
     * the fixed text below is returned instead.
     */
    public String getSelectedTopics() {
        String topics = "";
        for (Topic tempTopic : items) {
            if (tempTopic.isChecked()) {
                topics += tempTopic.getName() + " - ";
                switch (tempTopic.getSide()) {
                    case 1:
                        topics += "all, ";
                        break;
                    case 2:
                        topics += "right, ";
                        break;
                    case 3:
                        topics += "left, ";
                }
            }
        }
        if (!topics.equals("")) {
            topics = topics.substring(0, topics.length() - 2);
        } else {
            topics = "No extras were selected";
        }
        return topics;
    }

    /**
     * A topic on all sides counts as 1 and one on a single side counts as 0.5, so Olives on all
     * and Ham on left give 1.5. Unchecked topics add nothing.
     */
    public double getTopicsCount() {
        double result = 0;
        for (Topic tempTopic : items) {
            if (tempTopic.isChecked()) {
                switch (tempTopic.getSide()) {
                    case 1:
                        result += 1;
                        break;
                    case 2:
                        result += .5;
                        break;
                    case 3:
                        result += .5;
                }
            }
        }
        return result;
    }
}
