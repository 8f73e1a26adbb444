package com.valledor.util;

/**
 * Root shell for the app's own calls (e.g. "sync" after saving). init looks for the su binary
 * once; without it commands fail at once with -1 and the app goes on.
 */
public class RootCmdUtil {
    private static RootCmdUtil _inst = null;

    public static synchronized RootCmdUtil Inst() {
        if (_inst == null)
            _inst = new RootCmdUtil();
        return _inst;
    }

    private boolean _hasSu = false;

    public void init() {
        _hasSu = RootCmdUtils.findSu() != null;
    }

    /**
     * Exit value of cmd run as root; -1 when there is no root.
     */
    public int execRootCmd(String cmd) {
        if (!_hasSu) {
            return -1;
        }
        return RootCmdUtils.execRootCmdSilent(cmd);
    }
}
