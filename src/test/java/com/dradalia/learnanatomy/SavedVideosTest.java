/*
 * Robolectric tests of the saved-videos screens. The first test checks that a topic checkbox in
 * MySavedVideosMainActivity starts SavedVideosActivity with that topic's key, and that the back
 * key leaves the menu open while BackBtn finishes it. The second test saves three videos, two of
 * them under one key. It opens SavedVideosActivity with that key padded by spaces and checks that
 * only those two rows show, in save order, and that tapping one opens YouTube. Without the extra,
 * no adapter is set.
 */
package com.dradalia.learnanatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import dbhandler.DatabaseHandler;

import models.VideoVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    @Test
    public void menuButtonOpensItsSystemsSavedVideosAndOnlyBackBtnLeaves() {
        MySavedVideosMainActivity menu = Robolectric.setupActivity(MySavedVideosMainActivity.class);
        menu.findViewById(R.id.NervousCheckBox).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(SavedVideosActivity.class.getName(), started.getComponent().getClassName());
        // This spelling must match the key the videos were saved under, because the database
        // compares parent names exactly.
        assertEquals("centeralnervesystem", started.getStringExtra("PROG_TYPE"));

        // Unlike the default Activity behaviour, the back key must not finish this screen.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.BackBtn).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void savedVideosListsOnlyThoseOfTheTrimmedKeyAndATapOpensOne() {
        // The count of 2 below assumes these are the only rows under this key in the test's
        // database.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addVideo(new VideoVO("hrtChambr01", "The chambers of the heart", "cardiovassystem"));
        db.addVideo(new VideoVO("stomach01aa", "The stomach", "digestivesystem"));
        db.addVideo(new VideoVO("hrtValves02", "The heart valves", "cardiovassystem"));

        // The spaces around the key require the activity to trim it before the exact-match query;
        // untrimmed, no row would match.
        SavedVideosActivity activity = Robolectric.buildActivity(SavedVideosActivity.class,
                new Intent().putExtra("PROG_TYPE", "  cardiovassystem ")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The digestivesystem row saved between these two is skipped, and the two shown keep their
        // save order through the query's ordering by id.
        assertEquals("The chambers of the heart", ((TextView) list.getChildAt(0).findViewById(R.id.Txt)).getText().toString());
        assertEquals("The heart valves", ((TextView) list.getChildAt(1).findViewById(R.id.Txt)).getText().toString());

        list.getChildAt(1).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=hrtValves02", view.getDataString());

        // Without PROG_TYPE the activity sets no adapter at all, rather than an empty one.
        SavedVideosActivity noExtra = Robolectric.setupActivity(SavedVideosActivity.class);
        assertNull(((RecyclerView) noExtra.findViewById(R.id.recycler_view)).getAdapter());
    }
}
