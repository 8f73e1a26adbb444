/*
 * Reads the CPU temperature in degrees Celsius from Linux thermal zones under /sys/class/thermal.
 * The first zone whose temp file yields a positive value has its path and type cached in static
 * fields. Later calls read that zone directly and rescan only when the read fails. How the raw
 * value is converted depends on the zone's type string.
 */
package com.valledor.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

public class AndroidCpuUtils {


    static private String tempFileName = null;
    static private String thermalZoneType = null;

    public static Float attemptObtainCpuTemp() {
        try {
            // The cached zone is tried first; a null result falls through to a full rescan.
            if (tempFileName != null && thermalZoneType != null) {
                Float ret = attemptReadCpuTemp(thermalZoneType, tempFileName);
                if (ret != null) {
                    return ret;
                }
            }
            File dir = new File("/sys/class/thermal/");

            final File[] files = dir.listFiles(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return Pattern.matches("thermal_zone[0-9]+", file.getName());
                }
            });
            if (files == null) {
                return null;
            }

            // Zones are probed by index, from 0 up to the number of matching entries minus one.
            // Any zone whose type file cannot be read is skipped.
            for (int i = 0; i < files.length; i++) {
                String text;
                try (BufferedReader br = new BufferedReader(new FileReader("/sys/class/thermal/thermal_zone" + i + "/type"))) {
                    text = br.readLine();
                } catch (IOException e) {
                    continue;
                }
                if (text != null) {
                    String fileName = "/sys/class/thermal/thermal_zone" + i + "/temp";
                    Float ret = attemptReadCpuTemp(text, fileName);
                    if (ret != null) {
                        tempFileName = fileName;
                        thermalZoneType = text;
                        return ret;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the file cannot be opened or read, is empty, or holds a non-positive
     * value, so the caller moves on to the next zone.
     */
    private static Float attemptReadCpuTemp(String text, String fileName) throws IOException {
        FileReader fr = null;
        String temp;
        try {
            fr = new FileReader(fileName);
            BufferedReader br = new BufferedReader(fr);
            temp = br.readLine();
        } catch (IOException e) {
            return null;
        } finally {
            if (fr != null) fr.close();
        }
        if (temp == null) return null;

        if (text.contains("mtktscpu")) {
            long cpuTempMkDegC = Long.parseLong(temp);
            if (cpuTempMkDegC > 0) {
                return (float) (cpuTempMkDegC / 1000.0);
            }
        } else if (text.contains("tsens_tz_sensor")) {
            long cpuTempDegC = Long.parseLong(temp);
            if (cpuTempDegC > 100) {
                return (float) (cpuTempDegC / 10.0);
            } else if (cpuTempDegC > 0) {
                return (float) (cpuTempDegC);
            }
        } else {
            // Other types are read as thousandths of a degree, so 38500 becomes 38.5.
            long cpuTempMkDegC = Long.parseLong(temp);
            if (cpuTempMkDegC > 0) {
                return (float) (cpuTempMkDegC / 1000.0);
            }
        }
        return null;
    }

}
