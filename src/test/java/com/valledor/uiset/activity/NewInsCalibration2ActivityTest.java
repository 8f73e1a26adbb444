package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.PtyPair;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * J21: INS calibration: Get asks the device for its install data and shows the corrections it
 * answers; Send writes them back as SETINSTALL.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewInsCalibration2ActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PtyPair[] ptys;

    @Before
    public void setUp() throws Exception {
        SettingsHost.startApp();
        ptys = SettingsHost.connectDevice(tmp.getRoot());
        DeviceHost.connectLinks(ptys.length);
        SettingsHost.settle(ptys);
    }

    @After
    public void tearDown() throws Exception {
        SettingsHost.disconnect(ptys);
    }

    @Test
    public void getShowsTheDevicesCorrectionsAndSendWritesThemBack() throws Exception {
        NewInsCalibration2Activity screen = Robolectric.buildActivity(NewInsCalibration2Activity.class).setup().get();
        List<NewInsCalibrationAgent2> agents = screen.getPresenter().getAgents();
        screen.findViewById(R.id.btn_get2).performClick();
        assertEquals("$VALLEDOR,GETINSTALLDATA,1,100", NjNjActivityTest.bodies(SettingsHost.sent(ptys[0], 1)));

        ptys[0].send(DeviceHost.sentence("$VALLEDOR,INSTALLDATA,1.5,2.5,3.5,0.42,-1.37,5.0"));
        assertTrue(DeviceHost.idleUntil(() -> "-1.37".equals(agents.get(5).getValue()), 3000));
        assertEquals("0.42", agents.get(8).getValue());

        SettingsHost.settle(ptys[0]);
        screen.findViewById(R.id.btn_send2).performClick();
        assertEquals("$VALLEDOR,SETINSTALL,1,0.42|$VALLEDOR,SETINSTALL,2,-1.37",
                NjNjActivityTest.bodies(SettingsHost.sent(ptys[0], 2)));
    }
}
