package com.valledor.protocol.parser.parse;

import static com.valledor.testhost.DeviceHost.frame;
import static com.valledor.testhost.DeviceHost.sentence;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.valledor.data.bean.LocationStatus;
import com.valledor.data.bean.SatelliteData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parser rules: $ sentences with *hh checksums, and B5 62 frames with their lengths and
 * Fletcher checksum.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseFramesTest {
    private final List<String> lines = new ArrayList<>();
    private final List<byte[]> frames = new ArrayList<>();
    private final List<String> fixes = new ArrayList<>();
    private final List<List<String>> satellites = new ArrayList<>();

    private ParseAscii ascii() {
        ParseAscii parser = new ParseAscii();
        parser.setOnAsciiCallback(lines::add);
        return parser;
    }

    private ParseHex hex() {
        ParseHex parser = new ParseHex();
        parser.setOnHexCallback(new ParseHex.OnHexCallback() {
            @Override
            public void onHex(byte[] bytes) {
                frames.add(bytes);
            }

            @Override
            public void onLocationData(LocationStatus s) {
                fixes.add(s.getDate() + " " + s.getTime() + " " + s.getLatitude() + " " + s.getLongitude() + " "
                        + s.getAltitude() + " " + s.getAltitude2() + " " + s.getSpeed() + " " + s.getAzimuth() + " "
                        + s.getDelay() + " " + s.getSatelliteSum() + " " + s.getStatus());
            }

            @Override
            public void onSatelliteData(ArrayList<SatelliteData> list, byte type) {
                List<String> sats = new ArrayList<>();
                sats.add("type " + type);
                for (SatelliteData d : list) {
                    sats.add(d.getPrn() + "/" + d.getElevation() + "/" + d.getAzimuth() + "/" + d.getSnr());
                }
                satellites.add(sats);
            }
        });
        return parser;
    }

    private static void feed(ParseHex parser, byte[]... chunks) {
        for (byte[] chunk : chunks) {
            for (byte b : chunk) {
                parser.parseData(b);
            }
        }
    }

    @Test
    public void sentenceNeedsItsChecksumAndRestartsOnDollar() {
        ParseAscii parser = ascii();
        String good = sentence("$VALLEDOR,RTKMODE,2,0");
        parser.parseData("noise" + good.substring(0, 9));
        parser.parseData(good.substring(9));
        parser.parseData("$VALLEDOR,RTKMODE,2,0*00\r\n");
        parser.parseData("$VALLEDOR,RTKMODE,2,0\r\n");
        parser.parseData("$VALLE" + sentence("$ICEPD,OK"));
        char[] tooLong = new char[ParseAscii.MAX_LINE_LENGTH + 1];
        Arrays.fill(tooLong, 'A');
        parser.parseData("$" + new String(tooLong));
        assertFalse("an overlong line is dropped", parser.isWorking());
        parser.parseData("*41\r\n");
        assertEquals(Arrays.asList(good.trim(), sentence("$ICEPD,OK").trim()), lines);
    }

    @Test
    public void locationFrameIsCheckedAndReadLittleEndian() {
        byte[] payload = ByteBuffer.allocate(62).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(20261217).putInt(81530250).putDouble(36.25).putDouble(-120.5).putDouble(15.75)
                .putDouble(16.25).putDouble(2.5).putDouble(271.5).putFloat(1.5f).put((byte) 200).put((byte) 5)
                .array();
        byte[] good = frame(0x1C, 0xE1, payload);
        byte[] badSum = good.clone();
        badSum[badSum.length - 1] ^= 1;
        byte[] short61 = frame(0x1C, 0xE1, Arrays.copyOf(payload, 61));
        ParseHex parser = hex();
        // a stray B5 before the frame, a frame with a bad checksum, one too short for a fix
        feed(parser, new byte[]{(byte) 0xB5}, good, badSum, short61);
        assertEquals(2, frames.size());
        assertArrayEquals(good, frames.get(0));
        assertEquals(Arrays.asList("20261217 81530250 36.25 -120.5 15.75 16.25 2.5 271.5 1.5 200 5"), fixes);
    }

    @Test
    public void oversizedLengthResyncsAndSatelliteRecordsStopAtTheFrameEnd() {
        ParseHex parser = hex();
        feed(parser, new byte[]{(byte) 0xB5, 0x62, 0x1C, (byte) 0xE6, 0x01, 0x08});
        assertFalse("length over MAX_PAYLOAD_LENGTH drops the frame", parser.isWorking());
        byte[] payload = {3, 3, 7, -5, 0x2C, 0x01, 45, 12, 60, 0x10, 0x00, 38, 99};
        feed(parser, frame(0x1C, 0xE6, payload));
        assertEquals(Arrays.asList(Arrays.asList("type 3", "7/-5/300/45", "12/60/16/38")), satellites);
        assertEquals(0, fixes.size());
    }
}
