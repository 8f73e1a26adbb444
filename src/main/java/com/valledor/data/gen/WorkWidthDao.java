/*
 * Stores WorkWidth objects in the WORK_WIDTH table, which holds three real measures, five optional
 * text columns, an integer offsetType and, last, the key column _id. Unlike the other tables here,
 * the key is a primitive long at ordinal 9. It is always bound on insert and always read from
 * offset plus 9, never checked for NULL. Optional strings are bound only when non-null and come
 * back as null from NULL columns; the numeric columns are NOT NULL and are always written.
 */
package com.valledor.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valledor.data.WorkWidth;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORK_WIDTH".
*/
public class WorkWidthDao extends AbstractDao<WorkWidth, Long> {

    public static final String TABLENAME = "WORK_WIDTH";

    /**
     * Properties of entity WorkWidth.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property WorkWidth = new Property(0, float.class, "workWidth", false, "WORK_WIDTH");
        public final static Property Offset = new Property(1, float.class, "offset", false, "OFFSET");
        public final static Property Distance = new Property(2, float.class, "distance", false, "DISTANCE");
        public final static Property WorkName = new Property(3, String.class, "workName", false, "WORK_NAME");
        public final static Property T_type = new Property(4, String.class, "t_type", false, "T_TYPE");
        public final static Property Brand = new Property(5, String.class, "brand", false, "BRAND");
        public final static Property Xinghao = new Property(6, String.class, "xinghao", false, "XINGHAO");
        public final static Property Year = new Property(7, String.class, "year", false, "YEAR");
        public final static Property OffsetType = new Property(8, int.class, "offsetType", false, "OFFSET_TYPE");
        /**
         * The key comes last (ordinal 9) and is a primitive long, so it has no null state; bind
         * index 10 and cursor offset plus 9 both follow from this ordinal.
         */
        public final static Property Id = new Property(9, long.class, "id", true, "_id");
    }


    public WorkWidthDao(DaoConfig config) {
        super(config);
    }
    
    public WorkWidthDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the string columns may hold NULL; _id is INTEGER PRIMARY KEY NOT NULL, so it is an
        // alias for the row id and takes whatever value is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"WORK_WIDTH\" (" + //
                "\"WORK_WIDTH\" REAL NOT NULL ," + // 0: workWidth
                "\"OFFSET\" REAL NOT NULL ," + // 1: offset
                "\"DISTANCE\" REAL NOT NULL ," + // 2: distance
                "\"WORK_NAME\" TEXT," + // 3: workName
                "\"T_TYPE\" TEXT," + // 4: t_type
                "\"BRAND\" TEXT," + // 5: brand
                "\"XINGHAO\" TEXT," + // 6: xinghao
                "\"YEAR\" TEXT," + // 7: year
                "\"OFFSET_TYPE\" INTEGER NOT NULL ," + // 8: offsetType
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 9: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORK_WIDTH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkWidth entity) {
        // Clearing first matters for the five strings: when one is null its index is skipped, and
        // it must then read as NULL, not as the text bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getWorkWidth());
        stmt.bindDouble(2, entity.getOffset());
        stmt.bindDouble(3, entity.getDistance());
 
        String workName = entity.getWorkName();
        // Each optional string follows this pattern; for example brand null binds nothing at index
        // 6, so BRAND is stored as NULL.
        if (workName != null) {
            stmt.bindString(4, workName);
        }
 
        String t_type = entity.getT_type();
        if (t_type != null) {
            stmt.bindString(5, t_type);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(6, brand);
        }
 
        String xinghao = entity.getXinghao();
        if (xinghao != null) {
            stmt.bindString(7, xinghao);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(8, year);
        }
        stmt.bindLong(9, entity.getOffsetType());
        // The id is bound even when it is 0, so each insert writes the entity's own id; inserting
        // an id already in the table fails on the primary key unless the statement replaces rows.
        stmt.bindLong(10, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkWidth entity) {
        stmt.clearBindings();
        stmt.bindDouble(1, entity.getWorkWidth());
        stmt.bindDouble(2, entity.getOffset());
        stmt.bindDouble(3, entity.getDistance());
 
        String workName = entity.getWorkName();
        if (workName != null) {
            stmt.bindString(4, workName);
        }
 
        String t_type = entity.getT_type();
        if (t_type != null) {
            stmt.bindString(5, t_type);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(6, brand);
        }
 
        String xinghao = entity.getXinghao();
        if (xinghao != null) {
            stmt.bindString(7, xinghao);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(8, year);
        }
        stmt.bindLong(9, entity.getOffsetType());
        stmt.bindLong(10, entity.getId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the last column without a NULL check; the NOT NULL constraint on
        // _id means the column always holds a value.
        return cursor.getLong(offset + 9);
    }    

    /** @inheritdoc */
    @Override
    public WorkWidth readEntity(Cursor cursor, int offset) {
        // Builds the entity from ten columns starting at offset, in ordinal order with workWidth
        // first and id last; each string column is tested with isNull, so a NULL text column
        // yields null.
        WorkWidth entity = new WorkWidth( //
            cursor.getFloat(offset + 0), // workWidth
            cursor.getFloat(offset + 1), // offset
            cursor.getFloat(offset + 2), // distance
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // workName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // t_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // brand
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // xinghao
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // year
            cursor.getInt(offset + 8), // offsetType
            cursor.getLong(offset + 9) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkWidth entity, int offset) {
        // Refreshes an existing entity in place, field by field, using the same offsets as the
        // constructor path.
        entity.setWorkWidth(cursor.getFloat(offset + 0));
        entity.setOffset(cursor.getFloat(offset + 1));
        entity.setDistance(cursor.getFloat(offset + 2));
        entity.setWorkName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setT_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrand(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setXinghao(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYear(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOffsetType(cursor.getInt(offset + 8));
        entity.setId(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorkWidth entity, long rowId) {
        // Because _id aliases the row id, rowId here equals the id bindValues bound, so on a
        // successful insert this sets the same value again.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkWidth entity) {
        // For a non-null entity, the boxed id is returned and is never null, because the property
        // is a primitive long; an id of 0 comes back as 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(WorkWidth entity) {
        // With a primitive key there is no null to test, so this method throws instead of
        // answering; callers cannot use it to tell whether a WorkWidth has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
