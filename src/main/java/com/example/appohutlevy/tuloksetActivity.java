/*
 * Shows the multi-line results summary that the calculator screen saves under the "tulokset" key
 * in the default shared preferences before starting this activity, then closes when the floating
 * button is tapped.
 */
package com.example.appohutlevy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class tuloksetActivity extends AppCompatActivity {

    TextView tulosruutu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Luodaan näkymän Activity
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tulokset);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tulosruutu = findViewById(R.id.textView3);

        // Must be the same default preferences file the calculator writes to, or the results text
        // will not be found.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Replaces the default text with the saved results string
        tulosruutu.setText(sharedPref.getString("tulokset", ""));

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The calculator screen already finished itself, so it does not reappear after
                // this.
                finish();
            }
        });
    }
}
