/*
 * Shows the app's main menu as a list built from the ListMenu table, where rows open an exercise
 * screen, an about screen or a store search, and manages a banner ad and an interstitial ad
 * alongside it. onCreate creates both ads, fills a SimpleAdapter from ListMenu and installs the
 * click handler. The click handler shares the interstitial, the banner request and the jumlah
 * counter with admob_interstitial, whose close callback reloads both ads. Back, Up and the exit
 * menu item lead to doExit's confirmation dialog, which also offers sharing; the options menu adds
 * sharing, rating, a store search and exit.
 */
package com.lanvilia.learnenglish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MenuActivity extends AppCompatActivity
{
    /**
     * Each row has five columns: [0] an action key, where "tentang" and "lainnya" mark special
     * rows and "__" means an exercise; [1] the title shown and passed on as v_judul; [2] the
     * subtitle; [3] the drawable name looked up for the icon; [4] the file name passed on as
     * v_namafile. The click handler indexes this array by list position, so the row order here is
     * the on-screen order.
     */
    public String[][] ListMenu = {
            {
                   "__","Verb","Verb (Kata Kerja)",
                    "vocabulary_words","137_kata_kerja"
            },
            {
                    "__","Adjective","Adjective (Kata Sifat)",
                    "vocabulary_words","111_kata_sifat"
            },
            {
                    "__","Common word","Common word (Kata Umum)",
                    "vocabulary_words","233_kata_umum"
            },

            {
                    "__","Short Expression 1","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","1"
            },
            {
                    "__","Short Expression 2","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","2"
            },
            {
                    "__","Short Expression 3","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","3"
            },
            {
                    "__","Short Expression 4","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","4"
            },
            {
                    "__","Short Expression 5","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","5"
            },
            {
                    "__","Short Expression 6","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","6"
            },
            {
                    "__","Short Expression 7","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","7"
            },
            {
                    "__","Short Expression 8","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","8"
            },
            {
                    "__","Short Expression 9","Short Expression Sentences\n(Kalimat ekspresi pendek)",
                    "short_expression","9"
            },
            {
                    "__","Conversation 1","Short conversation\n(Percakapan pendek)",
                    "short_conversation","10"
            },
            {
                    "__","Conversation 2","Short conversation\n(Percakapan pendek)",
                    "short_conversation","11"
            },
            {
                    "__","Conversation 3","Short conversation\n(Percakapan pendek)",
                    "short_conversation","12"
            },
            {
                    "__","Conversation 4","Short conversation\n(Percakapan pendek)",
                    "short_conversation","13"
            },
            {
                    "__","Conversation 5","Short conversation\n(Percakapan pendek)",
                    "short_conversation","14"
            },
            {
                    "__","Conversation 6","Short conversation\n(Percakapan pendek)",
                    "short_conversation","15"
            },
            {
                    "__","Conversation 7","Short conversation\n(Percakapan pendek)",
                    "short_conversation","16"
            },

            {
                    "lainnya","Other Application","Get other interesting applications",
                    "aplikasilainnya","__"
            },
            {
                    "tentang","About","About Application",
                    "learn_english_indonesia","__"
            }
    };

    ListView listView;
    SimpleAdapter adapter;
    ArrayList<HashMap<String,String>> mylist;
    HashMap<String,String> map;
    /**
     * Counts exercise openings since the last reset, cycling through 1, 2 and 3 before returning
     * to 0 on the third.
     */
    private int jumlah;
    Intent myIntent;
    /**
     * Action key of the most recently clicked row.
     */
    private String menu_depan;
    //admob
    /*The "AdRequest" class is used to load the ad in the web. The "AdSize" class specifies the size
    * of the ad to be displayed. The "InterstitialAd" class represents the ad at the moment
    * of clicking the button.*/

    private AdView mAdView;
    /**
     * Banner ad request, rebuilt in onCreate and onAdClosed; the click handler also reuses it to
     * reload the interstitial.
     */
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    /**
     * Filled in onCreate from AktifitasActivity; onAdClosed reuses it if the banner has no unit
     * ID.
     */
    private String bannerAdUnitId;
    private String interstitialAdUnitId;
    /**
     * Installs a listener on the interstitial, replacing any previous one. It is called only from
     * the click handler when the interstitial is not loaded, so until that happens no listener is
     * attached. Most callbacks only defer to the superclass.
     */
    public void admob_interstitial(){
        interstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            { super.onAdFailedToLoad(errorCode); }

            @Override
            public void onAdLeftApplication() { super.onAdLeftApplication(); }

            @Override
            public void onAdOpened() { super.onAdOpened(); }

            @Override
            public void onAdLoaded() { super.onAdLoaded(); }

            @Override
            public void onAdImpression() { super.onAdImpression(); }

            @Override
            public void onAdClosed()
            {
                // Requests a new interstitial as soon as the old one closes, so one can be ready
                // for a later exercise opening.
                interstitial.loadAd(new AdRequest.Builder().build());
                //spesifikasi banner ad
                if (mAdView.getAdUnitId() == null){
                    mAdView.setAdUnitId(bannerAdUnitId); }
                if (mAdView.getAdSize() == null){
                    mAdView.setAdSize(AdSize.SMART_BANNER); }
                adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
                if (mAdView.getAdSize() == null){
                    mAdView.getAdUnitId(); }
                mAdView.loadAd(adRequest);
                LinearLayout layout = findViewById(R.id.adview_learnenglish);
                // A view can have only one parent, and addView throws if it already has one, so
                // the banner is attached only while it is detached.
                if (mAdView.getParent() == null){
                    layout.addView(mAdView); }
                super.onAdClosed();
            }

            @Override
            public void onAdClicked()
            {
                super.onAdClicked();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Hides the status bar for this window.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        listView = findViewById(R.id.list_view);

        AktifitasActivity actAd = new AktifitasActivity();
        // Keeps only the first 38 characters of each returned ID; a shorter string would throw
        // StringIndexOutOfBoundsException here and stop onCreate.
        bannerAdUnitId=actAd.getBanner().substring(0, 38);
        interstitialAdUnitId=actAd.getInterstisial().substring(0, 38);
        //InterstisialAD
        interstitial=new InterstitialAd(getApplicationContext());
        interstitial.setAdUnitId(interstitialAdUnitId);
        // The first interstitial load uses a plain request, unlike the banner's request built
        // below.
        interstitial.loadAd(new AdRequest.Builder().build());
        //spesifikasi banner ad
        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(bannerAdUnitId);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        if (mAdView.getAdSize() == null){
            mAdView.getAdUnitId(); }
        mAdView.loadAd(adRequest);
        final LinearLayout layout = findViewById(R.id.adview_learnenglish);
        layout.addView(mAdView);

        //menampilkan ke listview secara dinamis dari array listview menu dan juga menambahakan ikon sesuai arraylist ListMenu
        mylist = new ArrayList<HashMap<String, String>>();
        // Turns each ListMenu row into a map keyed by the adapter's column names, so position i of
        // mylist matches row i of ListMenu.
        for(int i = 0; i<ListMenu.length; i++)
        {
            map = new HashMap<String, String>();
            map.put("Judul",ListMenu[i][1]);
            map.put("Keterangan",ListMenu[i][2]);
            // getIdentifier returns 0 when no drawable has that name. The ID is stored as a string
            // to fit the map type, and SimpleAdapter parses it back into a resource ID for the
            // ImageView.
            map.put("Gambar",String.valueOf(getResources().getIdentifier(ListMenu[i][3],"drawable",getPackageName())));
            mylist.add(map);
        }
        adapter = new SimpleAdapter(this, mylist, R.layout.list_item, new String[]{"Judul","Keterangan","Gambar"}, new int[]{R.id.txt_judul,R.id.txt_keterangan,R.id.img});
        listView.setAdapter(adapter);
        //akhir dari fungsi listview dinamis

        jumlah = 0;
        // The position i indexes ListMenu directly, which relies on the adapter rows keeping
        // ListMenu's order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
            {

                menu_depan = ListMenu[i][0];

                // The "tentang" row opens the about screen here. The next check also matches it
                // but acts only for "lainnya".
                if(menu_depan.equals("tentang"))
                {
                    myIntent = new Intent(MenuActivity.this, TentangActivity.class);
                    startActivity(myIntent);
                }
                if(menu_depan.equals("lainnya") || menu_depan.equals("tentang"))
                {
                    if(menu_depan.equals("lainnya"))
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens the store app's publisher search through the market: scheme; if no
                        // app handles that scheme, startActivity throws ActivityNotFoundException.
                        intent.setData(Uri.parse("market://search?q=pub:SampleStudio"));
                        startActivity(intent);
                    }
                }
                else {
                    // If no interstitial is ready, this starts another load with the banner's
                    // request and attaches the close listener. Loading is asynchronous, so this
                    // click's show call below comes before that load finishes.
                    if(!interstitial.isLoaded())
                    {
                        interstitial.loadAd(adRequest);
                        admob_interstitial();
                    }
                    // Worked cycle: clicks 1 and 2 set jumlah to 1 and 2 and take the first
                    // branch. Click 3 sets it to 3, opens the exercise without the ad and resets
                    // it to 0, so click 4 behaves like click 1.
                    jumlah++;
                    myIntent = new Intent(MenuActivity.this, ExcercizeActivity.class);

                    // ExcercizeActivity receives the title from column 1 and the file name from
                    // column 4.
                    myIntent.putExtra("v_judul", ListMenu[i][1]);

                    myIntent.putExtra("v_namafile", ListMenu[i][4]);

                    // the interstitial is shown on the first two openings, the third opens without it
                    if(jumlah <3)
                    {
                        startActivity(myIntent);
                        interstitial.show();
                    }
                    else if(jumlah == 3)
                    {
                        startActivity(myIntent);
                        jumlah=0;
                    }
                }
            }
        });
    }

    /**
     * Treats the Up button like Back, so it also shows the exit dialog instead of navigating.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // Back never closes the activity directly; only the dialog's Keluar button calls finish.
        doExit();
    }

    public void doExit()
    {
        // Builds a three-button dialog: Tidak cancels it, Keluar finishes this activity, and
        // Bagikan opens a share chooser.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Keluar dari aplikasi..?");
        builder.setMessage("Anda dapat membagikan aplikasi dengan cara klik tombol 'Bagikan' dibawah ini..");
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.cancel();
            }
        });
        builder.setPositiveButton("Keluar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.setNeutralButton("Bagikan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                Integer year;
                // The current calendar year is inserted into the share text, so the message
                // carries the year in which it is sent.
                year = Calendar.getInstance().get(Calendar.YEAR);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent .putExtra(Intent.EXTRA_TEXT, "Hari gini masih sulit belajar bahasa inggris? Belajar lebih mudah dengan *Aplikasi Learn English - Indonesia ("+year+")!*. " +
                        "*http://link.example/learn*\n" +
                        "Yuk download dan bagikan");
                sendIntent.setType("text/plain");
                // createChooser makes the system show the app picker every time rather than using
                // a remembered default.
                startActivity(Intent.createChooser(sendIntent, "Bagikan ke Teman & Status"));
            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflates menu_main; onOptionsItemSelected handles its share, rating, store and exit IDs.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to mark the selection as consumed; any other ID falls
        // through to the superclass.
        int id = item.getItemId();

        if (id == R.id.share)
        {
            Integer year;
            year = Calendar.getInstance().get(Calendar.YEAR);

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // This is the same text and chooser as the dialog's Bagikan button, so a change to the
            // message must be made in both places.
            sendIntent .putExtra(Intent.EXTRA_TEXT, "Hari gini masih sulit belajar bahasa inggris? Belajar lebih mudah dengan *Aplikasi Learn English - Indonesia ("+year+")!*. " +
                    "*http://link.example/learn*\n" +
                    "Yuk download dan bagikan");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Bagikan ke Teman & Status"));
            return true;
        }
        if (id == R.id.rating)
        {
            Intent rating = new Intent(Intent.ACTION_VIEW);
            // Opens this app's own store listing by its package name through the market: scheme.
            rating.setData(Uri.parse("market://details?id=com.lanvilia.learnenglish"));
            startActivity(rating);
            return true;
        }

        if (id == R.id.store)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://search?q=pub:SampleStudio"));
            startActivity(intent);
            return true;
        }

        if (id == R.id.exit)
        {
            // Reaches the same confirmation dialog as Back.
            doExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
