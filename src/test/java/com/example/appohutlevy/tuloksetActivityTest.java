/*
 * Stores a result string under "tulokset" before creating tuloksetActivity. It then checks that
 * tulosruutu shows exactly that string and that clicking the fab finishes the activity.
 */
package com.example.appohutlevy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class tuloksetActivityTest {

    @Test
    public void naytetaanTallennetutTuloksetJaFabSulkee() {
        // The preference is written before setupActivity, so the text is already stored when the
        // screen is created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("tulokset", "Oikaistu pituus: 116.82\n").commit();
        tuloksetActivity activity = Robolectric.setupActivity(tuloksetActivity.class);

        assertEquals("Oikaistu pituus: 116.82\n", activity.tulosruutu.getText().toString());

        activity.findViewById(R.id.fab).performClick();
        assertTrue(activity.isFinishing());
    }
}
