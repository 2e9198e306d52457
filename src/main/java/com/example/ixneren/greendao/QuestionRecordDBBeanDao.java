/*
 * Maps QuestionRecordDBBean objects to rows of a ten-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. Ordinal n in Properties must match DDL column n, bind
 * position n+1 and cursor column offset+n. On write, greenDAO fills a prepared statement through a
 * bindValues overload and copies the generated id back with updateKeyAfterInsert. On read,
 * readEntity rebuilds objects starting at the given column. Four text fields may be null, while
 * the five numeric fields are primitives stored in NOT NULL columns.
 */
package com.example.ixneren.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixneren.dxkt.modules.discovery.domain.QuestionRecordDBBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_RECORD_DBBEAN".
*/
public class QuestionRecordDBBeanDao extends AbstractDao<QuestionRecordDBBean, Long> {

    /**
     * The same name is also written as a quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_RECORD_DBBEAN";

    /**
     * Properties of entity QuestionRecordDBBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PaperID = new Property(1, String.class, "paperID", false, "PAPER_ID");
        public final static Property PaperTitle = new Property(2, String.class, "paperTitle", false, "PAPER_TITLE");
        public final static Property RecodeData = new Property(3, String.class, "recodeData", false, "RECODE_DATA");
        /**
         * The column is named INDEX, which is an SQL keyword. The DDL quotes every identifier, so
         * SQLite accepts it, and any hand-written query must quote it too.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property RecodeImage = new Property(5, String.class, "recodeImage", false, "RECODE_IMAGE");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        /**
         * This is the only long field; it is bound with bindLong and read with getLong, so values
         * beyond the int range survive.
         */
        public final static Property Time = new Property(7, long.class, "time", false, "TIME");
        public final static Property Usertime = new Property(8, int.class, "usertime", false, "USERTIME");
        public final static Property AnswerCount = new Property(9, int.class, "answerCount", false, "ANSWER_COUNT");
    }


    public QuestionRecordDBBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionRecordDBBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE statement fails when the table exists; with true an
        // existing table is left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Alignment example: answerCount is ordinal 9 and the last column here, bound at position
        // 10 and read from cursor column offset+9.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_RECORD_DBBEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PAPER_ID\" TEXT," + // 1: paperID
                "\"PAPER_TITLE\" TEXT," + // 2: paperTitle
                "\"RECODE_DATA\" TEXT," + // 3: recodeData
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"RECODE_IMAGE\" TEXT," + // 5: recodeImage
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"USERTIME\" INTEGER NOT NULL ," + // 8: usertime
                "\"ANSWER_COUNT\" INTEGER NOT NULL );"); // 9: answerCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_RECORD_DBBEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionRecordDBBean entity) {
        // Null strings below are skipped rather than bound. Without clearing, a reused statement
        // would carry the previous entity's string into that slot instead of NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert writes NULL and SQLite generates the id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paperID = entity.getPaperID();
        if (paperID != null) {
            stmt.bindString(2, paperID);
        }
 
        String paperTitle = entity.getPaperTitle();
        if (paperTitle != null) {
            stmt.bindString(3, paperTitle);
        }
 
        String recodeData = entity.getRecodeData();
        if (recodeData != null) {
            stmt.bindString(4, recodeData);
        }
        // int fields are widened to long for binding; SQLite stores them as INTEGER either way.
        stmt.bindLong(5, entity.getIndex());
 
        String recodeImage = entity.getRecodeImage();
        if (recodeImage != null) {
            stmt.bindString(6, recodeImage);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getUsertime());
        stmt.bindLong(10, entity.getAnswerCount());
    }

    /**
     * Same bindings for Android's SQLiteStatement; any change to positions must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionRecordDBBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String paperID = entity.getPaperID();
        if (paperID != null) {
            stmt.bindString(2, paperID);
        }
 
        String paperTitle = entity.getPaperTitle();
        if (paperTitle != null) {
            stmt.bindString(3, paperTitle);
        }
 
        String recodeData = entity.getRecodeData();
        if (recodeData != null) {
            stmt.bindString(4, recodeData);
        }
        stmt.bindLong(5, entity.getIndex());
 
        String recodeImage = entity.getRecodeImage();
        if (recodeImage != null) {
            stmt.bindString(6, recodeImage);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getUsertime());
        stmt.bindLong(10, entity.getAnswerCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL and its long value otherwise.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionRecordDBBean readEntity(Cursor cursor, int offset) {
        // The argument order must match the QuestionRecordDBBean constructor. The adjacent String
        // arguments would still compile if swapped, so a mistake here only shows up as wrong data.
        QuestionRecordDBBean entity = new QuestionRecordDBBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paperID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // paperTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recodeData
            cursor.getInt(offset + 4), // index
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recodeImage
            cursor.getInt(offset + 6), // type
            cursor.getLong(offset + 7), // time
            cursor.getInt(offset + 8), // usertime
            cursor.getInt(offset + 9) // answerCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionRecordDBBean entity, int offset) {
        // Refreshes an existing object in place, using the same offsets and null checks as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPaperID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPaperTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecodeData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setRecodeImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setTime(cursor.getLong(offset + 7));
        entity.setUsertime(cursor.getInt(offset + 8));
        entity.setAnswerCount(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionRecordDBBean entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it lets later updates and
        // deletes find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionRecordDBBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(QuestionRecordDBBean entity) {
        // greenDAO's save relies on this to choose insert (no id) or update (id set); a null
        // entity here throws.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update statements for this entity type.
        return true;
    }
    
}
