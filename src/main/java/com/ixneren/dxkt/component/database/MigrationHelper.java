/*
 * Upgrades the schema of greenDAO tables while keeping their rows. Each listed table is first
 * copied into "<table>_TEMP". The listener then drops and recreates the tables. Rows go back
 * through the columns the old and new tables share, and each temp table is dropped afterwards.
 */
package com.ixneren.dxkt.component.database;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrades the database schema and keeps the rows of the given tables: they are copied aside, all the
 * tables are made anew, and the columns that the old and new tables share are copied back.
 */
public final class MigrationHelper {

    /**
     * Supplies the schema-specific drop and create. migrate calls each exactly once, the drop with
     * ifExists true and the create with ifNotExists false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Table names come from each DAO's DaoConfig, so callers pass DAO classes, not names.
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        for (String table : tables) {
            // Removes a temp table left over from an earlier interrupted run before copying again.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
            // A table that does not exist yet has no rows to keep, so no temp table is made and
            // the restore loop skips it.
            if (tableExists(db, table)) {
                // CREATE TABLE AS SELECT copies the rows and column names but, in SQLite, no keys
                // or constraints, which the temp copy does not need.
                db.execSQL("CREATE TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> newColumns = columns(db, table);
            List<String> common = new ArrayList<>();
            // Keeps the old table's column order and only the columns the new table also has. With
            // old (A, B, C) and new (A, C, D), rows come back as A and C, and D gets its default.
            for (String column : columns(db, temp)) {
                if (newColumns.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            // With no shared column the old rows are dropped along with the temp table.
            if (!common.isEmpty()) {
                String list = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> result = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                result.add(cursor.getString(nameIndex));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
