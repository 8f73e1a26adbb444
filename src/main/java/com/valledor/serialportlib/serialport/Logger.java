/*
 * Appends text to files under a fixed folder on external storage. The private writeLog builds a
 * path from basePath, a subfolder name that DateTimeUtil.time2String produces from its pattern,
 * and the file name. It then hands that path to writeStr2File, which creates missing folders and
 * appends the text as UTF-8, printing any IOException instead of throwing it.
 */
package com.valledor.serialportlib.serialport;

import android.os.Environment;

import com.valledor.util.DateTimeUtil;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logger {
    /**
     * Root folder for the log files; it ends with a separator so a subfolder name can be appended
     * directly.
     */
    static String basePath = Environment.getExternalStorageDirectory().getPath() + File.separator
            + "ice" + File.separator
            + "landleveler" + File.separator
            + "testLog" + File.separator;
    private static Vector<String> logs = new Vector<>();

    static ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    private static void writeLog(String fileName, String one) {
        String path = basePath
                + DateTimeUtil.time2String("yyyy-MM-dd HH:mm:ss")
                + File.separator + fileName;
        writeStr2File(path, one);
    }

    synchronized public static void writeLog(String fileName) {
    }

    /**
     * Opening in "rw" mode creates the file if it is absent, and seeking to its length makes each
     * call append rather than overwrite.
     */
    public static void writeStr2File(String sFileName, String sBuffer) {
        File tempFile = new File(sFileName);
        File parentFile = tempFile.getParentFile();
        if (!parentFile.exists()) {
            //先创建目录
            parentFile.mkdirs();
        }
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(sFileName, "rw");
            // 将记录指针移动到文件最后
            raf.seek(raf.length());
            raf.write(sBuffer.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the file even when opening succeeded but the write failed.
            if (null != raf) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
