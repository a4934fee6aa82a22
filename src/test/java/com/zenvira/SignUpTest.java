package com.zenvira;

import static com.zenvira.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.widget.TextView;

import com.zenvira.Activities.MainActivity;
import com.zenvira.Activities.SignInActivity;
import com.zenvira.Activities.SignUpActivity;
import com.zenvira.Receivers.SmsDeliveredReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Sign-up, the SMS code's verification, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** The phone's SMS store, newest first. */
    public static class Inbox extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates sees what the test wrote;
         * delivered clears it before each fill.
         */
        static final List<String> BODIES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order. Every body becomes a row from the
            // same sender, in list order, so the list's first entry stands as the newest message.
            MatrixCursor messages = new MatrixCursor(new String[]{"address", "body"});
            for (String body : BODIES) {
                messages.addRow(new Object[]{"0412345678", body});
            }
            return messages;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The Firebase map outlives each test, so a leftover user would break the size and null
        // checks below.
        firebase().clear();
    }

    private SignUpActivity signUp(String name, String phoneNumber, String email, String password) {
        // Fields are filled after startup and then the button is clicked, so any checks in
        // onCreate see empty fields.
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        ((TextView) signUp.findViewById(R.id.nameEditText)).setText(name);
        ((TextView) signUp.findViewById(R.id.phoneNumberEditText)).setText(phoneNumber);
        ((TextView) signUp.findViewById(R.id.emailEditText)).setText(email);
        ((TextView) signUp.findViewById(R.id.passwordEditText)).setText(password);
        signUp.findViewById(R.id.signUpButton).performClick();
        return signUp;
    }

    private ShadowSmsManager sms() {
        return shadowOf(SmsManager.getDefault());
    }

    @Test
    public void signUpSavesTheDetailsAndTextsTheCode() throws Exception {
        // An empty email alone must block everything: a toast, no SMS and no code saved.
        signUp("Ann", "0412345678", "", "secret");
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());
        assertNull(sms().getLastSentTextMessageParams());
        assertFalse(preferences.contains("code"));

        signUp("Ann", "0412345678", "ann@example.com", "secret");
        String code = preferences.getString("code", "");
        // The code is exactly four digits; the delivered tests build inbox messages from it.
        assertTrue(code.matches("\\d{4}"));
        assertEquals("Ann", preferences.getString("name", ""));
        assertEquals("0412345678", preferences.getString("phoneNumber", ""));
        assertEquals("ann@example.com", preferences.getString("email", ""));
        assertEquals("secret", preferences.getString("password", ""));
        ShadowSmsManager.TextSmsParams sent = sms().getLastSentTextMessageParams();
        assertEquals("0412345678", sent.getDestinationAddress());
        // The message ends with ": " and the code, the same form the inbox bodies below use.
        assertTrue(sent.getText().endsWith(": " + code));
        // The delivery PendingIntent must target SmsDeliveredReceiver, the receiver that
        // delivered() broadcasts to by hand.
        assertEquals(SmsDeliveredReceiver.class.getName(),
                shadowOf(sent.getDeliveryIntent()).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void registeredUserIsSentToSignIn() {
        // Any saved dbRef makes SignUpActivity forward to sign-in and finish while it starts.
        preferences.edit().putString("dbRef", "user-1").commit();
        SignUpActivity signUp = start(SignUpActivity.class, new Intent());
        assertEquals(SignInActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertTrue(signUp.isFinishing());
    }

    private void delivered(int resultCode, String... inbox) {
        // Registers Inbox under the "sms" authority, so queries to that authority during the
        // broadcast reach the test's list.
        Robolectric.setupContentProvider(Inbox.class, "sms");
        Inbox.BODIES.clear();
        Inbox.BODIES.addAll(Arrays.asList(inbox));
        // The ordered broadcast's initial code stands in for the delivery result, so the
        // receiver's result code is whatever the test passes, such as RESULT_OK or
        // RESULT_CANCELED.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(
                new Intent(RuntimeEnvironment.getApplication(), SmsDeliveredReceiver.class),
                null, null, null, resultCode, null, null);
        idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deliveredCodeRegistersTheUser() throws Exception {
        signUp("Ann", "0412345678", "ann@example.com", "secret");
        String code = preferences.getString("code", "");
        // The newest message carries no code and the next one does, yet the user is still
        // registered.
        delivered(Activity.RESULT_OK, "Reminder:", "Your verification code is: " + code);

        Map<String, Object> users = (Map<String, Object>) firebase().get("users");
        assertEquals(1, users.size());
        // There is exactly one entry, keyed by the push key.
        String key = users.keySet().iterator().next();
        Map<String, Object> user = (Map<String, Object>) users.get(key);
        assertEquals("Ann", user.get("name"));
        assertEquals("0412345678", user.get("phone_number"));
        assertEquals("ann@example.com", user.get("email"));
        // The password is stored as Base64 PBKDF2WithHmacSHA1 with 10000 iterations and a 256-bit
        // key, with its salt in password_salt. Recomputing it here pins all four parameters.
        byte[] salt = Base64.getDecoder().decode((String) user.get("password_salt"));
        byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec("secret".toCharArray(), salt, 10000, 256)).getEncoded();
        assertEquals(Base64.getEncoder().encodeToString(hash), user.get("password"));
        // dbRef must be the same key the user was pushed under.
        assertEquals(key, preferences.getString("dbRef", ""));
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOrUndeliveredCodeRegistersNobody() throws Exception {
        // The code is preset directly, without signing up, so only the inbox decides.
        preferences.edit().putString("code", "1234").commit();
        // The newest coded message has 4321 and the oldest has the right 1234. With the test
        // above, this expects the newest message carrying a code to decide, so the older match
        // does not count.
        delivered(Activity.RESULT_OK, "Your verification code is: 4321", "Hi", "Your verification code is: 1234");
        assertNull(firebase().get("users"));
        assertFalse(preferences.contains("dbRef"));
        // Null here means no activity was started at all.
        assertNull(nextActivity());

        // A failed delivery shows the toast and writes nothing, even when the inbox holds the
        // right code.
        delivered(Activity.RESULT_CANCELED, "Your verification code is: 1234");
        assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
        assertNull(firebase().get("users"));
    }

    @Test
    public void signInNeedsTheSavedPassword() {
        // Only this preference is set; no dbRef or Firebase user is needed to sign in.
        preferences.edit().putString("password", "secret").commit();
        SignInActivity signIn = start(SignInActivity.class, new Intent());
        ((TextView) signIn.findViewById(R.id.password)).setText("wrong");
        signIn.findViewById(R.id.sign_in_button).performClick();
        // A wrong password starts nothing; it does not open another screen.
        assertNull(nextActivity());
        ((TextView) signIn.findViewById(R.id.password)).setText("secret");
        signIn.findViewById(R.id.sign_in_button).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }
}
