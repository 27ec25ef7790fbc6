/*
 * Robolectric tests for the angle screen, which is set up for two angles. Each submission through
 * button2 adds that angle's coefficients to tulokset, carries kanttiB over into kanttiA and
 * advances the angle label. The last submission saves the text under "tulokset", starts
 * tuloksetActivity and finishes. The tests also cover rejected input, drawer items that open image
 * dialogs, back-press order and the settings menu.
 */
package com.example.appohutlevy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class kulmalaskuriActivityTest {

    kulmalaskuriActivity activity;

    @Before
    public void kaksiKulmaa() {
        // The count is written before setupActivity, so it is already stored when the activity is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("TaitostenMaara", 2).commit();
        activity = Robolectric.setupActivity(kulmalaskuriActivity.class);
    }

    /**
     * Fills all five fields and clicks button2, so each call counts as one submission.
     */
    void syota(String kulma, String sade, String paksuus, String kanttiA, String kanttiB) {
        activity.editKulma.setText(kulma);
        activity.editSade.setText(sade);
        activity.editPaksuus.setText(paksuus);
        activity.editkanttiA.setText(kanttiA);
        activity.editkanttiB.setText(kanttiB);
        activity.button2.performClick();
    }

    @Test
    public void kaksiKulmaaLasketaanJaTuloksetAvataan() {
        syota("90", "2", "1", "50", "40");

        // After angle 1, tulokset holds that angle's coefficients and kanttiA has taken the
        // previous kanttiB value "40". The label moves to angle 2, and no activity is started yet
        // because one angle remains.
        assertTrue(activity.tulokset.contains("K-kerroin: 0.801\nY-kerroin: 0.629\nKorjausarvo: -2.23\n"));
        assertEquals("40", activity.editkanttiA.getText().toString());
        assertEquals("Anna kulma numero 2 tiedot", activity.textTaitosnum.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only the angle, radius and kanttiB change. Thickness "1" and the carried-over kanttiA
        // "40" stay in place.
        activity.editKulma.setText("120");
        activity.editSade.setText("2");
        activity.editkanttiB.setText("30");
        activity.button2.performClick();

        String tallennettu = PreferenceManager.getDefaultSharedPreferences(activity).getString("tulokset", "");
        // Angle 2 gets the same K and Y coefficients as angle 1 but a different correction, −0.951
        // instead of −2.23.
        assertTrue(tallennettu.contains("Kulman numero 2 tulokset:\nK-kerroin: 0.801\nY-kerroin: 0.629\nKorjausarvo: -0.951\n"));
        assertTrue(tallennettu.endsWith("Oikaistu pituus: 116.82\n"));
        Intent seuraava = shadowOf(activity).getNextStartedActivity();
        assertEquals(tuloksetActivity.class.getName(), seuraava.getComponent().getClassName());
        // After the last angle, the activity starts the results screen and also finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tyhjaKenttaEiMuutaMitaan() {
        syota("90", "2", "1", "50", "");
        // The looper is drained so the snackbar view exists and its text can be looked up.
        shadowOf(Looper.getMainLooper()).idle();

        TextView viesti = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Täytä kaikki kohdat", viesti.getText().toString());
        assertEquals("", activity.tulokset);
        // A rejected submission must not carry kanttiB into kanttiA or advance the angle label.
        assertEquals("50", activity.editkanttiA.getText().toString());
        assertEquals("Anna kulma numero 1 tiedot", activity.textTaitosnum.getText().toString());

        // pelkkä desimaalipiste ei ole luku: sama viesti, eikä mikään muutu
        syota("90", ".", "1", "50", "40");
        assertEquals("", activity.tulokset);
        // This time kanttiB keeps "40" instead of being cleared or moved.
        assertEquals("40", activity.editkanttiB.getText().toString());
        assertEquals("Anna kulma numero 1 tiedot", activity.textTaitosnum.getText().toString());
    }

    // Robolectric ei piirrä näkymiä, joten valikon liukuminen ajetaan ruutu kerrallaan käsin
    void ajaAnimaatio(DrawerLayout drawer) {
        // Runs 1 s of simulated time in 20 ms steps, calling computeScroll each step to move the
        // drawer's scroller. The last idle() then runs any callbacks still pending.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void valikonKohtaNayttaaOmanKuvansaJaSulkeeValikon() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // kohdat and kuvat are paired by index, so each menu item must show the drawable at the
        // same position.
        int[] kohdat = {R.id.nav_camera, R.id.nav_gallery, R.id.nav_slideshow};
        int[] kuvat = {R.drawable.standardid, R.drawable.havainnekuva_original, R.drawable.kaavat};

        for (int i = 0; i < kohdat.length; i++) {
            // The drawer is opened without animation so it is open at once; only the closing slide
            // has to be driven.
            drawer.openDrawer(GravityCompat.START, false);
            nav.getMenu().performIdentifierAction(kohdat[i], 0);
            ajaAnimaatio(drawer);

            assertTrue(activity.alertd.isShowing());
            // getCreatedFromResId reveals which drawable resource the dialog's image view was
            // given.
            assertEquals(kuvat[i], shadowOf(activity.image.getDrawable()).getCreatedFromResId());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // The dialog is dismissed so the next item starts with no dialog showing.
            activity.alertd.dismiss();
        }
    }

    @Test
    public void takaisinSulkeeEnsinValikon() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // With the drawer open, the first back press only closes it. The second press, with the
        // drawer closed, finishes the activity.
        activity.onBackPressed();
        ajaAnimaatio(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asetuksetValikossa() {
        // Idling the looper lets the options menu be inflated onto the toolbar before it is
        // queried.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        assertNotNull(toolbar.getMenu().findItem(R.id.action_settings));
        // performIdentifierAction returns true only when the item is handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));
    }
}
