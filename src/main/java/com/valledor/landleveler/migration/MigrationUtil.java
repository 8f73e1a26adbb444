/*
 * Static helpers for migration: building a SharedPreferences object straight from any XML file,
 * and resolving the temp and backup directories.
 */
package com.valledor.landleveler.migration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Constructor;

public class MigrationUtil {
    private static final String TEMP_SHARED_PREFS_DIR = "/migration/";
    private static final String MIGRATION_BACKUP_ROOT_DIR = "/IceAutoDrive/backups/migration/";

    @SuppressLint({"PrivateApi"})
    @Nullable
    public static SharedPreferences createSharedPreferencesFromXml(File xmlFile) {
        try {
            // Reflectively calls the hidden SharedPreferencesImpl(File, int) constructor with mode
            // 0. Any failure, such as a missing class or a different signature, returns null.
            Class<?> cls = Class.forName("android.app.SharedPreferencesImpl");
            Constructor<?> cons = cls.getDeclaredConstructor(new Class[]{File.class, Integer.TYPE});
            cons.setAccessible(true);
            return (SharedPreferences) cons.newInstance(xmlFile, 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static File getMigrationTempDir(Context context) {
        // The app's private files directory plus "migration".
        return new File(context.getFilesDir(), TEMP_SHARED_PREFS_DIR);
    }

    public static File getMigrationBackupRootDir() {
        // The backup root under the external storage directory.
        return new File(Environment.getExternalStorageDirectory(), MIGRATION_BACKUP_ROOT_DIR);
    }

}
