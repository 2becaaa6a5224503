/*
 * Shows YouTube playlists and their videos. onCreateView builds a RecyclerView bound to mVideos
 * and, if any non-null playlist id was passed to newInstance, starts PlaylistsTask. That task
 * fetches the playlists off the main thread and fills the activity's static spinner with their
 * titles; selecting an item starts VideosTask, which pages through that playlist's items, replaces
 * the contents of mVideos and notifies the adapter. Both tasks turn an IOException into a null
 * result, which shows a toast instead. Rows come from VideoAdapter, which adds a Save button that
 * writes the row's video through DatabaseHandler.
 */
package fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import adapters.SavedVideoAdapter;

import com.dradalia.learnanatomy.MainActivityVideos;
import com.dradalia.learnanatomy.R;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Playlist;
import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;

import dbhandler.DatabaseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import models.VideoVO;

import utilities.ApiKey;

/**
 * Lists a topic's YouTube playlists in MainActivityVideos.youtube_playlist_spinner and the videos of the
 * selected one in a RecyclerView. Each row's Save button stores its video under MainActivityVideos.Titlestr.
 */
public class YouTubeRecyclerViewFragment extends Fragment {

    /**
     * Page size for both calls. The videos call keeps requesting pages past this limit, so a
     * 12-video playlist takes two requests, of 10 and then 2.
     */
    private static final long YOUTUBE_MAX_RESULTS = 10L;
    /**
     * The only part requested: titles, and the video id of each playlist item, are read from the
     * snippet.
     */
    private static final List<String> SNIPPET = Collections.singletonList("snippet");

    /**
     * This field and mPlaylistIds are set only by newInstance and are not kept in the fragment
     * arguments, so an instance built any other way has both null and loads nothing.
     */
    private YouTube mYoutubeDataApi;
    private String[] mPlaylistIds;
    /**
     * The adapter's backing list. It is created once and only ever cleared and refilled, so the
     * adapter built in onCreateView always sees the current videos.
     */
    private ArrayList<VideoVO> mVideos = new ArrayList<>();
    private RecyclerView mRecyclerView;

    public static YouTubeRecyclerViewFragment newInstance(YouTube youtubeDataApi, String[] playlistIds) {
        YouTubeRecyclerViewFragment fragment = new YouTubeRecyclerViewFragment();
        fragment.mYoutubeDataApi = youtubeDataApi;
        fragment.mPlaylistIds = playlistIds;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new VideoAdapter(getContext(), mVideos));

        // Without a known topic the array is null or holds only null ids: the list stays empty.
        ArrayList<String> ids = new ArrayList<>();
        if (mPlaylistIds != null) {
            for (String id : mPlaylistIds) {
                if (id != null) {
                    ids.add(id);
                }
            }
        }
        // With no usable id, no request is sent, so no error toast appears either.
        if (!ids.isEmpty()) {
            // doInBackground runs off the main thread; onPostExecute runs back on the main thread,
            // where touching the views is allowed.
            new PlaylistsTask(ids).execute();
        }
        return mRecyclerView;
    }

    /**
     * Takes its context from mRecyclerView, so it needs onCreateView to have run; both tasks call
     * it only from onPostExecute.
     */
    void showError() {
        Toast.makeText(mRecyclerView.getContext(), "Could not load the videos", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads the playlists' titles into the spinner; selecting one loads its videos.
     */
    private class PlaylistsTask extends AsyncTask<Void, Void, List<Playlist>> {
        private final List<String> ids;

        PlaylistsTask(List<String> ids) {
            this.ids = ids;
        }

        @Override
        protected List<Playlist> doInBackground(Void... params) {
            try {
                // A single request covers all ids. Its result order decides both the spinner
                // titles and the lookup by position further below.
                return mYoutubeDataApi.playlists().list(SNIPPET).setId(ids).setMaxResults(YOUTUBE_MAX_RESULTS)
                        .setKey(ApiKey.API_KEY).execute().getItems();
            } catch (IOException e) {
                // HTTP error responses from the client library are IOExceptions too, so a network
                // failure and an API error both end here as null.
                return null;
            }
        }

        @Override
        protected void onPostExecute(final List<Playlist> playlists) {
            if (playlists == null) {
                showError();
                return;
            }
            // Titles are built in the same order as playlists, so a spinner position indexes the
            // matching playlist in onItemSelected.
            ArrayList<String> titles = new ArrayList<>();
            for (Playlist playlist : playlists) {
                titles.add(playlist.getSnippet().getTitle());
            }
            // The spinner is a static field of MainActivityVideos, so the activity must have set
            // it before this task finishes.
            Spinner spinner = MainActivityVideos.youtube_playlist_spinner;
            spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_item, titles));
            // Setting a non-empty adapter makes the spinner select position 0 and report it after
            // layout, so the first playlist's videos load without a tap.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each selection starts a new VideosTask and none is cancelled, so whichever
                    // task finishes last sets the list.
                    new VideosTask(playlists.get(position).getId()).execute();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Reads every page of a playlist's items into the list.
     */
    private class VideosTask extends AsyncTask<Void, Void, ArrayList<VideoVO>> {
        private final String playlistId;

        VideosTask(String playlistId) {
            this.playlistId = playlistId;
        }

        @Override
        protected ArrayList<VideoVO> doInBackground(Void... params) {
            ArrayList<VideoVO> videos = new ArrayList<>();
            // A null token asks for the first page. Each response's nextPageToken asks for the
            // following one, until a response carries none; 12 items at 10 per page take a request
            // without a token, then one with the returned token.
            String pageToken = null;
            try {
                do {
                    PlaylistItemListResponse response = mYoutubeDataApi.playlistItems().list(SNIPPET)
                            .setPlaylistId(playlistId).setMaxResults(YOUTUBE_MAX_RESULTS).setPageToken(pageToken)
                            .setKey(ApiKey.API_KEY).execute();
                    for (PlaylistItem item : response.getItems()) {
                        // Each video is tagged with the static topic key as read on this
                        // background thread. Save later stores that key as the parent name.
                        videos.add(new VideoVO(item.getSnippet().getResourceId().getVideoId(),
                                item.getSnippet().getTitle(), MainActivityVideos.Titlestr));
                    }
                    pageToken = response.getNextPageToken();
                } while (pageToken != null);
            } catch (IOException e) {
                // A failure on any page discards the pages already read, so the list is never left
                // half-filled.
                return null;
            }
            return videos;
        }

        @Override
        protected void onPostExecute(ArrayList<VideoVO> videos) {
            if (videos == null) {
                showError();
                return;
            }
            // Cleared and refilled in place rather than replaced, because the adapter holds this
            // same list object.
            mVideos.clear();
            mVideos.addAll(videos);
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The saved-videos rows with a Save button that stores the row's video.
     */
    private static class VideoAdapter extends SavedVideoAdapter {

        /**
         * Static, so it holds no reference to the fragment; it reuses the parent's title binding
         * and row click and adds only the save action.
         */
        VideoAdapter(Context c, ArrayList<VideoVO> videos) {
            super(c, videos);
        }

        /**
         * Inflates video_item instead, which must contain both Txt, looked up by the parent's
         * ViewHolder, and SaveBtn.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The parent sets the title and the row click first; the button then gets its own
            // listener, so tapping the button saves and tapping elsewhere on the row opens the
            // video.
            super.onBindViewHolder(holder, position);
            final VideoVO vo = list.get(position);
            holder.itemView.findViewById(R.id.SaveBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Creates a helper and inserts on the main thread for every tap, so each tap
                    // adds another row, even for a video that is already saved.
                    new DatabaseHandler(v.getContext()).addVideo(vo);
                }
            });
        }
    }
}
