/*
 * Stores download records in the downloadinfo SQLite table, reached through the helper taken from
 * DataBaseHelper.getInstance. Records are written from DownloadInfo objects as ContentValues keyed
 * by column name and read back through buildDownloadInfo, which parses createTime and passes each
 * column to the DownloadInfo constructor. saveDownloadData replaces the whole table with the
 * entries of DownloadController's downloading and downloaded lists. The other public methods add,
 * update, remove or query rows matched on videoId. Every public method except
 * downloadinfoToContentValues is synchronized on the instance, and errors inside the query and
 * write blocks are caught rather than passed to the caller.
 */
package com.ixneren.dxkt.common.utils.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixneren.dxkt.modules.download.domain.DownloadInfo;
import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DownloadDBHelper {

    /**
     * Concatenated directly into every raw query and used as the table argument of insert, update
     * and delete.
     */
    private static final String TABLE_NAME = "downloadinfo";
    private static final String DATABASE_NAME = "demo";
    private static final int DATABASE_VERSION = 10;

    private Context context;

    private DataBaseHelper instance;

    /**
     * Static, so one map is shared by every DownloadDBHelper; reloadData fills it keyed by
     * videoId, and it also serves as the lock object in reloadData and getDownloadInfos.
     */
    private static Map<String, DownloadInfo> mDownloadInfoMap = new HashMap<String, DownloadInfo>();

    public DownloadDBHelper(Context context) {
        this.context = context;
        // Every method opens its database through this helper.
        instance = DataBaseHelper.getInstance(context);
    }

    /**
     * Reads every row in createTime order into the shared map, so for a repeated videoId the row
     * created last overwrites earlier ones. Rows whose createTime does not parse are skipped.
     */
    private void reloadData() {
        SQLiteDatabase db = instance.getReadableDatabase();        Cursor cursor = null;

        try {
            synchronized (mDownloadInfoMap) {
                cursor = db.rawQuery("SELECT * FROM ".concat(TABLE_NAME)
                                .concat(" order by createTime asc"), null);
                while (cursor.moveToNext()) {
                    try {
                        DownloadInfo downloadInfo = buildDownloadInfo(cursor);
                        mDownloadInfoMap.put(downloadInfo.getVideoId(), downloadInfo);
                    } catch (ParseException e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
            // The database is closed after each read, so every method opens it again.
            db.close();
        }
    }
    /**
     * 保存下载数据
     */
    public synchronized void saveDownloadData() {
        ArrayList<DownloadInfo> downloadInfo = new ArrayList<DownloadInfo>();
        for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
            downloadInfo.add(wrapper.getDownloadInfo());
        }

        for (DownloaderWrapper wrapper : DownloadController.downloadedList) {
            downloadInfo.add(wrapper.getDownloadInfo());
        }
        SQLiteDatabase database = instance.getReadableDatabase();
        if(database!=null){
            database.beginTransaction();  //开始事务
            try{
                // A null where clause removes every row before the lists are written back.
                database.delete(TABLE_NAME,null,null);
                for (DownloadInfo info : downloadInfo) {

                    ContentValues values = new ContentValues();
                    values.put("isfree", info.getIsfree());
                    values.put("jie_data", info.getJie_data());
                    values.put("user", info.getUser());
                    values.put("xuhao", info.getXuhao());
                    values.put("imageurl", info.getImageurl());
                    values.put("coursetitle", info.getCoursetitle());
                    values.put("videoId", info.getVideoId());
                    values.put("title", info.getTitle());
                    values.put("video_title", info.getVideo_title());
                    values.put("progress", info.getProgress());
                    values.put("progressText", info.getProgressText());
                    values.put("status", info.getStatus());
                    values.put("definition", info.getDefinition());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    values.put("courseTime", info.getCourseTime());
                    values.put("vid", info.getVid());
                    values.put("courseduration", info.getCourseduration());
                    values.put("duration", info.getDuration());
                    values.put("is_play",info.getIs_play());
                    //练习
                    values.put("hasExercises", info.getHasExercises());
                    values.put("jieid", info.getJieid());
                    values.put("zhangid", info.getZhangid());
                    values.put("is_favor",info.getIs_favor());
                    database.insert(TABLE_NAME, null, values);
                }
                database.setTransactionSuccessful();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            finally {
                // Commits only if setTransactionSuccessful was reached; otherwise everything since
                // beginTransaction is rolled back.
                database.endTransaction();
            }
            database.close();
        }
    }

    /**
     * Returns only finished rows, in createTime order. On an error it returns whatever was
     * collected before it, possibly an empty list but never null.
     */
    public synchronized ArrayList<DownloadInfo> getDownloadInfos() {
        ArrayList<DownloadInfo> result = new ArrayList<DownloadInfo>();
        SQLiteDatabase db = instance.getReadableDatabase();
        Cursor cursor = null;
        try {
            synchronized (mDownloadInfoMap) {
                cursor = db.rawQuery("SELECT * FROM ".concat(TABLE_NAME)
                        .concat(" order by createTime asc"), null);
                while (cursor.moveToNext()) {
                    try {
                        DownloadInfo info = buildDownloadInfo(cursor);
                        // A status of 100 or more counts as finished: a row with 100 is kept, and
                        // a row with 99 is left out.
                        if (info.getStatus() >= 100) {
                            result.add(info);
                        }
                    } catch (ParseException e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) cursor.close();
            db.close();
        }
        return result;
    }

    /**
     * The flag is overwritten for each matching row, so only the last row decides. For example,
     * rows with status 100 and then 50 give false. SQLite column names are case-insensitive, so
     * videoid matches the videoId column.
     */
    public synchronized boolean hasDownloadInfo(String vid) {
        SQLiteDatabase db = instance.getReadableDatabase();
        Cursor cursor = null;
        boolean flag = false;
        try {
                cursor = db.rawQuery("SELECT * FROM ".concat(TABLE_NAME)
                        .concat(" where videoid=?"), new String[]{vid});
                while (cursor.moveToNext()) {
                    try {
                        DownloadInfo info = buildDownloadInfo(cursor);
                        if (info.getStatus() >= 100) {
                            flag = true;
                        } else {
                            flag = false;
                        }
                    } catch (ParseException e) {
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return flag;
    }

    /**
     * Returns the last row matching videoId. It returns null when nothing matches or when every
     * matching row fails to parse.
     */
    public synchronized DownloadInfo getDownloadInfo(String videoId) {
        DownloadInfo videoInfo = null;
        SQLiteDatabase db = instance.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM ".concat(TABLE_NAME).concat(
                    " where videoid=?"), new String[]{videoId});
            while (cursor.moveToNext()) {
                try {
                    DownloadInfo info = buildDownloadInfo(cursor);
                    videoInfo = info;
                } catch (ParseException e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
            db.close();
        }
        return videoInfo;
    }

    /**
     * Nothing here checks for an existing row with the same videoId before inserting. Any
     * exception is dropped, and the transaction then rolls back.
     */
    public synchronized void addDownloadInfo(DownloadInfo info) {
        SQLiteDatabase database = instance.getReadableDatabase();
        database.beginTransaction();
        try {
                database.insert(TABLE_NAME, null,
                        downloadinfoToContentValues(info));
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every row whose videoId equals the object's; the rest of the object is ignored.
     */
    public synchronized void removeDownloadInfo(DownloadInfo info) {
        SQLiteDatabase database = instance.getReadableDatabase();
        database.beginTransaction();
        try {


            database.delete(TABLE_NAME, "videoId=?",
                    new String[]{info.getVideoId()});
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }
    }

    public synchronized void removeDownloadInfo(String video_id) {
        SQLiteDatabase database = instance.getReadableDatabase();
        database.beginTransaction();
        try {
            // delete returns the number of rows removed, which is 0 when no row has this videoId.
            int deleted= database.delete(TABLE_NAME, "videoId=?",
                    new String[]{video_id});

            Logger.e(""+deleted);

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(e.getMessage());

        } finally {
            database.endTransaction();
        }
    }

    public synchronized void deleteAll() {
        SQLiteDatabase database = instance.getReadableDatabase();
        database.beginTransaction();
        try {
            // Same as the table-clearing step in saveDownloadData, but run on its own and with the
            // count of removed rows logged.
            int deleted=database.delete(TABLE_NAME, null,
                    null);
            Logger.e(""+deleted);

            database.setTransactionSuccessful();
        } catch (Exception e) {

            Logger.e(e.getMessage());

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites every mapped column of the rows matching info's videoId. If no row matches, nothing
     * is written; it does not insert.
     */
    public synchronized void updateDownloadInfo(DownloadInfo info) {
        SQLiteDatabase database = instance.getReadableDatabase();
        database.beginTransaction();
        try {
            database.update(TABLE_NAME, downloadinfoToContentValues(info),
                    "videoId=?", new String[]{info.getVideoId()});
            database.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            database.endTransaction();
        }
    }

    /**
     * Maps the same columns, excluding createTime, that saveDownloadData writes inline. A new
     * column has to be added here, in saveDownloadData and in buildDownloadInfo.
     */
    public ContentValues downloadinfoToContentValues(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("isfree", info.getIsfree());
        values.put("jie_data", info.getJie_data());
        values.put("user", info.getUser());
        values.put("xuhao", info.getXuhao());
        //练习
        values.put("hasExercises", info.getHasExercises());
        values.put("zhangid", info.getZhangid());
        values.put("jieid", info.getJieid());


        values.put("imageurl", info.getImageurl());
        values.put("coursetitle", info.getCoursetitle());
        values.put("videoId", info.getVideoId());
        values.put("title", info.getTitle());
        values.put("progressText", info.getProgressText());
        values.put("courseTime", info.getCourseTime());
        values.put("vid", info.getVid());
        values.put("courseduration", info.getCourseduration());
        values.put("duration", info.getDuration());
        values.put("video_title", info.getVideo_title());
        values.put("progress", info.getProgress());
        values.put("definition", info.getDefinition());
        values.put("status", info.getStatus());
        values.put("is_play",info.getIs_play());
        values.put("is_favor",info.getIs_favor());
        return values;
    }

    /**
     * The argument order must match the DownloadInfo constructor. A ParseException from createTime
     * propagates, and each caller then skips that row.
     */
    private static DownloadInfo buildDownloadInfo(Cursor cursor)
            throws ParseException {

        // A fresh formatter on each call keeps it unshared, since SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null createTime makes parse throw NullPointerException instead of ParseException. That
        // escapes the per-row catch and ends the caller's loop in its outer catch.
        Date date = sdf.parse(cursor.getString(cursor.getColumnIndex("createTime")));
        return new DownloadInfo(
                cursor.getString(cursor.getColumnIndex("isfree")),
                cursor.getString(cursor.getColumnIndex("jie_data")),
                cursor.getString(cursor.getColumnIndex("user")),
                cursor.getString(cursor.getColumnIndex("xuhao")),
                cursor.getString(cursor.getColumnIndex("hasExercises")),
                cursor.getString(cursor.getColumnIndex("zhangid")),
                cursor.getString(cursor.getColumnIndex("jieid")),
                cursor.getString(cursor.getColumnIndex("imageurl")),
                cursor.getString(cursor.getColumnIndex("coursetitle")),
                cursor.getString(cursor.getColumnIndex("videoId")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getInt(cursor.getColumnIndex("progress")),
                cursor.getString(cursor.getColumnIndex("progressText")),
                cursor.getInt(cursor.getColumnIndex("status")),
                date,
                cursor.getString(cursor.getColumnIndex("video_title")),
                cursor.getInt(cursor.getColumnIndex("definition")),
                cursor.getString(cursor.getColumnIndex("courseTime")),
                cursor.getString(cursor.getColumnIndex("vid")),
                cursor.getString(cursor.getColumnIndex("courseduration")),
                cursor.getString(cursor.getColumnIndex("duration")),
                cursor.getInt(cursor.getColumnIndex("is_play")),
                cursor.getInt(cursor.getColumnIndex("is_favor"))
        );
    }

}
