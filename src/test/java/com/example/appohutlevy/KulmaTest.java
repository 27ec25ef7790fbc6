/*
 * Tests Kulma.laske, which returns a new Kulma whose pituus, kerroin and yKerroin depend on the
 * angle and the other four arguments, while the receiver keeps its own field values.
 */
package com.example.appohutlevy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class KulmaTest {

    // jousiKerroin on vakio 0.65, koska logaritmitermin paino on nolla
    @Test
    public void laskeKayttaaKulmanMukaistaKaavaa() {
        Kulma kulma = new Kulma(0.0, 0.0, 0.0);

        // At 90°, the expected length is π/2 · 2.325 − 6 · tan(π/4) + 50 + 40, and tan(π/4) = 1
        // gives the − 6.0 term.
        Kulma suora = kulma.laske(2, 90, 1, 50, 40);
        assertEquals(0.5 * Math.PI * 2.325 - 6.0 + 90.0, suora.pituus, 1e-9);
        assertEquals(0.65, suora.kerroin, 1e-9);
        assertEquals(Math.PI / 4.0 * 0.65, suora.yKerroin, 1e-9);

        Kulma tylppa = kulma.laske(2, 120, 1, 50, 40);
        // At 120°, the angle term is π/3 and the tangent term is tan(π/6), which is half of the
        // 60° left over from 180°.
        assertEquals(Math.PI / 3.0 * 2.325 - 6.0 * Math.tan(Math.PI / 6.0) + 90.0, tylppa.pituus, 1e-9);

        // At 170° the expected length is exactly 50 + 40, with no bend correction added.
        assertEquals(90.0, kulma.laske(2, 170, 1, 50, 40).pituus, 1e-9);
    }

    @Test
    public void laskePalauttaaUudenKulmanJaJattaaTamanEnnalleen() {
        Kulma kulma = new Kulma(1.0, 2.0, 3.0);

        Kulma tulos = kulma.laske(2, 90, 1, 50, 40);

        assertNotSame(kulma, tulos);
        assertEquals(1.0, kulma.pituus, 0.0);
        assertEquals(2.0, kulma.kerroin, 0.0);
        assertEquals(3.0, kulma.yKerroin, 0.0);
    }
}
