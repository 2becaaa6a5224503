/*
 * Robolectric tests of the launcher screen. launch() checks that the manifest's launch intent
 * names DetailsActivity and builds that activity through setup(); both tests then read its
 * RecyclerView. The first test checks the 14 topic rows, the first two keys, and that tapping a
 * row starts MainActivityVideos with that row's key as PROG_TYPE. The second test calls the
 * adapter's add and remove and checks that the activity's listprog shows both edits.
 */
package com.dradalia.learnanatomy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import adapters.ProgDetailsAdapter;

import models.ProgDetailsVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /** Starts the activity that the manifest names as the launcher. */
    static DetailsActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher changes, because StartApp and the other test
        // classes start from this method.
        assertEquals(DetailsActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out and getChildAt finds rows.
        return Robolectric.buildActivity(DetailsActivity.class, launch).setup().get();
    }

    @Test
    public void launcherListsTheTopicsAndATapOpensThatTopicsVideos() {
        DetailsActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.list);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("cardiovassystem", ((TextView) list.getChildAt(0).findViewById(R.id.Txt)).getText().toString());
        assertEquals("digestivesystem", ((TextView) list.getChildAt(1).findViewById(R.id.Txt)).getText().toString());

        list.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityVideos.class.getName(), started.getComponent().getClassName());
        assertEquals("digestivesystem", started.getStringExtra("PROG_TYPE"));
    }

    @Test
    public void adapterAddsAtAPositionAndRemovesByType() {
        DetailsActivity activity = launch();
        ProgDetailsAdapter adapter = (ProgDetailsAdapter) ((RecyclerView) activity.findViewById(R.id.list)).getAdapter();
        adapter.add(1, new ProgDetailsVO("added", 0));
        // The test reads listprog, so it passes only if the adapter edits the activity's own list
        // rather than a copy.
        assertEquals("added", activity.listprog.get(1).getType());
        assertEquals(15, adapter.getItemCount());

        adapter.remove("eyesystem");
        assertEquals(14, adapter.getItemCount());
        // Index 6 is counted after both edits: inserting at 1 shifts the later entries right by
        // one, and removing eyesystem shifts the entries after it back.
        assertEquals("femalereproductivesystem", activity.listprog.get(6).getType());
    }
}
