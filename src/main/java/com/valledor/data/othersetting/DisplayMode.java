package com.valledor.data.othersetting;

/**
 * Display mode from the settings file: type 0 is day, 2 is night; name is its label.
 */
public class DisplayMode {
    private int type;
    private String name = "";

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
