/*
 * Maps QxNetPrice objects to rows of the QX_NET_PRICE table, which has three columns: a nullable
 * id that SQLite assigns, an integer day and a real price. The Properties ordinals fix each
 * column's position. The create statement, the bind indexes (ordinal plus one) and the cursor
 * offsets all follow that position, so adding or moving a column means changing all four places
 * together. On insert, bindValues fills the statement, and updateKeyAfterInsert copies the new row
 * id back into the entity.
 */
package com.valledor.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valledor.data.dataBean.QxNetPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QX_NET_PRICE".
*/
public class QxNetPriceDao extends AbstractDao<QxNetPrice, Long> {

    public static final String TABLENAME = "QX_NET_PRICE";

    /**
     * Properties of entity QxNetPrice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Day = new Property(1, int.class, "day", false, "DAY");
        /**
         * Price is a Java float but is stored as REAL, a double, and read back with getFloat; for
         * example 3.7f widens to 3.7000000476837158 on write and narrows back to exactly 3.7f on
         * read.
         */
        public final static Property Price = new Property(2, float.class, "price", false, "PRICE");
    }


    public QxNetPriceDao(DaoConfig config) {
        super(config);
    }
    
    public QxNetPriceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so it does not
        // fail on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QX_NET_PRICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DAY\" INTEGER NOT NULL ," + // 1: day
                "\"PRICE\" REAL NOT NULL );"); // 2: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QX_NET_PRICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QxNetPrice entity) {
        // Clearing first leaves every parameter that is not bound as NULL, so a statement reused
        // for another entity does not keep the previous id when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound; the NULL in the AUTOINCREMENT key lets SQLite choose a new row
        // id, which updateKeyAfterInsert then stores in the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindDouble(3, entity.getPrice());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QxNetPrice entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDay());
        stmt.bindDouble(3, entity.getPrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset; a NULL column gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QxNetPrice readEntity(Cursor cursor, int offset) {
        QxNetPrice entity = new QxNetPrice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // day
            cursor.getFloat(offset + 2) // price
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QxNetPrice entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDay(cursor.getInt(offset + 1));
        entity.setPrice(cursor.getFloat(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QxNetPrice entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QxNetPrice entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(QxNetPrice entity) {
        // Only a non-null id counts as a key, which is the state updateKeyAfterInsert leaves after
        // an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
