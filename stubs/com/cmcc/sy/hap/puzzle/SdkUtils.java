/*
 * Stand-in for the closed China Mobile (CMCC) SDK: the string helpers nav.CallBackObj uses.
 */
package com.cmcc.sy.hap.puzzle;

public final class SdkUtils {
    private SdkUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean startsWith(String s, String prefix) {
        return s != null && prefix != null && s.startsWith(prefix);
    }

    public static String replace(String s, String target, String replacement) {
        if (s == null || isEmpty(target)) {
            return s;
        }
        return s.replace(target, replacement == null ? "" : replacement);
    }
}
