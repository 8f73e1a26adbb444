package com.valledor.protocol.parser;

import static com.valledor.testhost.DeviceHost.frame;
import static com.valledor.testhost.DeviceHost.sentence;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.annotation.Nullable;

import com.valledor.data.bean.LocationStatus;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.data.PdInfo;
import com.valledor.protocol.data.RTK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parser rules in ParseDataManager: per-port parsers over a mixed stream, the sentence
 * fields, what a bad field does, and the base-station and motor timeouts.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseDataManagerRulesTest {
    private final List<String> events = new ArrayList<>();
    private ParseDataManager manager;
    private ParseDataBean bean;

    @Before
    public void setUp() {
        manager = ParseDataManager.getInstance();
        bean = manager.getParseDataBean();
        manager.addParseDataCallback(getClass(), new ParseDataManager.ParseDataCallbackImpl() {
            @Override
            public void onAscii(@Nullable String data) {
                events.add(data);
            }

            @Override
            public void onLocationData(@Nullable LocationStatus status) {
                events.add("fix " + status.getStatus());
            }

            @Override
            public void onComplete(@Nullable ParseDataBean parseDataBean, String command) {
                events.add(command);
            }
        });
    }

    private List<String> parse(String port, String... lines) {
        events.clear();
        for (String line : lines) {
            manager.parseData(port, sentence(line).getBytes(StandardCharsets.US_ASCII));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void framesAndSentencesShareAStreamAndEachPortKeepsItsOwnParser() {
        byte[] payload = new byte[62];
        byte[] inside = "$A*41\n".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(inside, 0, payload, 0, inside.length);
        payload[61] = 4;
        byte[] fix = frame(0x1C, 0xE1, payload);
        String a = sentence("$ICEPD,MODELOK,1");
        String b = sentence("$ICEPD,MODELOK,2");
        byte[] stream = (a + new String(fix, StandardCharsets.ISO_8859_1) + b).getBytes(StandardCharsets.ISO_8859_1);
        manager.parseData("plate", Arrays.copyOf(stream, 20));
        manager.parseData("driver", sentence("$ICEPD,ReTYPE,OK").getBytes(StandardCharsets.US_ASCII));
        manager.parseData("plate", Arrays.copyOfRange(stream, 20, stream.length));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("$ICEPD$$ReTYPE", sentence("$ICEPD,ReTYPE,OK").trim(), "$ICEPD$$MODELOK", a.trim(),
                "fix 4", "$ICEPD$$MODELOK", b.trim()), events);
        assertEquals(2, bean.getPdInfo().getWorkModel());
    }

    @Test
    public void plateSentencesFillTheirFields() {
        parse("plate", "$VALLEDOR,BSV,1,12.5,11,-1.25,-2.5,158.75,1200.5,45.25",
                "$VALLEDOR,MOTORV,12.25,1.5,38.5,41.75,3",
                "$VALLEDOR,WORKV,230,1,2.5,3.25,0.5,0.75",
                "$VALLEDOR,INSTALLDATA,1,2,3,4,5,6,7",
                "$VALLEDOR,P900,US,31231,32",
                "$VALLEDOR,RTKMODE,1,0");
        RTK.BaseStation station = bean.getRtk().getBaseStation();
        assertEquals("1 12.5 11 -1.25 -2.5 158.75 1200.5 45.25", station.getStatus() + " " + station.getVoltage() + " "
                + station.getSatellites() + " " + station.getLongitude() + " " + station.getLatitude() + " "
                + station.getAltitude() + " " + station.getDistance() + " " + station.getDirection());
        assertEquals("12.25 1.5 38.5 41.75 3", bean.getMotorStatus().getVoltage() + " " + bean.getMotorStatus().getAmpere()
                + " " + bean.getMotorStatus().getTemperature() + " " + bean.getMotorStatus().getRotateSpeed() + " "
                + bean.getMotorStatus().getErrorCode());
        assertEquals("230 1 2.5 3.25 0.5 0.75", bean.getWorkStatus().getType() + " " + bean.getWorkStatus().getWorkMode()
                + " " + bean.getWorkStatus().getCurrentAngle() + " " + bean.getWorkStatus().getCurrentAzimuth() + " "
                + bean.getWorkStatus().getDistanceOffset() + " " + bean.getWorkStatus().getCourseOffset());
        assertEquals(7f, bean.getCalibration().getInstall().getV7(), 0);
        assertEquals("US 31231 32", bean.getRtk().getP900Config().getZone() + " "
                + bean.getRtk().getP900Config().getBaseStationId() + " " + bean.getRtk().getP900Config().getSegment());
        assertEquals(1, bean.getRtk().getMode());
    }

    @Test
    public void driverSentencesFillTheirFieldsAndTheHandleRisesOnlyAfterItWentDown() {
        parse("driver", "$ICEPD,KEY,0,0");
        boolean before = bean.getPdInfo().getHandleUp();
        parse("driver", "$ICEPD,RADIO,OK,3,16,32", "$ICEPD,ReCOMMAND,1,2", "$ICEPD,Plan,WorkOnPlanB,,0",
                "$ICEPD,BAUDRATE,57600", "$ICEPD,WARNING,TooHighTemperature,0,0,0,0,0,0,0,0", "$ICEPD,KEY,0,0");
        PdInfo pd = bean.getPdInfo();
        assertEquals("KEY 0,0 before any 0,1 changes nothing", before, pd.getHandleUp());
        assertEquals("3 16 32", bean.getRadio().getMin() + " " + bean.getRadio().getCurrent() + " " + bean.getRadio().getMax());
        assertEquals("1 2 1 57600", pd.getValveControlLeftState() + " " + pd.getValveControlRightState() + " "
                + pd.getPlan() + " " + pd.getDownloadBaudRate());
        assertTrue(pd.getWarningTooHighTemperature());
        parse("driver", "$ICEPD,KEY,0,1");
        assertFalse(pd.getHandleUp());
        parse("driver", "$ICEPD,KEY,0,0");
        assertTrue(pd.getHandleUp());
    }

    @Test
    public void aBadFieldStopsTheLineWithoutCompleteAndUnknownLinesStillComplete() {
        assertEquals(Arrays.asList("$VALLEDOR$$NEWTHING", sentence("$VALLEDOR,NEWTHING,1").trim()),
                parse("plate", "$VALLEDOR,MOTORV,11.5,x,1,1,0", "$VALLEDOR", "$VALLEDOR,NEWTHING,1"));
        assertEquals("fields before the bad one are kept", 11.5f, bean.getMotorStatus().getVoltage(), 0);
    }

    @Test
    public void baseStationAndMotorGoDownAfterFourSecondsOfSilence() {
        parse("plate", "$VALLEDOR,BSV,1,12.5,11,-1.25,-2.5,158.75,1200.5,45.25", "$VALLEDOR,MOTORV,12.25,1.5,38.5,41.75,0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        parse("plate", "$VALLEDOR,RTKMODE,2,0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("RTKMODE re-armed the base station", 1, bean.getRtk().getBaseStation().getStatus());
        assertEquals(-1f, bean.getMotorStatus().getVoltage(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(0, bean.getRtk().getBaseStation().getStatus());
        assertEquals(-1f, bean.getRtk().getBaseStation().getVoltage(), 0);
    }
}
