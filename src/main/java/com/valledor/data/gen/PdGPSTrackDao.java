package com.valledor.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valledor.data.PdGPSTrack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PD_GPSTRACK".
*/
public class PdGPSTrackDao extends AbstractDao<PdGPSTrack, Long> {

    public static final String TABLENAME = "PD_GPSTRACK";

    /**
     * Properties of entity PdGPSTrack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Hdop = new Property(4, double.class, "hdop", false, "HDOP");
        public final static Property AltitudeDifference = new Property(5, double.class, "altitudeDifference", false, "ALTITUDE_DIFFERENCE");
        public final static Property Bearing = new Property(6, double.class, "bearing", false, "BEARING");
        public final static Property Velocity = new Property(7, double.class, "velocity", false, "VELOCITY");
        public final static Property JobId = new Property(8, Long.class, "jobId", false, "JOB_ID");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property SatelliteNum = new Property(10, int.class, "satelliteNum", false, "SATELLITE_NUM");
    }


    public PdGPSTrackDao(DaoConfig config) {
        super(config);
    }
    
    public PdGPSTrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PD_GPSTRACK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"HDOP\" REAL NOT NULL ," + // 4: hdop
                "\"ALTITUDE_DIFFERENCE\" REAL NOT NULL ," + // 5: altitudeDifference
                "\"BEARING\" REAL NOT NULL ," + // 6: bearing
                "\"VELOCITY\" REAL NOT NULL ," + // 7: velocity
                "\"JOB_ID\" INTEGER," + // 8: jobId
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"SATELLITE_NUM\" INTEGER NOT NULL );"); // 10: satelliteNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PD_GPSTRACK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PdGPSTrack entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getHdop());
        stmt.bindDouble(6, entity.getAltitudeDifference());
        stmt.bindDouble(7, entity.getBearing());
        stmt.bindDouble(8, entity.getVelocity());
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(9, jobId);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getSatelliteNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PdGPSTrack entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getHdop());
        stmt.bindDouble(6, entity.getAltitudeDifference());
        stmt.bindDouble(7, entity.getBearing());
        stmt.bindDouble(8, entity.getVelocity());
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(9, jobId);
        }
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getSatelliteNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PdGPSTrack readEntity(Cursor cursor, int offset) {
        PdGPSTrack entity = new PdGPSTrack( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // date
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3), // longitude
            cursor.getDouble(offset + 4), // hdop
            cursor.getDouble(offset + 5), // altitudeDifference
            cursor.getDouble(offset + 6), // bearing
            cursor.getDouble(offset + 7), // velocity
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // jobId
        );
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setSatelliteNum(cursor.getInt(offset + 10));
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PdGPSTrack entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setHdop(cursor.getDouble(offset + 4));
        entity.setAltitudeDifference(cursor.getDouble(offset + 5));
        entity.setBearing(cursor.getDouble(offset + 6));
        entity.setVelocity(cursor.getDouble(offset + 7));
        entity.setJobId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setSatelliteNum(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PdGPSTrack entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PdGPSTrack entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PdGPSTrack entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
