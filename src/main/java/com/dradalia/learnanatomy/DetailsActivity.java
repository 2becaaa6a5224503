/*
 * Shows the lecture list for the programming type named by the PROG_TYPE extra. onCreate sets up
 * the window, wires the back button, gives the RecyclerView a linear layout and fills it through
 * Utility and ProgDetailsAdapter. For five known type keys, setbgColor then recolours the list and
 * shortens the title. The back button and the home menu item both close the activity, and views
 * take their fonts from the Calligraphy-wrapped context.
 */
package com.dradalia.learnanatomy;

import adapters.ProgDetailsAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import models.ProgDetailsVO;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import utilities.Utility;

public class DetailsActivity extends Activity implements View.OnClickListener{

    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView list;
    ArrayList<ProgDetailsVO> listprog;
    ProgDetailsAdapter adapter;
    String res;
    TextView Title;
    ImageView backbtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Must run before setContentView, because Android rejects window feature requests once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = getWindow();
            // Lets the window draw the status bar background and clears translucency, so the
            // status bar is not translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            setContentView(R.layout.activity_details_);
            Toolbar  toolbar = findViewById(R.id.toolbar);

            backbtn = findViewById(R.id.backbtn);
            backbtn.setOnClickListener(this);

            list = findViewById(R.id.list);

            // Tells the RecyclerView its own size does not depend on the adapter contents, so item
            // changes need no full relayout.
            list.setHasFixedSize(true);


            mLayoutManager = new LinearLayoutManager(this);
            list.setLayoutManager(mLayoutManager);
            Title = findViewById(R.id.Title);
            if (getIntent().getStringExtra("PROG_TYPE") != null) {
                res = getIntent().getStringExtra("PROG_TYPE");
                // The title is set before setbgColor so that it can be replaced; e.g. res "java"
                // first gives "java Lectures List", then "JAVA". Without the extra, res stays null
                // and the title keeps its layout text.
                Title.setText(res + " Lectures List");
                setbgColor(res);
            }


            // Runs even when res is null. Any failure here or above is caught and printed
            // below.
            listprog = Utility.getProgrammingtypeArrayList(res);
            // The activity passes itself as the context, so row taps start the next screen from
            // it.
            adapter = new ProgDetailsAdapter(listprog, this);
            list.setAdapter(adapter);


        } catch (Throwable ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Compared by reference because this activity listens to clicks only on backbtn.
        if(v==backbtn)
        {
            finish();

        }

    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/up action bar item closes the screen just like the back button.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each key is checked on its own and without regard to case. At most one key can match, and an
     * unknown key leaves both colour and title as they were. Any failure is swallowed, so
     * recolouring cannot break onCreate.
     */
    void setbgColor(String res)
    {
        try {
            if (res.equalsIgnoreCase("java")) {
                list.setBackgroundResource(R.color.red_java);
                Title.setText("JAVA");
            }
            if (res.equalsIgnoreCase("ios")) {
                list.setBackgroundResource(R.color.applebg);
                Title.setText("IOS");
            }
            if (res.equalsIgnoreCase("php")) {
                list.setBackgroundResource(R.color.phpbg);
                Title.setText("PHP");
            }
            if (res.equalsIgnoreCase("web")) {
                list.setBackgroundResource(R.color.webdevbg);
                Title.setText("WEB");
            }
            if (res.equalsIgnoreCase("dotnet")) {
                list.setBackgroundResource(R.color.dotnet);
                Title.setText(".NET");
            }
        }catch (Throwable th){}
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its font handling apply to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
