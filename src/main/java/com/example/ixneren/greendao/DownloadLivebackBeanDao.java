/*
 * Maps DownloadLivebackBean objects to and from rows of the DOWNLOAD_LIVEBACK_BEAN SQLite table
 * for greenDAO's AbstractDao, keyed by the nullable Long _id column. Properties fixes each field's
 * ordinal and column name. createTable lays out the columns in that same order, the two bindValues
 * overloads write a field into statement slot ordinal+1, and readKey and both readEntity methods
 * read cursor column offset+ordinal. Because all of these depend on one shared column order,
 * adding or moving a field means changing Properties, createTable, both bindValues and both
 * readEntity together. After an insert, updateKeyAfterInsert copies the new row id back into the
 * entity.
 */
package com.example.ixneren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixneren.dxkt.modules.download.domain.DownloadLivebackBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DOWNLOAD_LIVEBACK_BEAN".
*/
public class DownloadLivebackBeanDao extends AbstractDao<DownloadLivebackBean, Long> {

    /**
     * Must equal the quoted table name written out literally in createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "DOWNLOAD_LIVEBACK_BEAN";

    /**
     * Properties of entity DownloadLivebackBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 is the only key (flag true) and maps to _id. It is also the cursor column
         * readKey reads at offset 0, and the bind slot 1 that bindValues fills.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Liveback_url = new Property(1, String.class, "liveback_url", false, "LIVEBACK_URL");
        /**
         * VOD_ID is declared UNIQUE in createTable, so two rows with the same non-null vod_id
         * cannot coexist, while SQLite still allows several rows whose vod_id is NULL.
         */
        public final static Property Vod_id = new Property(2, String.class, "vod_id", false, "VOD_ID");
        public final static Property Live_title = new Property(3, String.class, "live_title", false, "LIVE_TITLE");
        public final static Property Live_id = new Property(4, String.class, "live_id", false, "LIVE_ID");
        public final static Property Section_id = new Property(5, String.class, "section_id", false, "SECTION_ID");
        public final static Property Chapter_id = new Property(6, String.class, "chapter_id", false, "CHAPTER_ID");
        public final static Property Section_title = new Property(7, String.class, "section_title", false, "SECTION_TITLE");
        public final static Property Chapter_title = new Property(8, String.class, "chapter_title", false, "CHAPTER_TITLE");
        public final static Property Chapter_order = new Property(9, String.class, "chapter_order", false, "CHAPTER_ORDER");
        public final static Property Section_order = new Property(10, String.class, "section_order", false, "SECTION_ORDER");
        public final static Property Live_room_id = new Property(11, String.class, "live_room_id", false, "LIVE_ROOM_ID");
        public final static Property Live_sdk_id = new Property(12, String.class, "live_sdk_id", false, "LIVE_SDK_ID");
        public final static Property LocalPath = new Property(13, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property Expire_time = new Property(14, String.class, "expire_time", false, "EXPIRE_TIME");
        /**
         * The only primitive field, matching the NOT NULL IS_BUY column, so it is always bound and
         * is read without an isNull check.
         */
        public final static Property IsBuy = new Property(15, int.class, "isBuy", false, "IS_BUY");
    }


    /**
     * Hands the config, which carries this table's property metadata, straight to AbstractDao.
     */
    public DownloadLivebackBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class.
     */
    public DownloadLivebackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "DOWNLOAD_LIVEBACK_BEAN" (...). Repeating the call on an existing table then does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order mirrors the Property ordinals shown in the trailing comments. Because _id
        // is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it unbound receives a fresh
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_LIVEBACK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LIVEBACK_URL\" TEXT," + // 1: liveback_url
                "\"VOD_ID\" TEXT UNIQUE ," + // 2: vod_id
                "\"LIVE_TITLE\" TEXT," + // 3: live_title
                "\"LIVE_ID\" TEXT," + // 4: live_id
                "\"SECTION_ID\" TEXT," + // 5: section_id
                "\"CHAPTER_ID\" TEXT," + // 6: chapter_id
                "\"SECTION_TITLE\" TEXT," + // 7: section_title
                "\"CHAPTER_TITLE\" TEXT," + // 8: chapter_title
                "\"CHAPTER_ORDER\" TEXT," + // 9: chapter_order
                "\"SECTION_ORDER\" TEXT," + // 10: section_order
                "\"LIVE_ROOM_ID\" TEXT," + // 11: live_room_id
                "\"LIVE_SDK_ID\" TEXT," + // 12: live_sdk_id
                "\"LOCAL_PATH\" TEXT," + // 13: localPath
                "\"EXPIRE_TIME\" TEXT," + // 14: expire_time
                "\"IS_BUY\" INTEGER NOT NULL );"); // 15: isBuy
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_LIVEBACK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared statement through greenDAO's DatabaseStatement wrapper.
     * The SQLiteStatement overload below must bind exactly the same slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadLivebackBean entity) {
        // Statements are reused across entities. Clearing first makes every field skipped below
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so the AUTOINCREMENT column chooses the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String liveback_url = entity.getLiveback_url();
        if (liveback_url != null) {
            stmt.bindString(2, liveback_url);
        }
 
        // Slot n holds the column with ordinal n-1. Here vod_id, ordinal 2, goes to slot 3.
        String vod_id = entity.getVod_id();
        if (vod_id != null) {
            stmt.bindString(3, vod_id);
        }
 
        String live_title = entity.getLive_title();
        if (live_title != null) {
            stmt.bindString(4, live_title);
        }
 
        String live_id = entity.getLive_id();
        if (live_id != null) {
            stmt.bindString(5, live_id);
        }
 
        String section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindString(6, section_id);
        }
 
        String chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindString(7, chapter_id);
        }
 
        String section_title = entity.getSection_title();
        if (section_title != null) {
            stmt.bindString(8, section_title);
        }
 
        String chapter_title = entity.getChapter_title();
        if (chapter_title != null) {
            stmt.bindString(9, chapter_title);
        }
 
        String chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindString(10, chapter_order);
        }
 
        String section_order = entity.getSection_order();
        if (section_order != null) {
            stmt.bindString(11, section_order);
        }
 
        String live_room_id = entity.getLive_room_id();
        if (live_room_id != null) {
            stmt.bindString(12, live_room_id);
        }
 
        String live_sdk_id = entity.getLive_sdk_id();
        if (live_sdk_id != null) {
            stmt.bindString(13, live_sdk_id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(14, localPath);
        }
 
        String expire_time = entity.getExpire_time();
        if (expire_time != null) {
            stmt.bindString(15, expire_time);
        }
        // Bound unconditionally into slot 16 because IS_BUY is NOT NULL; the int widens to the
        // long that bindLong takes.
        stmt.bindLong(16, entity.getIsBuy());
    }

    /**
     * Same binding as the DatabaseStatement overload, but on the raw Android SQLiteStatement. Keep
     * the two in step whenever columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadLivebackBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String liveback_url = entity.getLiveback_url();
        if (liveback_url != null) {
            stmt.bindString(2, liveback_url);
        }
 
        String vod_id = entity.getVod_id();
        if (vod_id != null) {
            stmt.bindString(3, vod_id);
        }
 
        String live_title = entity.getLive_title();
        if (live_title != null) {
            stmt.bindString(4, live_title);
        }
 
        String live_id = entity.getLive_id();
        if (live_id != null) {
            stmt.bindString(5, live_id);
        }
 
        String section_id = entity.getSection_id();
        if (section_id != null) {
            stmt.bindString(6, section_id);
        }
 
        String chapter_id = entity.getChapter_id();
        if (chapter_id != null) {
            stmt.bindString(7, chapter_id);
        }
 
        String section_title = entity.getSection_title();
        if (section_title != null) {
            stmt.bindString(8, section_title);
        }
 
        String chapter_title = entity.getChapter_title();
        if (chapter_title != null) {
            stmt.bindString(9, chapter_title);
        }
 
        String chapter_order = entity.getChapter_order();
        if (chapter_order != null) {
            stmt.bindString(10, chapter_order);
        }
 
        String section_order = entity.getSection_order();
        if (section_order != null) {
            stmt.bindString(11, section_order);
        }
 
        String live_room_id = entity.getLive_room_id();
        if (live_room_id != null) {
            stmt.bindString(12, live_room_id);
        }
 
        String live_sdk_id = entity.getLive_sdk_id();
        if (live_sdk_id != null) {
            stmt.bindString(13, live_sdk_id);
        }
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(14, localPath);
        }
 
        String expire_time = entity.getExpire_time();
        if (expire_time != null) {
            stmt.bindString(15, expire_time);
        }
        stmt.bindLong(16, entity.getIsBuy());
    }

    /**
     * Reads only the primary key. offset is where this entity's columns start in the cursor row,
     * so with offset 0 the key is column 0. A NULL there gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DownloadLivebackBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. Every nullable column is tested with isNull first so that SQL NULL
        // arrives as Java null. isBuy is read directly with getInt because its column is NOT NULL.
        DownloadLivebackBean entity = new DownloadLivebackBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // liveback_url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vod_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // live_title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // live_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // section_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // chapter_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // section_title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // chapter_title
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapter_order
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // section_order
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // live_room_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // live_sdk_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // localPath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // expire_time
            cursor.getInt(offset + 15) // isBuy
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadLivebackBean entity, int offset) {
        // Overwrites every field of an existing instance from the current row instead of
        // allocating a new one. It uses the same offsets as the constructing variant.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLiveback_url(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVod_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLive_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLive_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSection_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChapter_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSection_title(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChapter_title(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChapter_order(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSection_order(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLive_room_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLive_sdk_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLocalPath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExpire_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsBuy(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DownloadLivebackBean entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so hasKey turns true and later calls
        // that look up this entity by key find the row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadLivebackBean entity) {
        // Returns null for a null entity. hasKey, by contrast, dereferences its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DownloadLivebackBean entity) {
        // True only once an id is present, for example after updateKeyAfterInsert has run or a row
        // has been read.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant answer to the base class for this entity type; nothing in this class varies it.
        return true;
    }
    
}
