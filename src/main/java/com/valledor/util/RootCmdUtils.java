package com.valledor.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs shell commands, as root through the device's su or as the app user. Without su (or when
 * su refuses) the call fails quietly: null output or exit value -1.
 */
public class RootCmdUtils {
    /** Where rooted Android devices keep su. */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/su/bin/su", "/vendor/bin/su"};

    /**
     * Path of the device's su binary, null when there is none.
     */
    public static String findSu() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    /**
     * A root shell that has been given cmd and then exit on its standard input.
     */
    private static Process startRootShell(String cmd) throws IOException {
        String su = findSu();
        if (su == null) {
            throw new IOException("su not found");
        }
        Process process = Runtime.getRuntime().exec(su);
        try (OutputStream os = process.getOutputStream()) {
            os.write((cmd + "\n").getBytes());
            os.write("exit\n".getBytes());
        } catch (IOException e) {
            process.destroy();
            throw e;
        }
        return process;
    }

    /**
     * Runs cmd in a root shell and returns its standard output, or null when it can't run.
     */
    public static String execRootCmd(String cmd) {
        Process process = null;
        try {
            process = startRootShell(cmd);
            String result = readAll(process.getInputStream());
            process.waitFor();
            return result;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Runs cmd in a root shell, ignoring its output. Returns the shell's exit value, -1 when it
     * can't run.
     */
    public static int execRootCmdSilent(String cmd) {
        Process process = null;
        try {
            process = startRootShell(cmd);
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return -1;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Runs cmd as the app user and returns its standard output, "" when it can't run.
     */
    public static String exec(String cmd) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd);
            String result = readAll(process.getInputStream());
            process.waitFor();
            return result;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString();
    }
}
