/*
 * Creates and upgrades the SQLite database that holds the downloadinfo table of video downloads.
 * getInstance keeps a single helper per application context and builds a new one when that context
 * changes. Any version bump drops the table in onUpgrade and recreates it, so stored download rows
 * are lost on upgrade.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 视频下载信息的数据库(表 downloadinfo), 由 DownloadDBHelper 读写
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "demo";
    private static final int DATABASE_VERSION = 10;
    private static final String TABLE_NAME = "downloadinfo";

    private static DataBaseHelper instance;

    public static synchronized DataBaseHelper getInstance(Context context) {
        // Prefers the application context so the helper does not hold an activity; falls back to
        // the given context when that is null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new DataBaseHelper(appContext);
        }
        return instance;
    }

    private final Context context;

    private DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Most columns are TEXT; progress, status, definition, is_play and is_favor are INTEGER,
        // and createTime defaults to the local insert time.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "isfree TEXT, jie_data TEXT, user TEXT, xuhao TEXT, "
                + "hasExercises TEXT, zhangid TEXT, jieid TEXT, "
                + "imageurl TEXT, coursetitle TEXT, videoId TEXT, title TEXT, video_title TEXT, "
                + "progress INTEGER, progressText TEXT, status INTEGER, definition INTEGER, "
                + "courseTime TEXT, vid TEXT, courseduration TEXT, duration TEXT, "
                + "is_play INTEGER, is_favor INTEGER, "
                + "createTime DATETIME DEFAULT (datetime('now', 'localtime')))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
}
