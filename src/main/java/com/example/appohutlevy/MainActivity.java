/*
 * Start screen for the angle calculator. When the button is pressed with a non-empty field, it
 * parses the field as an int and stores it under "TaitostenMaara" in the default shared
 * preferences. It then starts kulmalaskuriActivity. With an empty field it only shows a snackbar,
 * and nothing is stored or started.
 */
package com.example.appohutlevy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Aloitusnäkymä: kysyy montako kulmaa lasketaan ja avaa kulmalaskuriActivityn.
 */
public class MainActivity extends AppCompatActivity {

    EditText editTaitostenMaara;
    Button buttonAloita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        editTaitostenMaara = findViewById(R.id.editTaitostenMaara);
        buttonAloita = findViewById(R.id.buttonAloita);

        buttonAloita.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the text is handed straight to Integer.parseInt.
                if (editTaitostenMaara.getText().length() > 0) {
                    // kulmalaskuriActivity lukee kulmien määrän tästä avaimesta
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("TaitostenMaara", Integer.parseInt(editTaitostenMaara.getText().toString()));
                    // commit() writes synchronously, so the count is already stored when the next
                    // line launches kulmalaskuriActivity.
                    editor.commit();

                    Intent intent = new Intent(MainActivity.this, kulmalaskuriActivity.class);
                    startActivity(intent);
                }
                else{
                    Snackbar.make(v, "Täytä kaikki kohdat", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
    }
}
