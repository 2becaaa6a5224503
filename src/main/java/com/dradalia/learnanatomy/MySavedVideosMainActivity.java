/*
 * Offers one button per body system. A tap stores that button's fixed key and opens
 * SavedVideosActivity with the key as the PROG_TYPE extra, showing a full-screen interstitial
 * first if one has finished loading. onResume creates and loads a fresh interstitial each time the
 * screen comes to the front. The ad's dismissal callback opens SavedVideosActivity the same way as
 * the direct path, reading the key from selectedprogtype. The banner is loaded once in onCreate
 * and both ads are released in onDestroy.
 */
package com.dradalia.learnanatomy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MySavedVideosMainActivity extends Activity implements View.OnClickListener
{
    LinearLayout WebDevView;
    LinearLayout JavaView,IOSView,PHPView,CSharpView;
    Button CardioCheckBox,DigestCheckBox,NervousCheckBox,ReprodCheckBox,
            EyeCheckBox,FemaleReproCheckBox
            ,MaleReproCheckBox,LympCheckBox,RespCheckBox,
            MascCheckBox,SkelitialCheckBox,urinaryCheckBox;

    ImageView BackBtn;
     /**
      * Key of the last tapped button. showInterestialAd writes it before showing the ad because
      * the dismissal callback reads it later to build the intent. It is reset to empty in
      * onDestroy.
      */
     String selectedprogtype = "";
    private AdView adView;
    /**
     * Replaced on every onResume. It stays null if the constructor call in loadInterestialAds
     * throws before the assignment.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         try {
             super.onCreate(savedInstanceState);
             // Must run before setContentView, as the framework rejects feature requests once
             // content exists.
             requestWindowFeature(Window.FEATURE_NO_TITLE);

             Window window = this.getWindow();

             window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
             window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
             if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                 window.setStatusBarColor(ResourcesCompat.getColor(this.getResources(), R.color.semi_transparent_black, null));
             }


             setContentView(R.layout.activity_my_saved_videos_main);

             Toolbar toolbar = findViewById(R.id.toolbar);

             BackBtn = findViewById(R.id.BackBtn);

             // This listener is the only way to close the screen, because onBackPressed is
             // overridden to do nothing.
             BackBtn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     finish();
                 }
             });
             // The banner is set up before the buttons are looked up. If a button lookup throws,
             // the outer catch ends onCreate, the ad stays in place and later buttons get no
             // listener.
             LoadFbBanner();
             CardioCheckBox = findViewById(R.id.CardioCheckBox);
             CardioCheckBox.setOnClickListener(this);

             DigestCheckBox = findViewById(R.id.DigestCheckBox);
             DigestCheckBox.setOnClickListener(this);
             NervousCheckBox = findViewById(R.id.NervousCheckBox);
             NervousCheckBox.setOnClickListener(this);
             ReprodCheckBox = findViewById(R.id.ReprodCheckBox);
             ReprodCheckBox.setOnClickListener(this);
             EyeCheckBox = findViewById(R.id.EyeCheckBox);
             EyeCheckBox.setOnClickListener(this);
             FemaleReproCheckBox = findViewById(R.id.FemaleReproCheckBox);
             FemaleReproCheckBox.setOnClickListener(this);
             MaleReproCheckBox = findViewById(R.id.MaleReproCheckBox);
             MaleReproCheckBox.setOnClickListener(this);
             LympCheckBox = findViewById(R.id.LympCheckBox);
             LympCheckBox.setOnClickListener(this);

             MascCheckBox = findViewById(R.id.MascCheckBox);
             MascCheckBox.setOnClickListener(this);
             RespCheckBox = findViewById(R.id.RespCheckBox);
             RespCheckBox.setOnClickListener(this);
             SkelitialCheckBox = findViewById(R.id.SkelitialCheckBox);
             SkelitialCheckBox.setOnClickListener(this);
             urinaryCheckBox = findViewById(R.id.urinaryCheckBox);
             urinaryCheckBox.setOnClickListener(this);

         }catch (Throwable ex){
             ex.printStackTrace();
         }
    }

    /**
     * The empty body swallows the back key. super is not called, so the activity does not finish.
     */
    @Override
    public void onBackPressed() {


    }

    @Override
    public void onClick(View v) {

        // Each button maps to one key, e.g. CardioCheckBox gives "cardiovassystem".
        // SavedVideosActivity trims that key and queries its database by it. The checks are
        // separate ifs, but a view equals at most one field.
        if(v==CardioCheckBox){
            showInterestialAd("cardiovassystem");
        }
        if(v==DigestCheckBox){

            showInterestialAd("digestivesystem");
        }
        if(v==NervousCheckBox){
            showInterestialAd("centeralnervesystem");
        }
        if(v==ReprodCheckBox){
            showInterestialAd("reproductivesystem");
        }
        if(v==EyeCheckBox){
            showInterestialAd("eyesystem");
        }
        if(v==FemaleReproCheckBox){
            showInterestialAd("femalereproductivesystem");
        }
        if(v==MaleReproCheckBox){

            showInterestialAd("malereproductivesystem");
        }
        if(v==LympCheckBox){

            showInterestialAd("lymphaticsystem");
        }
        if(v==MascCheckBox){

            showInterestialAd("mascularsystem");
        }
        if(v==RespCheckBox){
            showInterestialAd("respiratorysystem");
        }
        if(v==SkelitialCheckBox){
            showInterestialAd("skeletalsystem");
        }
        if(v==urinaryCheckBox){

            showInterestialAd("urinarysystem");
        }


    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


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

    @Override
    public void onResume(){
        super.onResume();
        // Reloading on every resume means that, after an ad was shown and the user returns from
        // SavedVideosActivity, a new interstitial is prepared for the next tap.
        loadInterestialAds();

    }

    @Override
    public void onDestroy(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }


        selectedprogtype = "";

        super.onDestroy();
    }


    /**
     * Any previous interstitial is destroyed before being replaced, so only one is held at a time.
     */
    void loadInterestialAds(){
        try {
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(this, getString(R.string.fb_ad_fullscreen));

            interstitialAd.loadAd();


            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    // Interstitial ad displayed callback
                }

                // Navigation after a shown ad happens here, so the target screen opens only once
                // the user closes the ad.
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent i = new Intent(MySavedVideosMainActivity.this, SavedVideosActivity.class);
                    i.putExtra("PROG_TYPE",selectedprogtype);
                    startActivity(i);

                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {

                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                    // Ad impression logged callback
                }
            });
        }catch (Throwable ex){
            ex.printStackTrace();
        }

    }

    /**
     * There are three routes to SavedVideosActivity. A loaded ad is shown and navigation waits for
     * its dismissal; an unloaded ad means an immediate start; a null interstitialAd or any
     * exception lands in the catch, which starts the activity directly. For example, a tap before
     * the first load completes opens the list with no ad.
     */
    void showInterestialAd(String progtype){
        try {
            this.selectedprogtype = progtype;
            if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
            }else{
                Intent i = new Intent(MySavedVideosMainActivity.this, SavedVideosActivity.class);
                i.putExtra("PROG_TYPE",selectedprogtype);
                startActivity(i);
            }
        }catch (Throwable ex){
            ex.printStackTrace();
            Intent i = new Intent(MySavedVideosMainActivity.this, SavedVideosActivity.class);
            i.putExtra("PROG_TYPE",selectedprogtype);
            startActivity(i);
        }
    }
}
