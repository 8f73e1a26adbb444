/*
 * Stores WorkHistory objects as rows of the WORK_HISTORY table: a nullable integer key, three
 * coordinate pairs, two flags and three more real values. Writes go through bindValues, which puts
 * each getter result at bind index ordinal plus one. Reads go through readEntity, which takes each
 * column at the cursor offset plus the ordinal. The Properties list, the create statement and both
 * paths must therefore keep one column order. After an insert, updateKeyAfterInsert puts the row
 * id SQLite assigned back into the entity, so later updates and deletes can find the row.
 */
package com.valledor.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valledor.data.WorkHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_HISTORY".
*/
public class WorkHistoryDao extends AbstractDao<WorkHistory, Long> {

    public static final String TABLENAME = "WORK_HISTORY";

    /**
     * Properties of entity WorkHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is named "Id" with a capital letter, while the column is "_id"; SQL
         * built from this Property uses the column name.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property APointX = new Property(1, double.class, "aPointX", false, "A_POINT_X");
        public final static Property APointY = new Property(2, double.class, "aPointY", false, "A_POINT_Y");
        public final static Property BPointX = new Property(3, double.class, "bPointX", false, "B_POINT_X");
        public final static Property BPointY = new Property(4, double.class, "bPointY", false, "B_POINT_Y");
        public final static Property CurrentX = new Property(5, double.class, "currentX", false, "CURRENT_X");
        public final static Property CurrentY = new Property(6, double.class, "currentY", false, "CURRENT_Y");
        /**
         * The two flags are booleans in Java but INTEGER columns in SQLite, holding 1 or 0.
         */
        public final static Property IsMarkA = new Property(7, boolean.class, "isMarkA", false, "IS_MARK_A");
        public final static Property IsMarkB = new Property(8, boolean.class, "isMarkB", false, "IS_MARK_B");
        public final static Property Bpos0 = new Property(9, double.class, "bpos0", false, "BPOS0");
        public final static Property Bpos1 = new Property(10, double.class, "bpos1", false, "BPOS1");
        public final static Property Bpos2 = new Property(11, double.class, "bpos2", false, "BPOS2");
    }


    public WorkHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public WorkHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite derives a new id from
        // the current largest one and may hand out again the id of a row deleted from the top.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"A_POINT_X\" REAL NOT NULL ," + // 1: aPointX
                "\"A_POINT_Y\" REAL NOT NULL ," + // 2: aPointY
                "\"B_POINT_X\" REAL NOT NULL ," + // 3: bPointX
                "\"B_POINT_Y\" REAL NOT NULL ," + // 4: bPointY
                "\"CURRENT_X\" REAL NOT NULL ," + // 5: currentX
                "\"CURRENT_Y\" REAL NOT NULL ," + // 6: currentY
                "\"IS_MARK_A\" INTEGER NOT NULL ," + // 7: isMarkA
                "\"IS_MARK_B\" INTEGER NOT NULL ," + // 8: isMarkB
                "\"BPOS0\" REAL NOT NULL ," + // 9: bpos0
                "\"BPOS1\" REAL NOT NULL ," + // 10: bpos1
                "\"BPOS2\" REAL NOT NULL );"); // 11: bpos2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkHistory entity) {
        // Reset so that a null Id below leaves parameter 1 as NULL, not the value bound for an
        // earlier entity, which lets SQLite assign the key.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindDouble(2, entity.getAPointX());
        stmt.bindDouble(3, entity.getAPointY());
        stmt.bindDouble(4, entity.getBPointX());
        stmt.bindDouble(5, entity.getBPointY());
        stmt.bindDouble(6, entity.getCurrentX());
        stmt.bindDouble(7, entity.getCurrentY());
        // A true flag is written as 1 and false as 0; for example isMarkA true and isMarkB false
        // bind 1 at index 8 and 0 at index 9.
        stmt.bindLong(8, entity.getIsMarkA() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsMarkB() ? 1L: 0L);
        stmt.bindDouble(10, entity.getBpos0());
        stmt.bindDouble(11, entity.getBpos1());
        stmt.bindDouble(12, entity.getBpos2());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkHistory entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindDouble(2, entity.getAPointX());
        stmt.bindDouble(3, entity.getAPointY());
        stmt.bindDouble(4, entity.getBPointX());
        stmt.bindDouble(5, entity.getBPointY());
        stmt.bindDouble(6, entity.getCurrentX());
        stmt.bindDouble(7, entity.getCurrentY());
        stmt.bindLong(8, entity.getIsMarkA() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsMarkB() ? 1L: 0L);
        stmt.bindDouble(10, entity.getBpos0());
        stmt.bindDouble(11, entity.getBpos1());
        stmt.bindDouble(12, entity.getBpos2());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives null rather than 0; offset is where this entity's columns start
        // in the cursor, so offset + 0 is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkHistory readEntity(Cursor cursor, int offset) {
        // Builds a new entity from twelve consecutive columns beginning at offset; the flags are
        // read as getShort(...) != 0, so any non-zero stored value reads as true, not just 1.
        WorkHistory entity = new WorkHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getDouble(offset + 1), // aPointX
            cursor.getDouble(offset + 2), // aPointY
            cursor.getDouble(offset + 3), // bPointX
            cursor.getDouble(offset + 4), // bPointY
            cursor.getDouble(offset + 5), // currentX
            cursor.getDouble(offset + 6), // currentY
            cursor.getShort(offset + 7) != 0, // isMarkA
            cursor.getShort(offset + 8) != 0, // isMarkB
            cursor.getDouble(offset + 9), // bpos0
            cursor.getDouble(offset + 10), // bpos1
            cursor.getDouble(offset + 11) // bpos2
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkHistory entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets and conversions as
        // the constructor path above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAPointX(cursor.getDouble(offset + 1));
        entity.setAPointY(cursor.getDouble(offset + 2));
        entity.setBPointX(cursor.getDouble(offset + 3));
        entity.setBPointY(cursor.getDouble(offset + 4));
        entity.setCurrentX(cursor.getDouble(offset + 5));
        entity.setCurrentY(cursor.getDouble(offset + 6));
        entity.setIsMarkA(cursor.getShort(offset + 7) != 0);
        entity.setIsMarkB(cursor.getShort(offset + 8) != 0);
        entity.setBpos0(cursor.getDouble(offset + 9));
        entity.setBpos1(cursor.getDouble(offset + 10));
        entity.setBpos2(cursor.getDouble(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorkHistory entity, long rowId) {
        // rowId is the id SQLite returned for the insert; storing it gives the entity the key that
        // getKey and hasKey report afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkHistory entity) {
        // A null entity yields a null key instead of a NullPointerException; a stored entity
        // yields its Id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WorkHistory entity) {
        // Unlike getKey, this dereferences entity directly, so passing null throws a
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
