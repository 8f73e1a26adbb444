package com.valledor.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class RootCmdUtilTest {
    @Test
    public void syncWithoutRootFailsQuietly() {
        assertEquals(-1, RootCmdUtil.Inst().execRootCmd("sync"));
        RootCmdUtil.Inst().init();
        assertNull(RootCmdUtils.findSu());
        assertEquals(-1, RootCmdUtil.Inst().execRootCmd("sync"));
        assertNull(RootCmdUtils.execRootCmd("sync"));
    }
}
