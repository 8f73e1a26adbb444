package com.valledor.testhost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * A pseudo-terminal pair made by socat: the app opens {@link #port}, the test is the device on
 * the other end.
 */
public final class PtyPair implements AutoCloseable {
    public final String port;
    private final Process socat;
    private final FileInputStream in;
    private final FileOutputStream out;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public PtyPair(File dir, String name) throws IOException, InterruptedException {
        port = new File(dir, name).getAbsolutePath();
        File dev = new File(port + ".dev");
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + port, "pty,raw,echo=0,link=" + dev)
                .redirectErrorStream(true).redirectOutput(new File(dir, name + ".log")).start();
        for (int i = 0; i < 100 && !(new File(port).exists() && dev.exists()); i++) {
            Thread.sleep(20);
        }
        in = new FileInputStream(dev);
        out = new FileOutputStream(dev);
    }

    public void send(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }

    public void send(String text) throws IOException {
        send(text.getBytes(StandardCharsets.US_ASCII));
    }

    /** Everything the app has written so far */
    public String received() throws IOException {
        int n;
        while ((n = in.available()) > 0) {
            byte[] buf = new byte[n];
            received.write(buf, 0, in.read(buf));
        }
        return new String(received.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Override
    public void close() throws IOException {
        in.close();
        out.close();
        socat.destroy();
    }
}
