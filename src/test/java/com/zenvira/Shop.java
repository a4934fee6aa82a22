package com.zenvira;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.zenvira.Data.CartContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** What the tests share: the cart, the Firebase stand-in's tree, started activities, dialogs. */
final class Shop {

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setClass replaces any component already in the intent, so callers pass a bare Intent
        // that carries only extras.
        T started = Robolectric.buildActivity(activity, intent.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextActivity() {
        // Each call removes and returns the oldest intent not yet read, or null when none is left,
        // so asserting twice in a row needs two startActivity calls.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Clicks a row of the latest dialog's list. */
    static void choose(int row) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The list's click listener gets row as both the position and the id; the null view means
        // a listener that reads the clicked view would fail.
        dialog.getListView().performItemClick(null, row, row);
        idle();
    }

    static String dialogTitle() {
        // Reads the appcompat title view, so it only works for dialogs built with a title.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    static void addToCart(String name, double price, int quantity, int size, String extras) {
        // These keys must match the cart table's columns. Details are derived from the name and
        // the note is left empty, so tests only choose what affects prices.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("details", name + " details");
        values.put("price", price);
        values.put("quantity", quantity);
        values.put("size", size);
        values.put("extras", extras);
        values.put("note", "");
        RuntimeEnvironment.getApplication().getContentResolver().insert(CartContract.Items.CONTENT_URI, values);
    }

    static Cursor cart() {
        // The rows are ordered by _id, so rows inserted by addToCart come back in insertion order
        // as long as ids grow.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(CartContract.Items.CONTENT_URI, null, null, null, "_id asc");
    }

    /** The stand-in's whole tree; the process keeps one, so tests empty it first. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> firebase() throws Exception {
        // The stub field is found by its name "root". Renaming it there makes this throw
        // NoSuchFieldException.
        Field root = FirebaseDatabase.class.getDeclaredField("root");
        root.setAccessible(true);
        return (Map<String, Object>) root.get(FirebaseDatabase.getInstance());
    }
}
