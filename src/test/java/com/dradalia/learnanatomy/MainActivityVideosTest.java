/*
 * Robolectric tests of the video screen against the local YouTubeServer, which is started once per
 * class and published through the youtube.root.url property. The first test follows the launcher's
 * first topic into MainActivityVideos and waits for the background tasks to fill the list. It then
 * checks the spinner, that a row's Save button writes to DatabaseHandler, that a row tap opens
 * YouTube, and that the saved-videos button opens its screen. The second test stops the server to
 * check that an unknown topic sends nothing and a failed request shows one toast. waitFor is
 * needed because the tasks run on real threads while Robolectric's main looper only advances when
 * idled.
 */
package com.dradalia.learnanatomy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import dbhandler.DatabaseHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import models.VideoVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import youtubestub.YouTubeServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityVideosTest {

    private static YouTubeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = YouTubeServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for five seconds at most, and then a frame more. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms make the five-second limit. Each round sleeps so the background
        // threads can progress, then idles the main looper 50 ms so posted results such as
        // onPostExecute can run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // One more idle runs the work the change itself posted, such as laying out new rows,
        // before the assertions read the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static RecyclerView videos(MainActivityVideos activity) {
        // Takes the first child of container, where the fragment's RecyclerView is expected.
        return (RecyclerView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void topicShowsItsPlaylistAndEveryVideoAndSavesOne() throws Exception {
        DetailsActivity details = DetailsActivityTest.launch();
        ((RecyclerView) details.findViewById(R.id.list)).getChildAt(0).performClick();
        MainActivityVideos activity = Robolectric.buildActivity(MainActivityVideos.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        final RecyclerView list = videos(activity);
        // 12 videos is more than one page of 10, so reaching this count also proves that the
        // second page was requested.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        Spinner spinner = activity.findViewById(R.id.youtube_playlist_spinner);
        // No selection was made, so this is the default first item, whose videos were loaded
        // automatically.
        assertEquals("Cardiovascular System", spinner.getSelectedItem());
        assertEquals(12, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("The heart valves", ((TextView) row.findViewById(R.id.Txt)).getText().toString());

        row.findViewById(R.id.SaveBtn).performClick();
        // The key is cardiovassystem because the launcher's first row carries it; the fragment
        // tagged each video with it.
        ArrayList<VideoVO> saved = new DatabaseHandler(activity).getVideoWithParentName("cardiovassystem");
        assertEquals(1, saved.size());
        assertEquals("hrtValves02", saved.get(0).getVideoId());
        assertEquals("The heart valves", saved.get(0).getTitle());

        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=hrtValves02", view.getDataString());

        activity.findViewById(R.id.MySavedVideos).performClick();
        assertEquals(MySavedVideosMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownTopicSendsNoRequestAndAFailedRequestShowsAMessage() throws Exception {
        // With the server stopped, every request fails with an IOException. The finally block
        // starts a new server on a new port for the other tests.
        server.stop();
        try {
            MainActivityVideos unknown = Robolectric.buildActivity(MainActivityVideos.class,
                    new Intent().putExtra("PROG_TYPE", "unknownsystem")).setup().get();
            MainActivityVideos failed = Robolectric.buildActivity(MainActivityVideos.class,
                    new Intent().putExtra("PROG_TYPE", "cardiovassystem")).setup().get();
            // Both activities are built before the wait, so their tasks run side by side.
            waitFor(() -> ShadowToast.shownToastCount() > 0);

            // Exactly one toast shows the unknown topic sent no request, since any request would
            // also have failed and shown a toast.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals("Could not load the videos", ShadowToast.getTextOfLatestToast());
            assertEquals(0, videos(unknown).getAdapter().getItemCount());
            // No playlist was ever read for the unknown topic, so its spinner never got an
            // adapter.
            assertNull(((Spinner) unknown.findViewById(R.id.youtube_playlist_spinner)).getAdapter());
            assertFalse(failed.isFinishing());
        } finally {
            server = YouTubeServer.start();
        }
    }
}
