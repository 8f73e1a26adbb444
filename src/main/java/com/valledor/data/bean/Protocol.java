package com.valledor.data.bean;

/**
 * 定位板协议（$VALLEDOR,PROTOCOL,system,version）
 */
public class Protocol {

    private int system;

    private String version;

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
