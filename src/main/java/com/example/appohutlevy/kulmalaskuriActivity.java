package com.example.appohutlevy;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class kulmalaskuriActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    EditText editKulma,editSade,editPaksuus, editkanttiA, editkanttiB;
    Button button2;
    TextView textTaitosnum;

    int LasketutKulmat; // montako kulmaa lasketaan tähänastisen koodin mukaan, jos tätä ei käytä koodin silmukassa homma jumahtaa tähän kyseiseen näkymään
    int kulmienmaara; // kuinka monta kulmaa lasketaan kyseisenä ruutuna aiemmassa näkymässä kertoo

    AlertDialog alertd;
    AlertDialog.Builder builder;
    ImageView image;

    Double sade;
    Double kulma;
    Double paksuus;
    Double kanttiA;
    Double kanttiB;

    // Kylkilaskennan kulmaosiot
    Double korjausarvo;
    Double kerroin;
    Double yKerroin;
    Double pituus;

    //melko mielenkiintoinen veruke millä saadaan siirrettyä jotain olio asiaa näkymästä toiseen
    String tulokset = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kulmalaskuri);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        image=new ImageView(this);
        builder=new AlertDialog.Builder(this);
        builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertd=builder.create();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); // Tarpeen vain aiemmin määritellyn kulmien määrän vuoksi


        // hiukan turhan pitkää listaa edittextejä ja kokonaislukuja
        textTaitosnum =  findViewById(R.id.textKulmaNum);
        button2 = findViewById(R.id.button2);
        editKulma = findViewById(R.id.editkulma);
        editSade = findViewById(R.id.editsade);
        editPaksuus = findViewById(R.id.editpaksuus);
        editkanttiA = findViewById(R.id.editkanttiA);
        editkanttiB = findViewById(R.id.editkanttiB);
        kulmienmaara = sharedPref.getInt("TaitostenMaara",0);
        // The counter is 1-based because it is both shown to the user and compared against
        // kulmienmaara.
        LasketutKulmat=1; // tällä määrälä varmistetaan käyttäjän syötteitä ei ole rajoitettu, hän saa määrätä kuinka monta kulmaa taitos kokonaisuudessaan koostuu
        textTaitosnum.setText("Anna kulma numero " + LasketutKulmat + " tiedot");

        // TODO Alustus loput

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A calculation runs only when all five fields hold numbers. Otherwise nothing
                // changes and a Snackbar asks the user to fill them in.
                if(editSade.getText().length() > 0 && editKulma.getText().length() > 0 && editPaksuus.getText().length() > 0 && editkanttiA.getText().length() > 0 && editkanttiB.getText().length() > 0) {
                    try {
                        sade = Double.parseDouble(editSade.getText().toString());
                        kulma = Double.parseDouble(editKulma.getText().toString());
                        paksuus = Double.parseDouble(editPaksuus.getText().toString());
                        kanttiA = Double.parseDouble(editkanttiA.getText().toString());
                        kanttiB = Double.parseDouble(editkanttiB.getText().toString());
                    } catch (NumberFormatException e) {
                        // esim. pelkkä "." tai "-" ei ole luku: kysytään uudelleen, mitään ei muuteta
                        Snackbar.make(v, "Täytä kaikki kohdat", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                        return;
                    }

                    // Kylkiosion koodi
                    korjausarvo=0.0;
                    double k = 0.65; // Vakiokerroin, arvo tulisi muuttaa laskentalauseen kautta riippuen materiaalin ominaisuuksista
                    // Unlike Kulma.laske, the log term has weight 0.5 here. For example, sade 2
                    // and paksuus 1 give 0.5·log10(2) + 0.65 ≈ 0.8005.
                    kerroin = (0.5 * Math.log10(sade/paksuus)) + (k);
                    yKerroin = (Math.PI / 4.0) * kerroin;

                    // nollakulmaa tuskin tarvitsee ottaa mukaan tarkistukseen
                    if(0.0 < kulma) {
                        if(kulma <= 90.0) {
                            // Worked example with sade 2, paksuus 1, kulma 90 and kerroin 0.8005:
                            // 0.5·π·(2 + 0.5·0.8005) ≈ 3.770, minus (2+1)·2 = 6, gives about
                            // -2.230.
                            korjausarvo = (((180.0 - kulma) / 180.0) * Math.PI * (sade + (paksuus / 2.0) * kerroin)) - ((sade + paksuus) * 2.0);
                        }else if(90.0 < kulma && kulma <= 165.0) {
                            // Between 90 and 165 degrees the subtracted term is scaled by tan((180
                            // − kulma)/2). At 120 degrees that factor is tan 30° ≈ 0.577.
                            korjausarvo = (((180.0 - kulma) / 180.0) * Math.PI * (sade + (paksuus / 2.0) * kerroin)) - ((sade + paksuus) * 2.0) * Math.tan(Math.toRadians(180.0 - kulma) / 2.0);
                        }else if(165.0 < kulma && kulma <= 180.0) {
                            korjausarvo = 0.0;
                        }
                    }

                    //Serialisointi tuloksista
                    DecimalFormat numberFormat = new DecimalFormat("#.###");
                    // tulokset keeps growing across clicks. DecimalFormat "#.###" keeps at most
                    // three decimals, e.g. 0.80051 becomes "0.801".
                    tulokset = tulokset + "Kulman numero " + LasketutKulmat +  " tulokset:" + "\n" + "K-kerroin: " + numberFormat.format(kerroin) + "\n" +"Y-kerroin: " + numberFormat.format(yKerroin) + "\n" + "Korjausarvo: " + numberFormat.format(korjausarvo) + "\n" + "\n";

                    //Clearoidaan ruudut ettei käyttäjän tarvitse poistaa vanhoja arvoja
                    editSade.setText("");
                    editKulma.setText("");
                    // kanttiB moves into the kanttiA field, so the next angle starts from the
                    // flange shared with this one.
                    editkanttiA.setText(editkanttiB.getText());
                    editkanttiB.setText("");

                    // TODO: Gotta check if this works, is the todo still current?
                    if (LasketutKulmat == 1) {
                        // Only the first angle adds kanttiA. Later angles add only kanttiB and
                        // korjausarvo, so editing the kanttiA field after the first angle does not
                        // change pituus.
                        pituus = kanttiA + kanttiB + korjausarvo;
                    }
                    // Piteäisi kyllä varmistaa toimiiko, korvaa oikeastaan noi edelliset failitarkistukset muuten
                    if (LasketutKulmat >= 2) {
                        pituus = pituus + (kanttiB + korjausarvo);
                    }

                    // LasketutKulmat starts at 1, so a kulmienmaara of 0 (preference missing) or 1
                    // ends the run on the first valid click.
                    if (LasketutKulmat >= kulmienmaara) {
                        tulokset = tulokset + "Oikaistu pituus: " + numberFormat.format(pituus) + "\n";

                        // Heitetään lista taitosten numeroista sekä laskennasta saadut serilaisoidut arvot tuloksetActivityyn
                        // Tulisi muuttaa luomaan hashmap
                        SharedPreferences.Editor editor = sharedPref.edit();
                        // tuloksetActivity reads the results from the "tulokset" key. commit
                        // writes synchronously, so the value is stored before that activity
                        // starts.
                        editor.putString("tulokset", tulokset);
                        editor.commit();

                        Intent intent = new Intent(kulmalaskuriActivity.this, tuloksetActivity.class);
                        startActivityForResult(intent, 1);
                        // finish() does not return, so the counter update below still runs on this
                        // closing activity.
                        finish();
                    }

                    //Siirrytään seuravaan käsiteltävään kulmaan
                    LasketutKulmat = LasketutKulmat + 1;
                    textTaitosnum.setText("Anna kulma numero " + LasketutKulmat + " tiedot");

                    // TODO Toimiiko? Just nyt jo olisi koodin saanut jonkinlaiset itsetestit uumaan
                }
                else{
                    Snackbar.make(v, "Täytä kaikki kohdat", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });



        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }
    /**
     * The same dialog and ImageView are reused for every drawer image. An exception while showing
     * the dialog is only printed.
     */
    public void popup() {
        try{

            alertd.setView(image);
            alertd.show();
        }catch(Exception e){
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.kulmalaskuri, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each drawer item puts its own image into the shared ImageView before showing the dialog.
        if (id == R.id.nav_camera) {
            image.setImageResource(R.drawable.standardid);
            popup();

        } else if (id == R.id.nav_gallery) {
            image.setImageResource(R.drawable.havainnekuva_original);
            popup();


        } else if (id == R.id.nav_slideshow) {
            image.setImageResource(R.drawable.kaavat);
            popup();

        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
