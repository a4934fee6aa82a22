/*
 * Serves one SQLite table through the ContentProvider API. The uri argument is never inspected, so
 * every query, insert, delete and update goes to CartContract.Items.TABLE_NAME. Reads use the
 * readable database and writes the writable one, and each write then calls notifyChange.
 */
package com.zenvira.Providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zenvira.Data.CartContract;
import com.zenvira.Data.DbOpenHelper;

/**
 * Serves the cart table of DbOpenHelper at CartContract.Items.CONTENT_URI. Every change notifies
 * that URI, and every cursor watches it, so loaders on the cart reload.
 */
public class CartProvider extends ContentProvider {

    private DbOpenHelper dbOpenHelper;

    @Override
    public boolean onCreate() {
        // Returning true reports a successful start; the database itself opens on the first
        // getReadableDatabase or getWritableDatabase call.
        dbOpenHelper = new DbOpenHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = dbOpenHelper.getReadableDatabase().query(CartContract.Items.TABLE_NAME,
                projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the cursor on the content URI so that notifyChange from any write marks it
        // stale and observing loaders requery.
        cursor.setNotificationUri(getContext().getContentResolver(), CartContract.Items.CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // SQLiteDatabase.insert returns -1 on failure, which would give a URI ending in /-1;
        // notifyChange runs either way.
        long id = dbOpenHelper.getWritableDatabase().insert(CartContract.Items.TABLE_NAME, null,
                contentValues);
        notifyChange();
        return ContentUris.withAppendedId(CartContract.Items.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A null selection deletes every row, which is how placeOrder empties the cart.
        int count = dbOpenHelper.getWritableDatabase().delete(CartContract.Items.TABLE_NAME,
                selection, selectionArgs);
        notifyChange();
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String selection,
                      String[] selectionArgs) {
        int count = dbOpenHelper.getWritableDatabase().update(CartContract.Items.TABLE_NAME,
                contentValues, selection, selectionArgs);
        notifyChange();
        return count;
    }

    private void notifyChange() {
        // A null observer means every registered observer of the URI is told.
        getContext().getContentResolver().notifyChange(CartContract.Items.CONTENT_URI, null);
    }
}
