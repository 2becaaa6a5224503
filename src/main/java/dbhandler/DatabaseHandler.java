/*
 * Stores saved videos in a single SQLite table in savedvideos.db and reads them back by topic key.
 * addVideo inserts one row per call with the video id, title and parent name.
 * getVideoWithParentName selects the rows whose parent_name equals the key exactly and orders them
 * by the autoincrement id, so they come back in the order they were saved. Saving the same video
 * twice makes two rows.
 */
package dbhandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import models.VideoVO;

/**
 * Keeps the saved videos in one table, each under the topic key (parent name) it was saved from.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "savedvideos.db";
    private static final String TABLE_VIDEOS = "videos";

    public DatabaseHandler(Context context) {
        // Schema version 1. SQLiteOpenHelper runs onCreate only when the database file does not
        // exist yet, and onUpgrade is empty, so raising this number would leave the table
        // unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives each new row a larger id than any row before it, which is the order
        // the read below sorts by.
        db.execSQL("CREATE TABLE " + TABLE_VIDEOS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " video_id TEXT, title TEXT, parent_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addVideo(VideoVO video) {
        ContentValues values = new ContentValues();
        values.put("video_id", video.getVideoId());
        values.put("title", video.getTitle());
        values.put("parent_name", video.getParentName());
        getWritableDatabase().insert(TABLE_VIDEOS, null, values);
    }

    /**
     * The videos saved under exactly this parent name, in the order they were saved.
     */
    public ArrayList<VideoVO> getVideoWithParentName(String parentName) {
        ArrayList<VideoVO> videos = new ArrayList<>();
        // The key is bound as a selection argument rather than put into the SQL text, so every
        // character matches literally. Columns come back in the listed order, which the indices 0
        // to 2 below depend on.
        Cursor cursor = getReadableDatabase().query(TABLE_VIDEOS, new String[]{"video_id", "title", "parent_name"},
                "parent_name = ?", new String[]{parentName}, null, null, "id");
        while (cursor.moveToNext()) {
            videos.add(new VideoVO(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return videos;
    }
}
