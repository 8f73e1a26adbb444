/*
 * Builds a TLS socket factory from a CA certificate bundled as a raw resource.
 * createSSLSocketFactory has getTrustManager load that certificate into an in-memory KeyStore. It
 * wraps the resulting X509 trust managers in one that passes a server chain to each of them in
 * turn. The factory is returned together with that wrapper in SSLParams, the pair an OkHttp client
 * builder takes. getTrustAllManager instead returns the platform's default trust managers.
 */
package com.valledor.network.utils;

import android.content.Context;

import com.valledor.network.R;
import com.valledor.util.log.LogUtils;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLSocketFactoryUtils {

    private static final int KEY_VALLEDOR_SERVER_STORE_ID = R.raw.ca_valledor;

    /**
     * Creates a SSLSocketFactory that trusts the bundled CA certificate.
     * Returns null if the trust managers cannot be created.
     */
    public static SSLParams createSSLSocketFactory(Context context) {
        SSLParams sslParams = new SSLParams();
        // The stream is closed inside getTrustManager once the certificate has been parsed.
        InputStream truststoreInputStream = context.getResources().openRawResource(KEY_VALLEDOR_SERVER_STORE_ID);
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("createSingleSSLSocketFactory", e);
            // Like the trust-manager failure below, this returns null, so callers must check the
            // result before reading its fields.
            return null;
        }

        TrustManager[] trustManagers = getTrustManager(truststoreInputStream);
        if (null == trustManagers)
            return null;

        final List<X509TrustManager> sTrustManagers = new ArrayList<>();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                sTrustManagers.add((X509TrustManager) trustManager);
            }
        }
        // A server chain is accepted only if every collected X509 trust manager accepts it. The
        // first one to throw CertificateException rejects the chain.
        X509TrustManager chainTrustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                for (X509TrustManager trustManager : sTrustManagers) {
                    trustManager.checkServerTrusted(chain, authType);
                }
            }
        };
        try {
            sslContext.init(null, new TrustManager[]{chainTrustManager}, new SecureRandom());
        } catch (KeyManagementException e) {
            LogUtils.e("createSingleSSLSocketFactory", e);
        }
        sslParams.sslSocketFactory = sslContext.getSocketFactory();
        sslParams.trustManager = chainTrustManager;
        return sslParams;
    }

    /**
     * Loads each non-null stream as an X.509 certificate into an empty KeyStore and closes each
     * stream even when parsing fails. It then builds trust managers that accept chains anchored at
     * those certificates. Any exception is logged and turns into null.
     */
    private static TrustManager[] getTrustManager(InputStream... certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty store; setCertificateEntry throws
            // KeyStoreException on an uninitialised one.
            keyStore.load(null, null);

            int index = 0;
            for (InputStream certificate : certificates) {
                if (null != certificate) {
                    // index advances only for non-null streams, so aliases run "0", "1" and so on
                    // without gaps.
                    String certificateAlias = Integer.toString(index++);
                    Certificate cert = null;
                    try {
                        cert = certificateFactory.generateCertificate(certificate);
                    } finally {
                        certificate.close();
                    }
                    keyStore.setCertificateEntry(certificateAlias, cert);
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            LogUtils.e("SSLSocketFactoryUtils", e);
        }
        return null;
    }

    public static TrustManager[] getTrustAllManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default CA set, so these
            // managers check chains against the system CAs.
            trustManagerFactory.init((KeyStore) null);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            LogUtils.e("SSLSocketFactoryUtils", e);
        }
        return null;
    }

    /**
     * Carries the socket factory together with the trust manager its SSLContext was initialised
     * with.
     */
    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Custom trust manager, directly trust all certificates
     */
    public static class MyX509TrustManager implements X509TrustManager {
        @Override
        public void checkServerTrusted(X509Certificate[] cert, String authType) {
            LogUtils.i(this.getClass().getSimpleName(), "cert: " + cert[0].toString() + ", authType: " + authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] certificates, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }

}
