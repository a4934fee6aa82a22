/*
 * Handles the result broadcast for a sent verification SMS and, when sending succeeded, completes
 * sign-up. On RESULT_OK it scans up to two messages from the SMS inbox, takes the text after the
 * last colon of each body, and compares it with the "code" saved in default SharedPreferences. On
 * a match it pushes a new record under "users" in Firebase, built from the name, phone number,
 * email and password held in those preferences. It then saves the new record's key as "dbRef" and
 * opens MainActivity. RESULT_CANCELED only shows a toast.
 */
package com.zenvira.Receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.SmsMessage;
import android.util.Base64;
import android.widget.Toast;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.zenvira.Activities.MainActivity;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class SmsDeliveredReceiver extends BroadcastReceiver {
        /**
         * This is the onReceive method.
         * @param context context
         * @param intent intent
         */
        @Override
        public void onReceive(Context context, Intent intent) {
        // getResultCode carries the outcome set for this broadcast by its sender.
        switch (getResultCode()) {
        case Activity.RESULT_OK:
        ArrayList<String> smsList = new ArrayList<>();
        Uri uriSMSURI = Uri.parse("content://sms/inbox");
        Cursor cur = context.getContentResolver().query(uriSMSURI,
        null, null, null,
        null);
        SharedPreferences sharedPreferences = PreferenceManager.
        getDefaultSharedPreferences(context);
        // Reads at most two rows; a null or exhausted cursor skips that iteration.
        for (int i = 0; i < 2; i++) {// check at most 2 sms
        if (cur != null && cur.moveToNext()) {
        String address = cur.getString(cur.getColumnIndex("address"));
        String body = cur.
        getString(cur.getColumnIndexOrThrow("body"));
        int indexOfColon = body.lastIndexOf(':');
        // Starts two characters after the last colon, skipping the colon and a following space.
        // For example, in "code: 4821" the colon is at index 4, so the code starts at 6 and is
        // "4821". Math.min keeps the start within the body when it ends right after the colon.
        String code = body.substring(Math.min(indexOfColon + 2, body.length()));
        if (code.equals(sharedPreferences.getString("code", ""))) {
        // push() creates a child with a new unique key, so each match adds a separate user record.
        DatabaseReference databaseReference  =
        FirebaseDatabase.getInstance().getReference("users").push();
        databaseReference.child("name").setValue(
        sharedPreferences.getString("name", ""));
        databaseReference.child("phone_number").setValue(
        sharedPreferences.getString("phoneNumber", ""));
        databaseReference.child("email").setValue(
        sharedPreferences.getString("email", ""));
        // Sixteen fresh random bytes per record. The salt is stored beside the hash so the same
        // hash can be recomputed from a password later.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        databaseReference.child("password_salt").setValue(Base64.encodeToString(salt, Base64.NO_WRAP));
        databaseReference.child("password").setValue(
        hash(sharedPreferences.getString("password", ""), salt));
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // commit writes synchronously, so the key is saved before MainActivity starts.
        editor.putString("dbRef", databaseReference.getKey());
        editor.commit();
        Intent it = new Intent(context, MainActivity.class);
        // A receiver's context is not an activity, so starting one needs FLAG_ACTIVITY_NEW_TASK.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
        }
        }
        }
        // The cursor is closed after the loop, whether or not a code matched.
        if (cur != null) {
        cur.close();
        }
        break;
        case Activity.RESULT_CANCELED:
        Toast.makeText(context, "SMS not delivered", Toast.LENGTH_SHORT).show();
        break;
        }
        Bundle extras = intent.getBundleExtra("");
        // Runs only if the intent carries this bundle: the first PDU is decoded and the last four
        // characters of its body are shown as a toast.
        if (extras != null) {
        Object[] smsExtra = (Object[]) extras.get("pdus");
        SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsExtra[0]);
        String message = sms.getMessageBody().substring(sms.getMessageBody().length() - 4);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        }

        /**
         * The user record keeps the password only as this PBKDF2 hash with its salt, both in Base64.
         */
        private static String hash(String password, byte[] salt) {
        try {
        // 10000 iterations and a 256-bit output give 32 bytes, encoded as 44 Base64 characters
        // without line breaks.
        return Base64.encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(
        new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
        // Rethrown as an unchecked exception, so onReceive needs no throws clause for the checked
        // security exceptions.
        throw new IllegalStateException(e);
        }
        }

        }
