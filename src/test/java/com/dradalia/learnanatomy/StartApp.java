package com.dradalia.learnanatomy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The app's start, not a test that mvn test runs by itself: mvn test -Dtest=StartApp launches the manifest's
 * launcher activity under Robolectric and prints the texts that its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {

    @Test
    public void start() {
        print(DetailsActivityTest.launch().getWindow().getDecorView());
    }

    /**
     * This goes depth first and prints only TextViews, which includes buttons. Other views with no
     * children print nothing.
     */
    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
