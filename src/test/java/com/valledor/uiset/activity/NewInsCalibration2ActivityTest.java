package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * INS calibration: Get asks the device for its install data and shows the corrections it
 * answers; Send writes them back as SETINSTALL.
 */
@RunWith(RobolectricTestRunner.class)
public class NewInsCalibration2ActivityTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    /** The app started from the launcher; nothing in it opens the screen: an intent to the activity the manifest declares */
    @Test
    public void getShowsTheDevicesCorrectionsAndSendWritesThemBack() throws Exception {
        host.start();
        host.settle(host.plate);
        NewInsCalibration2Activity screen = host.open(NewInsCalibration2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewInsCalibration2Activity.class));
        List<NewInsCalibrationAgent2> agents = screen.getPresenter().getAgents();
        screen.findViewById(R.id.btn_get2).performClick();
        assertEquals("$VALLEDOR,GETINSTALLDATA,1,100", NjNjActivityTest.bodies(host.sent(host.plate, 1)));

        host.plate.send(DeviceHost.sentence("$VALLEDOR,INSTALLDATA,1.5,2.5,3.5,0.42,-1.37,5.0"));
        assertTrue(DeviceHost.idleUntil(() -> "-1.37".equals(agents.get(5).getValue()), 3000));
        assertEquals("0.42", agents.get(8).getValue());

        host.settle(host.plate);
        screen.findViewById(R.id.btn_send2).performClick();
        assertEquals("$VALLEDOR,SETINSTALL,1,0.42|$VALLEDOR,SETINSTALL,2,-1.37",
                NjNjActivityTest.bodies(host.sent(host.plate, 2)));
    }
}
