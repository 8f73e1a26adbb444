package com.valledor.data.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valledor.data.PdJob;
import com.valledor.data.converter.FootballSlopeRecordConverter;
import com.valledor.data.converter.InclineAbPointConverter;
import com.valledor.data.dataBean.FootballSlopeRecord;
import com.valledor.data.dataBean.InclineAbPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PD_JOB".
*/
public class PdJobDao extends AbstractDao<PdJob, Long> {

    public static final String TABLENAME = "PD_JOB";

    /**
     * Properties of entity PdJob.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property JobId = new Property(0, Long.class, "jobId", true, "JOB_ID");
        public final static Property JobName = new Property(1, String.class, "jobName", false, "JOB_NAME");
        public final static Property Accurary = new Property(2, String.class, "accurary", false, "ACCURARY");
        public final static Property FarmTool = new Property(3, String.class, "farmTool", false, "FARM_TOOL");
        public final static Property ToolWidth = new Property(4, float.class, "toolWidth", false, "TOOL_WIDTH");
        public final static Property LevelAltitude = new Property(5, float.class, "levelAltitude", false, "LEVEL_ALTITUDE");
        /** Stored as milliseconds; queries take a java.util.Date or a Long. */
        public final static Property CreateDate = new Property(6, java.util.Date.class, "createDate", false, "CREATE_DATE");
        public final static Property JobType = new Property(7, int.class, "jobType", false, "JOB_TYPE");
        public final static Property LevelAdjustment = new Property(8, float.class, "levelAdjustment", false, "LEVEL_ADJUSTMENT");
        public final static Property MeasuredArea = new Property(9, float.class, "measuredArea", false, "MEASURED_AREA");
        public final static Property MeasuredHighestAlt = new Property(10, float.class, "measuredHighestAlt", false, "MEASURED_HIGHEST_ALT");
        public final static Property MeasuredLowestAlt = new Property(11, float.class, "measuredLowestAlt", false, "MEASURED_LOWEST_ALT");
        public final static Property MeasuredMeanAlt = new Property(12, float.class, "measuredMeanAlt", false, "MEASURED_MEAN_ALT");
        public final static Property FarmToolId = new Property(13, int.class, "farmToolId", false, "FARM_TOOL_ID");
        public final static Property InclineAbPoint = new Property(14, String.class, "inclineAbPoint", false, "INCLINE_AB_POINT");
        public final static Property FootballSlopeRecord = new Property(15, String.class, "footballSlopeRecord", false, "FOOTBALL_SLOPE_RECORD");
    }

    private final InclineAbPointConverter inclineAbPointConverter = new InclineAbPointConverter();
    private final FootballSlopeRecordConverter footballSlopeRecordConverter = new FootballSlopeRecordConverter();

    public PdJobDao(DaoConfig config) {
        super(config);
    }
    
    public PdJobDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PD_JOB\" (" + //
                "\"JOB_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: jobId
                "\"JOB_NAME\" TEXT," + // 1: jobName
                "\"ACCURARY\" TEXT," + // 2: accurary
                "\"FARM_TOOL\" TEXT," + // 3: farmTool
                "\"TOOL_WIDTH\" REAL NOT NULL ," + // 4: toolWidth
                "\"LEVEL_ALTITUDE\" REAL NOT NULL ," + // 5: levelAltitude
                "\"CREATE_DATE\" INTEGER," + // 6: createDate
                "\"JOB_TYPE\" INTEGER NOT NULL ," + // 7: jobType
                "\"LEVEL_ADJUSTMENT\" REAL NOT NULL ," + // 8: levelAdjustment
                "\"MEASURED_AREA\" REAL NOT NULL ," + // 9: measuredArea
                "\"MEASURED_HIGHEST_ALT\" REAL NOT NULL ," + // 10: measuredHighestAlt
                "\"MEASURED_LOWEST_ALT\" REAL NOT NULL ," + // 11: measuredLowestAlt
                "\"MEASURED_MEAN_ALT\" REAL NOT NULL ," + // 12: measuredMeanAlt
                "\"FARM_TOOL_ID\" INTEGER NOT NULL ," + // 13: farmToolId
                "\"INCLINE_AB_POINT\" TEXT," + // 14: inclineAbPoint
                "\"FOOTBALL_SLOPE_RECORD\" TEXT);"); // 15: footballSlopeRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PD_JOB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PdJob entity) {
        stmt.clearBindings();
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(1, jobId);
        }
 
        String jobName = entity.getJobName();
        if (jobName != null) {
            stmt.bindString(2, jobName);
        }
 
        String accurary = entity.getAccurary();
        if (accurary != null) {
            stmt.bindString(3, accurary);
        }
 
        String farmTool = entity.getFarmTool();
        if (farmTool != null) {
            stmt.bindString(4, farmTool);
        }
        stmt.bindDouble(5, entity.getToolWidth());
        stmt.bindDouble(6, entity.getLevelAltitude());
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(7, createDate.getTime());
        }
        stmt.bindLong(8, entity.getJobType());
        stmt.bindDouble(9, entity.getLevelAdjustment());
        stmt.bindDouble(10, entity.getMeasuredArea());
        stmt.bindDouble(11, entity.getMeasuredHighestAlt());
        stmt.bindDouble(12, entity.getMeasuredLowestAlt());
        stmt.bindDouble(13, entity.getMeasuredMeanAlt());
        stmt.bindLong(14, entity.getFarmToolId());
 
        InclineAbPoint inclineAbPoint = entity.getInclineAbPoint();
        if (inclineAbPoint != null) {
            stmt.bindString(15, inclineAbPointConverter.convertToDatabaseValue(inclineAbPoint));
        }
 
        FootballSlopeRecord footballSlopeRecord = entity.getFootballSlopeRecord();
        if (footballSlopeRecord != null) {
            stmt.bindString(16, footballSlopeRecordConverter.convertToDatabaseValue(footballSlopeRecord));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PdJob entity) {
        stmt.clearBindings();
 
        Long jobId = entity.getJobId();
        if (jobId != null) {
            stmt.bindLong(1, jobId);
        }
 
        String jobName = entity.getJobName();
        if (jobName != null) {
            stmt.bindString(2, jobName);
        }
 
        String accurary = entity.getAccurary();
        if (accurary != null) {
            stmt.bindString(3, accurary);
        }
 
        String farmTool = entity.getFarmTool();
        if (farmTool != null) {
            stmt.bindString(4, farmTool);
        }
        stmt.bindDouble(5, entity.getToolWidth());
        stmt.bindDouble(6, entity.getLevelAltitude());
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(7, createDate.getTime());
        }
        stmt.bindLong(8, entity.getJobType());
        stmt.bindDouble(9, entity.getLevelAdjustment());
        stmt.bindDouble(10, entity.getMeasuredArea());
        stmt.bindDouble(11, entity.getMeasuredHighestAlt());
        stmt.bindDouble(12, entity.getMeasuredLowestAlt());
        stmt.bindDouble(13, entity.getMeasuredMeanAlt());
        stmt.bindLong(14, entity.getFarmToolId());
 
        InclineAbPoint inclineAbPoint = entity.getInclineAbPoint();
        if (inclineAbPoint != null) {
            stmt.bindString(15, inclineAbPointConverter.convertToDatabaseValue(inclineAbPoint));
        }
 
        FootballSlopeRecord footballSlopeRecord = entity.getFootballSlopeRecord();
        if (footballSlopeRecord != null) {
            stmt.bindString(16, footballSlopeRecordConverter.convertToDatabaseValue(footballSlopeRecord));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PdJob readEntity(Cursor cursor, int offset) {
        PdJob entity = new PdJob( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // jobId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jobName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // accurary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // farmTool
            cursor.getFloat(offset + 4), // toolWidth
            cursor.getFloat(offset + 5), // levelAltitude
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // createDate
            cursor.getInt(offset + 7), // jobType
            cursor.getFloat(offset + 8), // levelAdjustment
            cursor.getFloat(offset + 9), // measuredArea
            cursor.getFloat(offset + 10), // measuredHighestAlt
            cursor.getFloat(offset + 11), // measuredLowestAlt
            cursor.getFloat(offset + 12), // measuredMeanAlt
            cursor.getInt(offset + 13), // farmToolId
            cursor.isNull(offset + 14) ? null : inclineAbPointConverter.convertToEntityProperty(cursor.getString(offset + 14)), // inclineAbPoint
            cursor.isNull(offset + 15) ? null : footballSlopeRecordConverter.convertToEntityProperty(cursor.getString(offset + 15)) // footballSlopeRecord
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PdJob entity, int offset) {
        entity.setJobId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJobName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccurary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFarmTool(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToolWidth(cursor.getFloat(offset + 4));
        entity.setLevelAltitude(cursor.getFloat(offset + 5));
        entity.setCreateDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setJobType(cursor.getInt(offset + 7));
        entity.setLevelAdjustment(cursor.getFloat(offset + 8));
        entity.setMeasuredArea(cursor.getFloat(offset + 9));
        entity.setMeasuredHighestAlt(cursor.getFloat(offset + 10));
        entity.setMeasuredLowestAlt(cursor.getFloat(offset + 11));
        entity.setMeasuredMeanAlt(cursor.getFloat(offset + 12));
        entity.setFarmToolId(cursor.getInt(offset + 13));
        entity.setInclineAbPoint(cursor.isNull(offset + 14) ? null : inclineAbPointConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setFootballSlopeRecord(cursor.isNull(offset + 15) ? null : footballSlopeRecordConverter.convertToEntityProperty(cursor.getString(offset + 15)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PdJob entity, long rowId) {
        entity.setJobId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PdJob entity) {
        if(entity != null) {
            return entity.getJobId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(PdJob entity) {
        return entity.getJobId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
