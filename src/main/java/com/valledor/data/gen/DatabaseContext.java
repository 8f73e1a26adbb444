package com.valledor.data.gen;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

/**
 * 把数据库放到外部存储的 _dbpath 目录下（而不是应用私有目录）
 */
public class DatabaseContext extends ContextWrapper {

    /**
     * 数据库目录，以分隔符结尾
     */
    public static String _dbpath = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "ice" + File.separator + "landleveler" + File.separator + "database" + File.separator;

    public DatabaseContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = new File(_dbpath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(_dbpath + name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
