package com.valledor.network;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.*;

import android.app.Application;

import com.valledor.data.dataBean.DiffSignalSourceConfig;
import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.data.dataBean.NtripConfig;
import com.valledor.testhost.TestHosts;
import com.valledor.network.security.NetworkKeyProvider;
import com.valledor.networkface.annotation.Cipher;
import com.valledor.networkface.exception.ResponseExceptionInfo;
import com.valledor.networkface.launcher.NetworkFace;
import com.valledor.networkface.observer.BaseObserver;
import com.valledor.ntrip.NtripService;
import com.valledor.rtk.diff.DiffSignalSourceConfigManager;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;

import io.reactivex.Observable;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;


import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Key exchange, an encrypted request and the network error, against the vendor-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkApiTest {
    /** A request marked @Cipher with a body, sent through the app's own client. */
    interface CipherProbe {
        @Cipher(true)
        @FormUrlEncoded
        @POST("device/base2")
        Observable<BaseResponse<String>> upload(@Header("sn") String sn, @Header("uid") String uid,
                                                @FieldMap HashMap<String, String> fields);
    }

    /** the vendor-server stand-in's port, in the API address before App starts so the app's client is built for it */
    private static int port;
    private TestHosts.Host server;
    private Application app;

    @BeforeClass
    public static void chooseServerAddress() throws Exception {
        port = TestHosts.freePort();
        Api.BASE_API = "http://127.0.0.1:" + port + "/";
    }

    @Before
    public void setUp() throws Exception {
        server = TestHosts.vendorServer(Files.createTempDirectory("vendor").toFile(), port);
        app = RuntimeEnvironment.getApplication();
        TestHosts.networkUp(app);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void keyExchangeRunsConnectAndCipherRequestDecryptsOnServer() throws Exception {
        try (ServerSocket caster = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // The stored source is NTRIP at a listener here, so connect() shows as a login arriving.
            DiffSignalSourceConfig config = DiffSignalSourceConfigManager.getInstance().get(true, 0);
            config.setDiffSignalSourceType(DiffSignalSourceConfig.DiffSignalSourceType.NETWORK_CORS);
            config.setNetworkCorType(DiffSignalSourceConfig.NetworkCorType.NTRIP);
            config.setNtripConfig(new NtripConfig("127.0.0.1", String.valueOf(caster.getLocalPort()), "MNT", "u", "p"));
            DiffSignalSourceConfigManager.getInstance().put(config, 0, true);
            TestHosts.bindable(NtripService.class);
            CompletableFuture<String> login = CompletableFuture.supplyAsync(() -> {
                try (Socket s = caster.accept()) {
                    s.setSoTimeout(5000);
                    byte[] b = new byte[512];
                    InputStream in = s.getInputStream();
                    return new String(b, 0, Math.max(0, in.read(b)));
                } catch (Exception e) {
                    return e.toString();
                }
            });

            DiffSignalSourcePresenter.getInstance().init(app);
            NetworkKeyProvider.getInstance().init(app, "SN123", "UID9");

            assertTrue(server.lines.toString(), idleUntil(() -> server.saw("kept AES key of sn=SN123 uid=UID9"), 20000));
            assertTrue("connect() did not run", idleUntil(login::isDone, 10000));
            assertTrue(login.get(), login.get().startsWith("GET /MNT HTTP/1.0"));

            HashMap<String, String> fields = new HashMap<>();
            fields.put("note", "a+b=c & d");
            BaseResponse<String> reply = NetworkFace.obtainRetrofitService(CipherProbe.class)
                    .upload("SN123", "UID9", fields).blockingFirst();
            assertEquals(100, reply.getCode());
            assertTrue(server.lines.toString(), idleUntil(() -> server.saw("decrypted body: note=") && server.saw("upload /device/base2 sn=SN123 {note=a+b=c & d}"), 5000));
        }
    }

    @Test
    public void serverStoppedGivesTheNetworkError() throws Exception {
        server.stop();
        final Throwable[] failure = new Throwable[1];
        DiffSignalSourcePresenter.getInstance().obtainIceNetworkBaseStation(app, "SN123",
                new BaseObserver<List<NetworkBaseStation>>() {
                    @Override
                    public void onSuccess(List<NetworkBaseStation> list) {
                        fail("no server, no list");
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        failure[0] = e;
                    }
                });
        assertTrue(idleUntil(() -> failure[0] != null, 20000));
        assertEquals(3, ((ResponseExceptionInfo) failure[0]).error);
        assertEquals(app.getString(R.string.connection_failed), failure[0].getMessage());
    }
}
