/*
 * Shows video lectures for one topic, which arrives in the PROG_TYPE intent extra. onCreate styles
 * the window, then titles and colors the toolbar from that extra. It looks up the playlist IDs for
 * the topic, builds a YouTube Data API client and passes both to a YouTubeRecyclerViewFragment
 * placed in R.id.container. A banner ad is loaded into R.id.banner_container and destroyed in
 * onDestroy. The spinner and Titlestr are static, so they hold whatever the most recently created
 * instance stored.
 */
package com.dradalia.learnanatomy;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

import fragments.YouTubeRecyclerViewFragment;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utilities.Utility;

public class MainActivityVideos extends AppCompatActivity implements View.OnClickListener
{
    private final HttpTransport HTTP_TRANSPORT_LAYER = AndroidHttp.newCompatibleTransport();
    private final GsonFactory JSON_FACTORY = new GsonFactory();
    public  static Spinner youtube_playlist_spinner;
    /**
     * Playlist IDs for the current topic. The field stays null when the intent has no PROG_TYPE
     * extra, and it is passed to the fragment unchanged.
     */
    private String[] YOUTUBE_PLAYLISTS;
    private static boolean isloaded = false;
    Button ShareApp,MySavedVideos,RateUs ;
    DrawerLayout drawer;
    Toolbar toolbar;
    ImageView backbtn;
    TextView Title;
    public static String Titlestr;
    private YouTube mYoutubeDataApi;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // All setup sits inside one catch-all, so an exception is only printed and the screen
        // keeps whatever was built before it.
        try{
            super.onCreate(savedInstanceState);

            // Window features must be requested before setContentView adds content, otherwise the
            // framework throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = this.getWindow();

            // Setting the draws-system-bar-backgrounds flag and clearing translucent status lets
            // setStatusBarColor take effect. That call exists only from API 21, hence the version
            // check.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ResourcesCompat.getColor(this.getResources(), R.color.semi_transparent_black, null));
            }



            setContentView(R.layout.activity_main_videos);

            youtube_playlist_spinner = findViewById(R.id.youtube_playlist_spinner);
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            backbtn = findViewById(R.id.backbtn);
            backbtn.setOnClickListener(this);
            MySavedVideos = findViewById(R.id.MySavedVideos);
            MySavedVideos.setOnClickListener(this);
            Title = findViewById(R.id.Title);

            if(getIntent().getStringExtra("PROG_TYPE")!=null){
                // An extra of "X" gives the title "X Video Lectures", and the same raw "X" drives
                // the playlist lookup and the toolbar color.
                Title.setText(getIntent().getStringExtra("PROG_TYPE")+" Video Lectures");
                YOUTUBE_PLAYLISTS = Utility.getProgrammingPlayList(getIntent().getStringExtra("PROG_TYPE"));
                Titlestr = getIntent().getStringExtra("PROG_TYPE");
                setToolBarColor(Titlestr);
            }


            // Both sides are fixed literals, so the branch taken never varies at runtime. When the
            // dialog shows, its only button finishes the activity instead of loading videos.
            if ("YOUR_YOUTUBE_API_KEY".startsWith("Your API"))
            {
                AlertDialog.Builder adb = new AlertDialog.Builder(this)
                        .setMessage("Edit ApiKey.java and replace \"YOUR_API_KEY\" with your" +
                                " Applications Browser API Key")
                        .setTitle("Missing API Key")
                        .setNeutralButton("Ok, I got it!", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt)
                            {
                                MainActivityVideos.this.finish();
                            }
                        });

                adb.create().show();
            }

            else if (savedInstanceState == null)
            {
                // The fragment is added only on first creation. After a configuration change the
                // fragment manager restores the earlier fragment, so adding it again would stack a
                // second copy in R.id.container.
                try
                {
                    // No request initializer is installed. The root URL can be redirected through
                    // the youtube.root.url system property and otherwise falls back to the library
                    // default.
                    mYoutubeDataApi = new YouTube.Builder(HTTP_TRANSPORT_LAYER, JSON_FACTORY, null)
                            .setApplicationName(getResources().getString(R.string.app_name))
                            .setRootUrl(System.getProperty("youtube.root.url", YouTube.DEFAULT_ROOT_URL))
                            .build();

                    getSupportFragmentManager().beginTransaction().add(R.id.container, YouTubeRecyclerViewFragment.newInstance(mYoutubeDataApi,YOUTUBE_PLAYLISTS)).commit();

                }catch (Throwable w){w.printStackTrace(); }

            }
            LoadFbBanner();


        }catch (Throwable ex){ex.printStackTrace(); }

    }


    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in onCreate, so clicks from any
        // other view do nothing.
        if (v==backbtn){
            finish();
        }
        if (v==MySavedVideos){
            startActivity(new Intent(this, MySavedVideosMainActivity.class));
        }

    }
    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onDestroy(){
        // adView stays null if LoadFbBanner failed before assigning it, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Picks a toolbar background by case-insensitive match against a fixed list of names. A name
     * outside the list, e.g. "xyz", leaves the toolbar unchanged, and a null name throws inside
     * the try and is only printed.
     */
    void setToolBarColor(String colorname)
    {
        try{
            if(colorname.equalsIgnoreCase("Photoshop")){
                toolbar.setBackgroundColor(getResources().getColor(R.color.photoshopbg));

            }else if(colorname.equalsIgnoreCase("CorelDraw")){

               toolbar.setBackgroundColor(getResources().getColor(R.color.corelbg));

            }else if(colorname.equalsIgnoreCase("FireWorks")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.fireworksbg));

            }else if(colorname.equalsIgnoreCase("illustrator")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.illustratorbg));

            }
            else if(colorname.equalsIgnoreCase("aftereffects")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.aftereffectsbg));

            }
            else if(colorname.equalsIgnoreCase("autocad")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.autocadbg));

            }
            else if(colorname.equalsIgnoreCase("sketchup")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.sketchupbg));

            }
            else if(colorname.equalsIgnoreCase("blender")){

             toolbar.setBackgroundColor(getResources().getColor(R.color.blenderbg));

            }
            else if(colorname.equalsIgnoreCase("autodesk")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.autodesk));

            }
            else if(colorname.equalsIgnoreCase("freecad")){

                toolbar.setBackgroundColor(getResources().getColor(R.color.freecad));

            }

        }
        catch(Throwable ex){
            ex.printStackTrace();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply custom fonts as layouts
        // inflate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds a 50dp-high banner for the placement ID in R.string.fb_banner_ad, adds it to
     * R.id.banner_container and starts loading. Any failure is printed and the screen runs without
     * the ad.
     */
    void LoadFbBanner(){



        try {
            adView = new AdView(this, getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(adView);
            adView.loadAd();
        }catch (Throwable ex){
            ex.printStackTrace();
        }

    }
}
