/*
 * Reads and writes AbLinePoint rows through an xUtils DbManager taken from LDataManager, keyed by
 * the c_localId column. Every method that touches the database closes the manager in its finally
 * block, so an instance serves one operation. For that reason saveOrUplodateAbPointByLocId runs
 * its lookup on this instance and the write on a fresh one from getNewInstance. Database errors
 * are printed and swallowed, so callers get null or no change instead of an exception.
 */
package com.valledor.data;

import com.valledor.data.dataBean.AbLinePoint;

import java.io.IOException;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * 历史数据操作类
 */
public class ABLinePointHistoryService {

    private DbManager dbManager;

    public ABLinePointHistoryService() {
        dbManager = new LDataManager().getDb();
    }

    public static ABLinePointHistoryService getNewInstance() {
        return new ABLinePointHistoryService();
    }

    /**
     * Updates only rows whose c_localId matches and writes just the listed columns. The row id and
     * any unlisted column stay as they were, and no row is inserted when nothing matches.
     */
    public void updateAbPointByLocId(AbLinePoint abLinePoint) {
        WhereBuilder b = WhereBuilder.b();
        b.and("c_localId", "=", abLinePoint.localId);
        try {
            dbManager.update(AbLinePoint.class, b,
                    new KeyValue("c_bz", abLinePoint.bz),
                    new KeyValue("c_updateTime", abLinePoint.updateTime),
                    new KeyValue("c_apointx", abLinePoint.aPointX),
                    new KeyValue("c_apointy", abLinePoint.aPointY),
                    new KeyValue("c_bpointx", abLinePoint.bPointX),
                    new KeyValue("c_bpointy", abLinePoint.bPointY),
                    new KeyValue("c_offset", abLinePoint.offset),
                    new KeyValue("c_workWidth", abLinePoint.workWidth),
                    new KeyValue("c_ablinelen", abLinePoint.abLineLen),
                    new KeyValue("c_workname", abLinePoint.workname),
                    new KeyValue("c_area", abLinePoint.area),
                    new KeyValue("c_worklen", abLinePoint.workLen),
                    new KeyValue("c_worktype", abLinePoint.worktype),
                    new KeyValue("c_latitude", abLinePoint.firstLatitude),
                    new KeyValue("c_longitude", abLinePoint.firstLongitude),
                    new KeyValue("c_altitude", abLinePoint.firstAltitude));
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }


    /**
     * Example: a row with this localId exists with bz set, and the new point has bz null. The old
     * bz is copied in before the update so it is not overwritten with null. When no row exists,
     * the point is saved whole.
     */
    public void saveOrUplodateAbPointByLocId(AbLinePoint abPoint) {
        AbLinePoint pa = findAbPointByLocId(abPoint.localId);
        if (pa != null) {
            if (abPoint.bz == null) {
                abPoint.bz = pa.bz;
            }
            ABLinePointHistoryService.getNewInstance().updateAbPointByLocId(abPoint);
        } else {
            ABLinePointHistoryService.getNewInstance().saveAbPoint(abPoint);
        }
    }

    /**
     * Returns the first matching row, or null when none exists or the query throws.
     */
    public AbLinePoint findAbPointByLocId(long localId) {
        AbLinePoint abLinePoint = null;
        try {
            abLinePoint = dbManager.selector(AbLinePoint.class)
                    .where("c_localId", "=", localId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return abLinePoint;
    }

    public void saveAbPoint(AbLinePoint abLinePoint) {
        try {
            dbManager.saveOrUpdate(abLinePoint);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

    /**
     * Deletes by the primary-key id, unlike the lookups above, which match on c_localId.
     */
    public void delABPoint(int id) {
        try {
            dbManager.deleteById(AbLinePoint.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

    /**
     * Removes every AbLinePoint row.
     */
    public void delAllPoint() {
        try {
            dbManager.delete(AbLinePoint.class);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

    /**
     * Returns null, not an empty list, when the query throws.
     */
    public List<AbLinePoint> getAll() {
        List<AbLinePoint> pointList = null;
        try {
            pointList = dbManager.findAll(AbLinePoint.class);
            return pointList;
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
        return pointList;
    }

    /**
     * Called after every database operation here, on success or failure; a failed close is only
     * printed.
     */
    private void closeDB() {
        try {
            dbManager.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
