/*
 * Opens or creates the SQLite database pdDriver.db under ice/landleveler/database on external
 * storage through xUtils. Write-ahead logging is turned on each time the database is opened. Every
 * new instance builds its own configuration and asks xUtils for the manager.
 */
package com.valledor.data;

import android.os.Environment;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Function:数据库管理者
 * com.valledor.data
 */
public class LDataManager {
    private DbManager db;

    public LDataManager() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("pdDriver.db")
                .setDbDir(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "ice" + File.separator + "landleveler" + File.separator + "database"))
                .setDbVersion(2)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {

                    }
                });
        try {
            // On DbException db stays null, so getDb then returns null to callers such as
            // ABLinePointHistoryService.
            db = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public DbManager getDb() {
        return db;
    }
}
