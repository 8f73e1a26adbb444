/*
 * Copies an input stream into a file through 8 KB buffered reads and writes; try-with-resources
 * closes both streams, including the caller's inputStream through its buffered wrapper, even when
 * a read or write throws.
 */
package com.valledor.skin.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入输出工具类。
 */

public class IOUtils {

    private static final int BUFFER_SIZE = 1024 * 8;

    public static void writeToFile(InputStream inputStream, File file) throws IOException {
        try (BufferedInputStream in = new BufferedInputStream(inputStream);
             BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] buff = new byte[BUFFER_SIZE];
            int len;
            while ((len = in.read(buff)) > 0) {
                out.write(buff, 0, len);
            }
        }
    }
}
