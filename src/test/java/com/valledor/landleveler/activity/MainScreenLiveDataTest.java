package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.landleveler.R;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * From the launcher, the stand-in device's fix, RTK state and driver status on the pty UARTs
 * reach MainActivity's screen, and a driver fault shows its warning.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLiveDataTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Test
    public void deviceDataReachesTheScreenAndADriverFaultWarns() throws Exception {
        MainActivity main = host.start();
        TextView fixText = main.findViewById(R.id.tv_location_status_new);
        TextView satellites = main.findViewById(R.id.tv_satellites_num);
        TextView altitude = main.findViewById(R.id.current_altitude);
        ImageView baseStation = main.findViewById(R.id.iv_bsv_power);

        host.plate.send(DeviceHost.sentence("$VALLEDOR,RTKMODE,2,0"));
        host.plate.send(MainScreenHost.fix(20261217, 81500000, 36.0661, 120.3826, 12.5, 0, 4));
        host.driver.send(DeviceHost.sentence("$ICEPD,STATUS,47.2,12.41,0.00"));
        host.driver.send(DeviceHost.sentence("$ICEPD,WARNING,Overcurrent,0,0,0,0,0,0,0,0"));
        host.driver.send(DeviceHost.sentence("$ICEPD,OK"));
        assertTrue("fix on screen", DeviceHost.idleUntil(() -> main.getString(R.string.fixed).equals(fixText.getText().toString())
                && warnings(main.getString(R.string.pd_warning_overcurrent_up)).size() > 0, 5000));

        assertEquals("18", satellites.getText().toString());
        assertEquals("12.500m", altitude.getText().toString());
        assertEquals("RTK mode 2 (net), no net: level 10", 10, baseStation.getDrawable().getLevel());
        assertEquals(4, ((ImageView) main.findViewById(R.id.iv_location_status_new)).getDrawable().getLevel());
        assertEquals(47.2f, main.parseDataBean.getPdInfo().getTemperature(), 0);
        // One over-current warning, shown once; the other two faults were not reported, so no dialog
        assertEquals(1, warnings(main.getString(R.string.pd_warning_overcurrent_up)).size());
        assertEquals(0, warnings(main.getString(R.string.pd_warning_toohightemperature_up)).size());
        assertEquals(0, warnings(main.getString(R.string.pd_warning_overvoltage_up)).size());
    }

    /** The shown warning dialogs (CustomDialog.showWarningDialog) whose upper line is text */
    static List<Dialog> warnings(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()).filter(d -> {
            TextView up = d.findViewById(R.id.tv_content_up);
            return up != null && text.equals(up.getText().toString());
        }).collect(Collectors.toList());
    }
}
