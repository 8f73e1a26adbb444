package com.valledor.protocol.presenter;

import static com.valledor.testhost.DeviceHost.idleUntil;
import static org.junit.Assert.*;

import android.app.Application;

import com.valledor.testhost.TestHosts;
import com.valledor.network.Api;
import com.valledor.network.security.NetworkKeyProvider;
import com.valledor.rtk.diff.DiffSignalSourcePresenter;
import com.valledor.util.ActivationCDK;
import com.valledor.util.AppSetting;
import com.valledor.util.log.LogUtils;

import java.nio.file.Files;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Both activation paths ask the vendor-server stand-in, are refused, and no key reaches the device. */
@RunWith(RobolectricTestRunner.class)
public class ActivationRefusedTest {
    /** the vendor-server stand-in, up before App starts so the app's API client is built for it */
    private static TestHosts.Host server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestHosts.vendorServer(Files.createTempDirectory("vendor").toFile(), 0);
        Api.BASE_API = TestHosts.baseOf(server) + "/";
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void serverRefusesBothPathsAndNoKeyIsWritten() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSetting.Inst().getServerAPIs().setHost(TestHosts.baseOf(server));
        TestHosts.networkUp(app);
        LogUtils.openLog(true); // the app's log switch: the refusal below is only logged
        // UartConnection, once the plate reported sn and uid: ActivationCDK over HttpUtil
        ActivationCDK.Inst().init("SN123", "UID9");
        Map<String, Object> result = ActivationCDK.Inst().StartActivation(AppSetting.Inst().getServerAPIs().getActivationCDKEY());
        assertEquals(Boolean.FALSE, result.get("activation"));
        assertNull(result.get("cdk"));
        assertTrue(server.lines.toString(), server.saw("GET /CDKEY?") && server.saw("activation refused: sn=SN123"));

        // ActivatePresenter, run by the presenter once the key exchange succeeded
        ActivatePresenter.getInstance().init("SN123", "UID9");
        DiffSignalSourcePresenter.getInstance().init(app);
        NetworkKeyProvider.getInstance().init(app, "SN123", "UID9");
        String refused = app.getString(com.valledor.network.R.string.system_refuse);
        assertTrue(server.lines.toString(), idleUntil(() -> server.saw("GET /CDKEY2 sn=SN123 uid=UID9"), 20000));
        // the refusal comes back through the app's result-code handler and is only logged
        assertTrue(idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> refused.equals(l.msg)), 10000));
        assertFalse(server.saw("\"cdk\""));
    }
}
