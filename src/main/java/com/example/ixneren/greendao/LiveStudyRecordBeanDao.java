/*
 * Maps LiveStudyRecordBean objects to and from rows of the LIVE_STUDY_RECORD_BEAN table for
 * greenDAO's AbstractDao, keyed by the nullable Long _id column. The Properties ordinals, the
 * createTable column order, the bindValues slots (ordinal+1) and the readEntity cursor offsets all
 * follow one sequence, so a field change must be made in each of them. Nine text columns are
 * nullable, and the isupload flag is a NOT NULL INTEGER holding 0 or 1. Inserted rows get their
 * AUTOINCREMENT id copied back through updateKeyAfterInsert.
 */
package com.example.ixneren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixneren.dxkt.modules.coursecenter.domain.LiveStudyRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIVE_STUDY_RECORD_BEAN".
*/
public class LiveStudyRecordBeanDao extends AbstractDao<LiveStudyRecordBean, Long> {

    /**
     * Must stay equal to the quoted name used literally in createTable and dropTable.
     */
    public static final String TABLENAME = "LIVE_STUDY_RECORD_BEAN";

    /**
     * Properties of entity LiveStudyRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole primary key (flag true) at ordinal 0, stored in column _id and bound to slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Number = new Property(1, String.class, "number", false, "NUMBER");
        /**
         * Unlike VOD_ID in the download table, this column has no UNIQUE constraint, so several
         * records may share one vod_id.
         */
        public final static Property Vod_id = new Property(2, String.class, "vod_id", false, "VOD_ID");
        public final static Property Studytime = new Property(3, String.class, "studytime", false, "STUDYTIME");
        public final static Property Zid = new Property(4, String.class, "zid", false, "ZID");
        public final static Property Video_from = new Property(5, String.class, "video_from", false, "VIDEO_FROM");
        public final static Property Video_to = new Property(6, String.class, "video_to", false, "VIDEO_TO");
        public final static Property Endtime = new Property(7, String.class, "endtime", false, "ENDTIME");
        public final static Property Kid = new Property(8, String.class, "kid", false, "KID");
        public final static Property Jid = new Property(9, String.class, "jid", false, "JID");
        /**
         * Java boolean kept in an INTEGER column, written as 1 or 0 and read back as non-zero or
         * zero.
         */
        public final static Property Isupload = new Property(10, boolean.class, "isupload", false, "ISUPLOAD");
    }


    public LiveStudyRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LiveStudyRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS ..., so repeating the
        // call on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order follows the ordinals in the trailing comments. An unbound _id lets
        // AUTOINCREMENT assign the key on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"LIVE_STUDY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NUMBER\" TEXT," + // 1: number
                "\"VOD_ID\" TEXT," + // 2: vod_id
                "\"STUDYTIME\" TEXT," + // 3: studytime
                "\"ZID\" TEXT," + // 4: zid
                "\"VIDEO_FROM\" TEXT," + // 5: video_from
                "\"VIDEO_TO\" TEXT," + // 6: video_to
                "\"ENDTIME\" TEXT," + // 7: endtime
                "\"KID\" TEXT," + // 8: kid
                "\"JID\" TEXT," + // 9: jid
                "\"ISUPLOAD\" INTEGER NOT NULL );"); // 10: isupload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIVE_STUDY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable statement from one entity through the DatabaseStatement wrapper. The
     * SQLiteStatement overload must bind identical slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LiveStudyRecordBean entity) {
        // Clearing first makes every skipped null field bind as SQL NULL rather than keeping a
        // value left over from the last entity bound.
        stmt.clearBindings();
 
        // Leaving slot 1 unbound for a null id lets the database choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String vod_id = entity.getVod_id();
        if (vod_id != null) {
            stmt.bindString(3, vod_id);
        }
 
        String studytime = entity.getStudytime();
        if (studytime != null) {
            stmt.bindString(4, studytime);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(5, zid);
        }
 
        String video_from = entity.getVideo_from();
        if (video_from != null) {
            stmt.bindString(6, video_from);
        }
 
        String video_to = entity.getVideo_to();
        if (video_to != null) {
            stmt.bindString(7, video_to);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(8, endtime);
        }
 
        String kid = entity.getKid();
        if (kid != null) {
            stmt.bindString(9, kid);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(10, jid);
        }
        // The flag is always bound into slot 11 because ISUPLOAD is NOT NULL. true becomes 1 and
        // false becomes 0.
        stmt.bindLong(11, entity.getIsupload() ? 1L: 0L);
    }

    /**
     * Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LiveStudyRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(2, number);
        }
 
        String vod_id = entity.getVod_id();
        if (vod_id != null) {
            stmt.bindString(3, vod_id);
        }
 
        String studytime = entity.getStudytime();
        if (studytime != null) {
            stmt.bindString(4, studytime);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(5, zid);
        }
 
        String video_from = entity.getVideo_from();
        if (video_from != null) {
            stmt.bindString(6, video_from);
        }
 
        String video_to = entity.getVideo_to();
        if (video_to != null) {
            stmt.bindString(7, video_to);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(8, endtime);
        }
 
        String kid = entity.getKid();
        if (kid != null) {
            stmt.bindString(9, kid);
        }
 
        String jid = entity.getJid();
        if (jid != null) {
            stmt.bindString(10, jid);
        }
        stmt.bindLong(11, entity.getIsupload() ? 1L: 0L);
    }

    /**
     * offset is the first column of this entity within the cursor row. A NULL key column yields
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LiveStudyRecordBean readEntity(Cursor cursor, int offset) {
        // Argument order of the all-fields constructor must match the column order. For isupload,
        // getShort(offset + 10) != 0 maps a stored 1 to true and 0 to false, and any other
        // non-zero value also reads as true.
        LiveStudyRecordBean entity = new LiveStudyRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vod_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // studytime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // video_from
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // video_to
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // endtime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // kid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // jid
            cursor.getShort(offset + 10) != 0 // isupload
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LiveStudyRecordBean entity, int offset) {
        // Refills an existing instance from the current row using the same offsets as the
        // constructing readEntity, so both readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVod_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStudytime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideo_from(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVideo_to(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEndtime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setKid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsupload(cursor.getShort(offset + 10) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LiveStudyRecordBean entity, long rowId) {
        // Stores the new row id in the entity so that hasKey turns true afterwards, and returns
        // the same value as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LiveStudyRecordBean entity) {
        // Null-tolerant, unlike hasKey, which dereferences its argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LiveStudyRecordBean entity) {
        // False until an id is set, for example before the first insert assigns one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
