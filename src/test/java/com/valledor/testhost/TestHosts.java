package com.valledor.testhost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.security.keystore.KeyGenParameterSpec;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the network tests: programs started on 127.0.0.1 (bounded in time, stopped
 * by the test's @After), a free port, the system's service binding and network callbacks, and an
 * in-memory "AndroidKeyStore" provider in place of the device key store Robolectric lacks.
 */
public final class TestHosts {
    private TestHosts() {
    }

    public static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Creates the manifest-declared service and lets the app's bindService(class) reach its
     * binder, as the system would.
     */
    public static <T extends Service> T bindable(Class<T> cls) {
        T service = Robolectric.setupService(cls);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent();
        intent.setClassName(app, cls.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, cls), service.onBind(intent));
        return service;
    }

    /** What the system tells the app's registered network callbacks when a network is up */
    public static void networkUp(Application app) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (android.net.ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        }
    }

    /** A program on this machine whose output lines are kept. */
    public static final class Host {
        public final Process process;
        public final List<String> lines = new CopyOnWriteArrayList<>();

        public Host(String... command) throws Exception {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Thread reader = new Thread(() -> {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        lines.add(line);
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
        }

        public boolean saw(String text) {
            for (String line : lines) {
                if (line.contains(text)) {
                    return true;
                }
            }
            return false;
        }

        public String line(String text) {
            for (String line : lines) {
                if (line.contains(text)) {
                    return line;
                }
            }
            return null;
        }

        public void stop() throws InterruptedException {
            process.destroy();
            if (!process.waitFor(5, TimeUnit.SECONDS)) {
                process.destroyForcibly().waitFor();
            }
        }
    }

    /** rtklib's str2str as an NTRIP caster on casterPort (mount point MNT, user:pass), relaying what comes in on feedPort */
    public static Host caster(int casterPort, int feedPort) throws Exception {
        return new Host("timeout", "120", "str2str", "-in", "tcpsvr://:" + feedPort,
                "-out", "ntripc://user:pass@:" + casterPort + "/MNT", "-b", "1");
    }

    /** A connection to the caster's feed port, once str2str listens there */
    public static Socket feed(int feedPort) throws Exception {
        for (int i = 0; ; i++) {
            try {
                return new Socket("127.0.0.1", feedPort);
            } catch (java.io.IOException e) {
                if (i > 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    /** The vendor-server stand-in (stubs/server) on the port (0: a free one); baseOf gives its "http://127.0.0.1:P". */
    public static Host vendorServer(File store, int port) throws Exception {
        Host h = new Host("timeout", "120", new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/server/VendorServer.java", "--port", String.valueOf(port), "--data", "stubs/server/data",
                "--store", store.getPath());
        long end = System.currentTimeMillis() + 30000;
        while (!h.saw("listening on http://127.0.0.1:") && h.process.isAlive() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        if (!h.saw("listening on http://127.0.0.1:")) {
            h.stop();
            throw new IllegalStateException("vendor server did not start: " + h.lines);
        }
        return h;
    }

    public static String baseOf(Host server) {
        String l = server.line("listening on http://127.0.0.1:");
        return l.substring(l.indexOf("http://"), l.indexOf('/', l.indexOf("http://") + 7));
    }

    // ---------------------------------------------------------------- in-memory AndroidKeyStore

    static final Map<String, KeyStore.PrivateKeyEntry> KEYS = new ConcurrentHashMap<>();

    /** Registers the in-memory "AndroidKeyStore" once and empties it. */
    public static void installKeyStore() {
        KEYS.clear();
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new KeyStoreProvider());
        }
    }

    static final class KeyStoreProvider extends Provider {
        KeyStoreProvider() {
            super("AndroidKeyStore", 1.0, "in-memory key store of the test host");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Generator.class.getName());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;
        private int size = 2048;

        @Override
        public void initialize(int keysize, SecureRandom random) {
            size = keysize;
        }

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            size = spec.getKeySize();
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                g.initialize(size);
                KeyPair pair = g.generateKeyPair();
                KEYS.put(alias, new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[]{new Cert(pair.getPublic())}));
                return pair;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Cert extends Certificate {
        private final PublicKey key;

        Cert(PublicKey key) {
            super("X.509");
            this.key = key;
        }

        @Override
        public byte[] getEncoded() {
            return key.getEncoded();
        }

        @Override
        public void verify(PublicKey k) {
        }

        @Override
        public void verify(PublicKey k, String sigProvider) {
        }

        @Override
        public String toString() {
            return "in-memory certificate";
        }

        @Override
        public PublicKey getPublicKey() {
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            KeyStore.PrivateKeyEntry e = KEYS.get(alias);
            return e == null ? null : e.getPrivateKey();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            KeyStore.PrivateKeyEntry e = KEYS.get(alias);
            return e == null ? null : e.getCertificateChain();
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            KeyStore.PrivateKeyEntry e = KEYS.get(alias);
            return e == null ? null : e.getCertificate();
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            return KEYS.get(alias);
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return new Date();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
