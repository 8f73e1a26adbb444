package com.valledor.util;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class ChecksumUtilsTest {
    @Test
    public void addedChecksumIsAcceptedAndAChangedOneIsRefused() {
        String cmd = ChecksumUtils.addChecksum("$VALLEDOR,ROOT");
        assertTrue(cmd.endsWith("\r\n"));
        assertTrue(ChecksumUtils.checksum(cmd.trim()));
        assertFalse(ChecksumUtils.checksum("$VALLEDOR,ROOT*00"));
        assertFalse(ChecksumUtils.checksum("$VALLEDOR,ROOT"));
        assertTrue(ChecksumUtils.checksum("$A*41"));
    }

    @Test
    public void smallChecksumKeepsTwoHexDigits() {
        assertEquals("$AB*03\r\n", ChecksumUtils.addChecksum("$AB"));
        assertEquals("the commands to the device keep two digits too", "$AB*03\r\n", com.valledor.protocol.Cmds.Companion.addCheckSum("$AB"));
        assertTrue(ChecksumUtils.checksum("$AB*03"));
        assertFalse(ChecksumUtils.checksum("*41"));
        assertFalse(ChecksumUtils.checksum("$A*zz"));
    }

    @Test
    public void binaryFrameChecksumOverClassToPayload() {
        byte[] f = {(byte) 0xB5, 0x62, 0x06, 0x01, 0x03, 0x00, (byte) 0xF0, 0x05, 0x00, (byte) 0xFF, 0x19};
        ByteBuffer b = ByteBuffer.wrap(f);
        b.position(4);
        assertTrue(ChecksumUtils.checksum(b, f.length));
        assertEquals(4, b.position());
        assertTrue(ChecksumUtils.checksum(ByteBuffer.wrap(new byte[]{(byte) 0xB5, 0x62, 0x0A, 0x04, 0x00, 0x00, 0x0E, 0x34}), 8));
        f[7] = 0x06;
        assertFalse(ChecksumUtils.checksum(ByteBuffer.wrap(f), f.length));
    }
}
