/*
 * Runs when the schema version changes and hands the work to MigrationHelper.migrate. It passes
 * the DAO classes for course study records, question records and downloaded live-back items. It
 * also passes a listener that drops or creates every table DaoMaster defines.
 */
package com.ixneren.dxkt.component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.example.ixneren.greendao.CourseStudyRecordBeanDao;
import com.example.ixneren.greendao.DaoMaster;
import com.example.ixneren.greendao.DownloadLivebackBeanDao;
import com.example.ixneren.greendao.QuestionRecordDBBeanDao;

import org.greenrobot.greendao.database.Database;

public class DbUpgrade extends DaoMaster.OpenHelper {

    public DbUpgrade(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The same migration runs for any pair of old and new versions.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);

            }
        }, CourseStudyRecordBeanDao.class,QuestionRecordDBBeanDao.class,DownloadLivebackBeanDao.class);
    }
}
