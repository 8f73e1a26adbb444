/*
 * Formats a delay value as a two-digit display string.
 */
package com.valledor.util;

import java.util.Locale;

public class DataBindSimpleUtils {

    public static  int baseStationLevel = 0;
    private static int minDelay = 0;
    private static int maxDelay = 99;


    public static String getDelay(float delay) {
        String ret = "--";
        // A value from 0 to 99 is rounded and zero-padded, so 5.6 gives "06"; NaN or an
        // out-of-range value gives "--". 99.6 passes the check and prints as "100".
        if ((delay >= minDelay) && (delay <= maxDelay)) {
            ret = String.format(Locale.CHINA, "%02.0f", delay);
        }
        return ret;
    }

}
