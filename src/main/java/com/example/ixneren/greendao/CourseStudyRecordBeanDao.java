/*
 * Maps CourseStudyRecordBean objects to rows of a nine-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. The Properties ordinals, the DDL column order, the
 * 1-based bind positions and the cursor offsets all describe the same column sequence, so a column
 * that is added or moved must be changed in all of them. On write, greenDAO fills its prepared
 * statement through a bindValues overload and then copies the generated row id back with
 * updateKeyAfterInsert. On read, it calls readKey and readEntity with the column offset where this
 * entity starts in the cursor.
 */
package com.example.ixneren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixneren.dxkt.modules.coursecenter.domain.CourseStudyRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_STUDY_RECORD_BEAN".
*/
public class CourseStudyRecordBeanDao extends AbstractDao<CourseStudyRecordBean, Long> {

    /**
     * The same name is written again as a quoted literal in createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "COURSE_STUDY_RECORD_BEAN";

    /**
     * Properties of entity CourseStudyRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; ordinals 1 to 8 give each
         * field's cursor column relative to where this entity starts.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Studytime = new Property(1, String.class, "studytime", false, "STUDYTIME");
        public final static Property Zid = new Property(2, int.class, "zid", false, "ZID");
        public final static Property Video_from = new Property(3, String.class, "video_from", false, "VIDEO_FROM");
        public final static Property Video_to = new Property(4, String.class, "video_to", false, "VIDEO_TO");
        public final static Property Endtime = new Property(5, String.class, "endtime", false, "ENDTIME");
        public final static Property Kid = new Property(6, int.class, "kid", false, "KID");
        public final static Property Jid = new Property(7, int.class, "jid", false, "JID");
        /**
         * The boolean is stored as INTEGER 0 or 1, because SQLite has no boolean column type.
         */
        public final static Property Isupload = new Property(8, boolean.class, "isupload", false, "ISUPLOAD");
    }


    public CourseStudyRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CourseStudyRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false the CREATE
        // statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign the id when NULL is inserted; the NOT NULL columns back
        // primitive int and boolean fields, which the entity can never hold as null.
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_STUDY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STUDYTIME\" TEXT," + // 1: studytime
                "\"ZID\" INTEGER NOT NULL ," + // 2: zid
                "\"VIDEO_FROM\" TEXT," + // 3: video_from
                "\"VIDEO_TO\" TEXT," + // 4: video_to
                "\"ENDTIME\" TEXT," + // 5: endtime
                "\"KID\" INTEGER NOT NULL ," + // 6: kid
                "\"JID\" INTEGER NOT NULL ," + // 7: jid
                "\"ISUPLOAD\" INTEGER NOT NULL );"); // 8: isupload
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_STUDY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseStudyRecordBean entity) {
        // The statement is reused, and null fields below are skipped rather than bound, so without
        // this a skipped slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so the insert writes NULL and SQLite generates the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String studytime = entity.getStudytime();
        if (studytime != null) {
            stmt.bindString(2, studytime);
        }
        stmt.bindLong(3, entity.getZid());
 
        String video_from = entity.getVideo_from();
        if (video_from != null) {
            stmt.bindString(4, video_from);
        }
 
        String video_to = entity.getVideo_to();
        if (video_to != null) {
            stmt.bindString(5, video_to);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
        stmt.bindLong(7, entity.getKid());
        stmt.bindLong(8, entity.getJid());
        // Example: isupload true binds 1 and false binds 0; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(9, entity.getIsupload() ? 1L: 0L);
    }

    /**
     * Same bindings for Android's SQLiteStatement; both overloads must keep identical positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseStudyRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String studytime = entity.getStudytime();
        if (studytime != null) {
            stmt.bindString(2, studytime);
        }
        stmt.bindLong(3, entity.getZid());
 
        String video_from = entity.getVideo_from();
        if (video_from != null) {
            stmt.bindString(4, video_from);
        }
 
        String video_to = entity.getVideo_to();
        if (video_to != null) {
            stmt.bindString(5, video_to);
        }
 
        String endtime = entity.getEndtime();
        if (endtime != null) {
            stmt.bindString(6, endtime);
        }
        stmt.bindLong(7, entity.getKid());
        stmt.bindLong(8, entity.getJid());
        stmt.bindLong(9, entity.getIsupload() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseStudyRecordBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal. With offset 0 this reads cursor columns 0 to
        // 8; a larger offset means the entity's columns start further right, as in a joined query.
        CourseStudyRecordBean entity = new CourseStudyRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studytime
            cursor.getInt(offset + 2), // zid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // video_from
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // video_to
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // endtime
            cursor.getInt(offset + 6), // kid
            cursor.getInt(offset + 7), // jid
            cursor.getShort(offset + 8) != 0 // isupload
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseStudyRecordBean entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null checks as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudytime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZid(cursor.getInt(offset + 2));
        entity.setVideo_from(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo_to(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEndtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setKid(cursor.getInt(offset + 6));
        entity.setJid(cursor.getInt(offset + 7));
        entity.setIsupload(cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseStudyRecordBean entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it on the entity makes later
        // updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseStudyRecordBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(CourseStudyRecordBean entity) {
        // greenDAO's save uses this to choose between insert (no id) and update (id set); unlike
        // getKey, a null entity here throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity type.
        return true;
    }
    
}
