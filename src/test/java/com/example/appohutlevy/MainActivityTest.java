/*
 * Checks the start screen with Robolectric: an empty field neither stores the count nor starts
 * anything, and a filled field stores the parsed int and starts kulmalaskuriActivity.
 */
package com.example.appohutlevy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void kulmienMaaraTallennetaanJaLaskuriAvataan() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);

        // The field is still empty, so the click must leave the preference key absent and must not
        // queue an Intent.
        activity.buttonAloita.performClick();
        assertFalse(sharedPref.contains("TaitostenMaara"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // "3" must come back as the int 3 under the same key, and the queued Intent must target
        // kulmalaskuriActivity.
        activity.editTaitostenMaara.setText("3");
        activity.buttonAloita.performClick();

        assertEquals(3, sharedPref.getInt("TaitostenMaara", 0));
        Intent seuraava = shadowOf(activity).getNextStartedActivity();
        assertEquals(kulmalaskuriActivity.class.getName(), seuraava.getComponent().getClassName());
    }
}
