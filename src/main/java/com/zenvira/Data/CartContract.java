/*
 * Names the cart table, its columns and the content URI through which the adapters and fragments
 * query and delete cart rows. The URI joins the authority and the table name, so both must match
 * what the provider handles.
 */
package com.zenvira.Data;

import android.net.Uri;

public class CartContract {
    public final static String AUTHORITY = "com.zenvira.Providers.CartProvider";
    public static class Items {
        public static final String TABLE_NAME = "cart";
        public static final String _ID = "_id";
        public static final String NAME = "name";
        public static final String DETAILS = "details";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String SIZE = "size";
        public static final String NOTE = "note";
        public static final String EXTRAS = "extras";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    }
}
