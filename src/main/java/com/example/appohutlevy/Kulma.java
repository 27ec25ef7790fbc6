package com.example.appohutlevy;

// TODO: Do something with the alpha and beta values, figure out how to use them

public class Kulma {
    // double pituus = kaikkien kulmien ja kanttiarvojen summa, niin kauan kuin lasketaan yhden päällekkäisten kulmien ohutlevyn arvoja
    // mutta kun lasketaan useaa taitosta varten lyhennettyjen kylkien pituudet niin lisätään kutakin eri kulmaa muut siinä taitoksessa olevat kanttiarvot
    public Kulma(double p, double k, double y){
        kerroin = k;
        pituus = p;
        yKerroin = y;
    }
    double kerroin;

    double yKerroin;
    double pituus;

    //TODO Understand the alpha and beta parts and figure out how to use
    double alpha;
    double beta;

    public Kulma laske(double sade, double kulma, double paksuus, double kantta, double kantta2){

        double k = 0.65; // Vakiokerroin, arvo tulisi muuttaa laskentalauseen kautta riippuen materiaalin ominaisuuksista
        // logaritmitermin painokerroin on tässä nolla
        double jousiKerroin = (Math.log10(sade/paksuus) * 0.0) + k;
        double y = (Math.PI / 4.0) * jousiKerroin;
        double korjausarvo = 0.0;

        // nollakulmaa tuskin tarvitsee ottaa mukaan
        if(0.0 < kulma) {
            if(kulma <= 90.0) {
            korjausarvo = (((180.0 - kulma) / 180.0) * Math.PI * (sade + (paksuus / 2.0) * jousiKerroin)) - ((sade + paksuus) * 2.0);
            }else if(90.0 < kulma && kulma <= 165.0) {
                korjausarvo = (((180.0 - kulma) / 180.0) * Math.PI * (sade + (paksuus / 2.0) * jousiKerroin)) - ((sade + paksuus) * 2.0) * Math.tan(Math.toRadians(180.0 - kulma) / 2.0);
            }else if(165.0 < kulma && kulma <= 180.0) {
                korjausarvo = 0;
            }
        }

        double kokonaisarvo = korjausarvo + kantta + kantta2;
        // Returns a new Kulma and leaves this instance's fields unchanged.
        return new Kulma(kokonaisarvo, jousiKerroin, y);
    }
}
