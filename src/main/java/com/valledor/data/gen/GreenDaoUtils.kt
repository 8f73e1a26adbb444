/*
 * Creates and holds one database session in companion fields: checkOrCreateDatabase checks for the
 * database file and, only when it is absent, initGrrenDaoUtils builds the open helper, opens a
 * writable database and starts a session from it.
 */
package com.valledor.data.gen

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.File

class GreenDaoUtils {

    companion object {
        private lateinit var devOpenHelper: DbOpenHelper
        /**
         * Reading this before initGrrenDaoUtils has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var daoSession: DaoSession
        private lateinit var daoMaster: DaoMaster
        private lateinit var databaseContext: DatabaseContext
        private lateinit var db: SQLiteDatabase

        @JvmStatic
        fun databaseNotExists(): Boolean {
            // The path is plain concatenation, so _dbpath must already end with a separator.
            return !File(DatabaseContext._dbpath + "pdDrive-8.db").exists()
        }

        @JvmStatic
        fun checkOrCreateDatabase(context: Context): Boolean {
            if (databaseNotExists()) {
                initGrrenDaoUtils(context)
                return true
            }
            // False means the file existed and no fields were initialized here.
            return false
        }

        @JvmStatic
        fun initGrrenDaoUtils(context: Context) {
            databaseContext = DatabaseContext(context)
            devOpenHelper = DbOpenHelper(databaseContext, "pdDrive-8.db", null)
            db = devOpenHelper.writableDatabase
            daoMaster = DaoMaster(db)
            daoSession = daoMaster.newSession()
        }
    }
}
