/*
 * Admits the user to MainActivity only when the typed password equals the one kept in the default
 * shared preferences under the key password.
 */
package com.zenvira.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvira.R;

public class SignInActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText passwordEditText;
    private SharedPreferences sharedPreferences;

    /**
     * @param savedInstanceState
     * If non-null, then it is built from data the activity was most recently supplied in onSaveInstanceState(Bundle).
     * Otherwise, it is null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Button signInButton = (Button) findViewById(R.id.sign_in_button);
        passwordEditText = (EditText) findViewById(R.id.password);

        // The activity itself is the click listener, so onClick below runs for the sign-in button.
        signInButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The typed text must equal the stored value exactly, case included; on a mismatch nothing
        // happens, with no message shown and the field left as typed.
        if (passwordEditText.getText().toString().equals(sharedPreferences.getString("password", ""))) {
            Intent intent = new Intent(SignInActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
}
