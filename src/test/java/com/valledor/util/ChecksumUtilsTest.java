package com.valledor.util;

import static org.junit.Assert.*;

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
}
