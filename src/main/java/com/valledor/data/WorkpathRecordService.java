/*
 * Stores, finds and deletes WorkPathRecord rows keyed by a local id, through an xUtils DbManager.
 * Each public call closes the manager in a finally block when it finishes. Database errors are
 * printed rather than thrown.
 */
package com.valledor.data;

import android.util.Log;

import com.valledor.data.dataBean.WorkPathRecord;

import java.io.IOException;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

public class WorkpathRecordService {
  
    /**
     * Fetched once, when the service is created; getNewInstance builds a new service, which
     * fetches its own manager.
     */
    private DbManager dbManager = new LDataManager().getDb();  


    public static WorkpathRecordService getNewInstance() {
        return new WorkpathRecordService();
    }

  
    /**
     * Returns null when the query throws a DbException.
     */
    public List<WorkPathRecord> findByLocId(long localId) {
        try {
            return dbManager.selector(WorkPathRecord.class)
                    .where("c_localId", "=", localId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeDB();
        }
    }

  
    /**
     * Stamps addTime with the current epoch milliseconds and then delegates, so the manager is
     * closed once, by that delegated call.
     */
    public void save(long localId, String data){
        WorkPathRecord wpr = new WorkPathRecord();
        wpr.addTime = System.currentTimeMillis();
        wpr.localId = localId;
        wpr.record = data;
        save(wpr);
    }
  
    public void save(WorkPathRecord wpr) {
        try {
            dbManager.saveOrUpdate(wpr);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }
  
    public void delByLocId(long localId) {
        try {
            // Deletes every row whose c_localId matches and logs how many were removed.
            int dd = dbManager.delete(WorkPathRecord.class, WhereBuilder.b("c_localId", "=", localId));
            Log.e("des", "删掉 " + dd);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

  
    public void del(int id) {
        try {
            dbManager.deleteById(WorkPathRecord.class, id);
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeDB();
        }
    }

  
    private void closeDB() {
        try {
            dbManager.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
