/*
 * Collects the sign-up fields, stores them in the default SharedPreferences together with a random
 * four-digit code, and texts that code to the typed number. The SMS carries a delivery
 * PendingIntent aimed at SmsDeliveredReceiver. On later launches, a "dbRef" key in the same
 * preferences skips the form and opens SignInActivity. Those preferences are the only state shared
 * with the receiver, so the code has to be written before the SMS can come back.
 */
package com.zenvira.Activities;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvira.R;
import com.zenvira.Receivers.SmsDeliveredReceiver;

import java.util.Random;

/**
 * The launcher. A new user signs up here: the details and a 4-digit code are saved, and the code
 * is sent by SMS to the given number. SmsDeliveredReceiver registers the user once that SMS, with
 * the code, is in the inbox; from then on the launcher opens SignInActivity.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bound in onCreate only when the form is shown; onClick reads them, which is sound because
     * the button that calls it exists only in that case.
     */
    private EditText nameEditText, phoneNumberEditText, emailEditText, passwordEditText;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // SmsDeliveredReceiver saves dbRef once the user is registered
        if (sharedPreferences.contains("dbRef")) {
            startActivity(new Intent(this, SignInActivity.class));
            // Finishing and returning here skips setContentView and the view lookups for a user
            // who is already registered.
            finish();
            return;
        }
        setContentView(R.layout.activity_sign_up);

        nameEditText = (EditText) findViewById(R.id.nameEditText);
        phoneNumberEditText = (EditText) findViewById(R.id.phoneNumberEditText);
        emailEditText = (EditText) findViewById(R.id.emailEditText);
        passwordEditText = (EditText) findViewById(R.id.passwordEditText);
        Button signUpButton = (Button) findViewById(R.id.signUpButton);

        signUpButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = nameEditText.getText().toString();
        String phoneNumber = phoneNumberEditText.getText().toString();
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        if (name.isEmpty() || phoneNumber.isEmpty() || email.isEmpty() || password.isEmpty()) {
            Toast.makeText(this, "Please fill in all the fields", Toast.LENGTH_SHORT).show();
            return;
        }
        // nextInt(9000) yields 0 to 8999, so the code is always 1000 to 9999 and four digits long:
        // 0 gives "1000", 8999 gives "9999".
        String code = String.valueOf(1000 + new Random().nextInt(9000));

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("name", name);
        editor.putString("phoneNumber", phoneNumber);
        editor.putString("email", email);
        editor.putString("password", password);
        editor.putString("code", code);
        // commit writes synchronously, so the code is stored before the SMS is sent and before any
        // delivery broadcast can read it back.
        editor.commit();

        // SmsDeliveredReceiver takes the code from after the last ": "
        PendingIntent deliveredIntent = PendingIntent.getBroadcast(this, 0,
                new Intent(this, SmsDeliveredReceiver.class), 0);
        // The sent-intent is null, so no callback reports whether sending failed; only the
        // delivery report reaches the receiver.
        SmsManager.getDefault().sendTextMessage(phoneNumber, null,
                "Your verification code is: " + code, null, deliveredIntent);
    }
}
