/*
 * Shows the saved videos for one parent name given in the PROG_TYPE extra. onCreate styles the
 * window, trims the extra and asks DatabaseHandler for the matching VideoVO rows. It binds them
 * through a SavedVideoAdapter to a vertical RecyclerView and colors the toolbar by the same name.
 * Without the extra no adapter is set, so the list shows nothing.
 */
package com.dradalia.learnanatomy;

import adapters.SavedVideoAdapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import dbhandler.DatabaseHandler;

import java.util.ArrayList;

import models.VideoVO;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SavedVideosActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView recycler_view;
    private RecyclerView.LayoutManager mLayoutManager;
    DatabaseHandler db;
    Toolbar toolbar;
    ImageView BackBtn;
    ArrayList<VideoVO> videolist;
    /**
     * Holds the trimmed extra, e.g. " urinarysystem " becomes "urinarysystem". It stays empty when
     * no extra arrives.
     */
    String PROG_TYPE = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The outer catch discards failures silently, while the inner one prints failures from
        // database and list setup. An error in window or toolbar setup therefore leaves no trace.
        try{
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = this.getWindow();

            // The draws-system-bar-backgrounds flag must be set for the status bar color below to
            // apply, and setStatusBarColor exists only from API 21.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ResourcesCompat.getColor(this.getResources(), R.color.semi_transparent_black, null));
            }
            setContentView(R.layout.activity_saved_videos);
            toolbar = findViewById(R.id.toolbar);
            BackBtn = findViewById(R.id.BackBtn);
            BackBtn.setOnClickListener(this);
            setSupportActionBar(toolbar);
            loadFaceBookAds();
            try {
                db = new DatabaseHandler(this);
                recycler_view = findViewById(R.id.recycler_view);
                // A fixed size tells the RecyclerView that adapter changes never alter its own
                // dimensions, so it can skip full relayouts.
                recycler_view.setHasFixedSize(true);
                mLayoutManager = new LinearLayoutManager(this);
                recycler_view.setLayoutManager(mLayoutManager);
                // The query, adapter and toolbar color all depend on the extra, so none of them
                // run without it.
                if (getIntent().getStringExtra("PROG_TYPE") != null) {
                    PROG_TYPE = getIntent().getStringExtra("PROG_TYPE").trim();
                    videolist = db.getVideoWithParentName(PROG_TYPE);
                    SavedVideoAdapter adapter = new SavedVideoAdapter(SavedVideosActivity.this, videolist);
                    recycler_view.setAdapter(adapter);
                    setToolBarColor(PROG_TYPE);
                }
            }catch (Throwable e){e.printStackTrace();}
        }catch (Throwable w){}
    }

    @Override
    public void onClick(View v) {

        // The identity check means only BackBtn closes the screen through this listener.
        if(v==BackBtn){finish();}
    }


    /**
     * Case-insensitive match against a fixed list of names. Any unmatched name leaves the
     * toolbar's layout color, and a null name would be printed by the catch.
     */
    void setToolBarColor(String colorname){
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
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated here.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    void loadFaceBookAds(){

    }


    @Override
    public void onDestroy(){

        super.onDestroy();
    }

}
