package com.valledor.ntrip;

import static org.junit.Assert.*;

import com.valledor.ntrip.util.CrcCheck;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class NtripReturnParserTest {
    /** An RTCM3 frame: D3, 10-bit length, payload, CRC24Q of all before it. */
    static byte[] frame(byte... payload) {
        byte[] f = new byte[payload.length + 6];
        f[0] = (byte) 0xD3;
        f[1] = (byte) (payload.length >> 8);
        f[2] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 3, payload.length);
        int crc = CrcCheck.calcCRC24(f, 0, payload.length + 3);
        f[f.length - 3] = (byte) (crc >> 16);
        f[f.length - 2] = (byte) (crc >> 8);
        f[f.length - 1] = (byte) crc;
        return f;
    }

    @Test
    public void framesAreCutFromTheStreamAndBadCrcIsDropped() {
        List<byte[]> got = new ArrayList<>();
        NtripReturnParser parser = new NtripReturnParser(got::add);
        byte[] good = frame(new byte[]{0x3E, (byte) 0xD0, 0x01, 0x02});
        byte[] bad = frame(new byte[]{0x3E, (byte) 0xD0, 0x05});
        bad[4] ^= 0x10;
        byte[] empty = {(byte) 0xD3, 0, 0};
        for (byte[] part : new byte[][]{{0x11, 0x22}, good, bad, empty, good}) {
            for (byte b : part) parser.parse(b);
        }
        assertEquals(2, got.size());
        assertArrayEquals(good, got.get(0));
        assertArrayEquals(good, got.get(1));
        assertTrue(CrcCheck.CRCVerification(good, 3));
        assertFalse(CrcCheck.CRCVerification(bad, 3));
        assertEquals(CrcCheck.calcCRC24(good, 0, good.length - 3), CrcCheck.byteVerification(Arrays.copyOf(good, good.length)));
    }
}
