package com.valledor.serialportlib.serialport;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 串口收发：按配置的串口和波特率打开设备文件，读线程把收到的字节交给回调，写入直接写设备文件。
 * <p>
 * 打开前先用 stty 设置波特率和原始模式（设置失败时照常打开）。
 * 回调都在读线程或调用线程上执行。
 */
public class SerialPortHelper {
    private static final String TAG = "SerialPortHelper";
    /**
     * 没有数据时读线程的等待时间
     */
    private static final long READ_IDLE_DELAY = 10L;
    private static final int READ_BUFFER_SIZE = 4096;

    private final CopyOnWriteArrayList<SerialPortStateCallbackSerialPort> callbacks = new CopyOnWriteArrayList<>();
    private File device;
    private FileInputStream inputStream;
    private FileOutputStream outputStream;
    private ReadThread readThread;

    public void addCallback(SerialPortStateCallbackSerialPort callback) {
        callbacks.add(callback);
    }

    public void removeCallback(SerialPortStateCallbackSerialPort callback) {
        callbacks.remove(callback);
    }

    public boolean isOpen() {
        return device != null;
    }

    /**
     * 打开串口
     *
     * @param baudRate 波特率
     * @param port     串口设备，例如 /dev/ttyS1
     * @return 打开的设备文件，失败时为 null
     */
    public synchronized File openSerialPort(int baudRate, String port) {
        if (isOpen()) {
            close();
        }
        File file = new File(port);
        if (!file.exists()) {
            notifyConnectFail("串口不存在：" + port);
            return null;
        }
        setLine(port, baudRate);
        try {
            inputStream = new FileInputStream(file);
            outputStream = new FileOutputStream(file);
        } catch (IOException | SecurityException e) {
            closeStreams();
            notifyConnectFail("串口打开失败：" + port + " " + e.getMessage());
            return null;
        }
        device = file;
        readThread = new ReadThread(inputStream);
        readThread.start();
        for (SerialPortStateCallbackSerialPort callback : callbacks) {
            callback.onConnectSuccess();
        }
        return file;
    }

    /**
     * 关闭串口
     */
    public synchronized void closeSerialPort() {
        if (!isOpen()) {
            return;
        }
        String fail = close();
        for (SerialPortStateCallbackSerialPort callback : callbacks) {
            if (fail == null) {
                callback.onDisconnect();
            } else {
                callback.onDisconnectFail(fail);
            }
        }
    }

    /**
     * 写数据
     */
    public synchronized void sendSerialPort(byte[] data) {
        if (outputStream == null) {
            for (SerialPortStateCallbackSerialPort callback : callbacks) {
                callback.onWriteFail("串口未打开");
            }
            return;
        }
        try {
            outputStream.write(data);
            outputStream.flush();
        } catch (IOException e) {
            for (SerialPortStateCallbackSerialPort callback : callbacks) {
                callback.onWriteFail(e.getMessage());
            }
            return;
        }
        for (SerialPortStateCallbackSerialPort callback : callbacks) {
            callback.onWriteSuccess();
        }
    }

    /**
     * 设置波特率和原始模式，失败时忽略
     */
    private void setLine(String port, int baudRate) {
        if (baudRate <= 0) {
            return;
        }
        try {
            Process process = new ProcessBuilder("stty", "-F", port, String.valueOf(baudRate), "raw", "-echo")
                    .redirectErrorStream(true).start();
            process.getInputStream().close();
            int code = process.waitFor();
            if (code != 0) {
                Log.w(TAG, "stty " + port + " " + baudRate + " exit " + code);
            }
        } catch (IOException e) {
            Log.w(TAG, "stty unavailable: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * @return 关闭失败的原因，成功为 null
     */
    private String close() {
        if (readThread != null) {
            readThread.running = false;
            readThread = null;
        }
        device = null;
        return closeStreams();
    }

    private String closeStreams() {
        String fail = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            fail = e.getMessage();
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            fail = e.getMessage();
        }
        inputStream = null;
        outputStream = null;
        return fail;
    }

    private void notifyConnectFail(String msg) {
        Log.e(TAG, msg);
        for (SerialPortStateCallbackSerialPort callback : callbacks) {
            callback.onConnectFail(msg);
        }
    }

    /**
     * 读线程被读错误结束时关闭串口并通知断开
     */
    private synchronized void onReadError(ReadThread thread) {
        if (thread == readThread) {
            closeSerialPort();
        }
    }

    private class ReadThread extends Thread {
        private final FileInputStream in;
        volatile boolean running = true;

        ReadThread(FileInputStream in) {
            super("SerialPortRead");
            setDaemon(true);
            this.in = in;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[READ_BUFFER_SIZE];
            while (running) {
                try {
                    int available = in.available();
                    if (available <= 0) {
                        Thread.sleep(READ_IDLE_DELAY);
                        continue;
                    }
                    int length = in.read(buffer, 0, Math.min(available, buffer.length));
                    if (length < 0) {
                        break;
                    }
                    if (length > 0 && running) {
                        byte[] data = Arrays.copyOf(buffer, length);
                        for (SerialPortStateCallbackSerialPort callback : callbacks) {
                            callback.onNotifyData(data);
                        }
                    }
                } catch (IOException e) {
                    if (running) {
                        Log.e(TAG, "read error: " + e.getMessage());
                        onReadError(this);
                    }
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (running) {
                onReadError(this);
            }
        }
    }

    /**
     * 串口状态回调
     */
    public interface SerialPortStateCallbackSerialPort {
        void onConnectSuccess();

        void onConnectFail(String msg);

        void onDisconnect();

        void onDisconnectFail(String msg);

        void onWriteSuccess();

        void onWriteFail(String msg);

        void onNotifyData(byte[] byteArray);

        /**
         * @param c  数据来源（串口）
         * @param bt 数据
         */
        void onNotifyData(String c, byte[] bt);
    }
}
