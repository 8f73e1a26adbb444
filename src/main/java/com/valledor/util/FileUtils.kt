/*
 * Builds File objects for app storage, creating any missing directories first so callers get a
 * path they can write into; only getFile(path) also creates the file itself.
 */
package com.valledor.util

import android.os.Environment

import java.io.File

object FileUtils {
    @JvmStatic
    fun getFile(dirName: String, fileName: String): File {

        // The base folder is fixed relative to the external storage root, and each dirName becomes
        // one folder level beneath it.
        val parentDir = File(Environment.getExternalStorageDirectory(), "ice/landleveler/IcePdDrive")
        if (!parentDir.exists()) {
            parentDir.mkdir()
        }

        val dir = File(parentDir, dirName)
        if (!dir.exists()) {
            dir.mkdir()
        }
        return File(dir, fileName)
    }

    @JvmStatic
    fun getFile(path: String): File {

        // An existing file is returned unchanged; otherwise its parent folders and an empty file
        // are created first.
        val file = File(path)
        if (file.exists()) {
            return file
        }

        file.parentFile.mkdirs()
        File(path).createNewFile()
        return File(path)
    }

    @JvmStatic
    fun createFileUnderPath(path: String?, fileName: String?): File? {
        // Only the directory is created here; the returned File is not created on disk.
        val parentDir = mkdir(path)
        return File(parentDir, fileName)
    }

    @JvmStatic
    fun mkdir(path: String?): File {
        val parentDir = File(path)
        if (!parentDir.exists()) {
            parentDir.mkdirs()
        }
        return parentDir
    }
}
