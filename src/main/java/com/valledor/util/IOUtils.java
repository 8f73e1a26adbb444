package com.valledor.util;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Text file helpers (UTF-8) for the config, AB-point and log files. Failures are printed and
 * reported through the return value; nothing throws.
 */
public class IOUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Replaces the file's content with str, creating missing parent folders.
     */
    public static boolean writeStr(File file, String str) {
        return write(file, str, false);
    }

    /**
     * Appends str to the file at path, creating the file and its folders when missing.
     */
    public static boolean writeStr2File(String path, String str) {
        return write(new File(path), str, true);
    }

    private static boolean write(File file, String str, boolean append) {
        if (file == null || str == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            out.write(str.getBytes(UTF_8));
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * Whole file as a string, or null when it can't be read.
     */
    public static String readStr(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Names (not paths) of the files in dir whose extension is ext, sorted by name. Empty when the
     * folder is missing.
     */
    public static List<String> getFileList(String dir, String ext) {
        List<String> ret = new ArrayList<>();
        if (dir == null) {
            return ret;
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return ret;
        }
        String suffix = "." + ext;
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(suffix)) {
                ret.add(file.getName());
            }
        }
        String[] names = ret.toArray(new String[0]);
        Arrays.sort(names);
        return new ArrayList<>(Arrays.asList(names));
    }

    /**
     * The JSON file at path as an object of clazz, or null when it is missing or unreadable.
     */
    public static <T> T loadFromJsonFile(String path, Class<T> clazz) {
        String json = readStr(new File(path));
        if (json == null) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
