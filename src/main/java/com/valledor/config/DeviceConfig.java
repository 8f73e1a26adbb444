package com.valledor.config;

/**
 * 终端连接配置（连接方式、串口、蓝牙、WIFI），由 ConfigKeeper 以 JSON 保存。
 */
public class DeviceConfig {

    /**
     * 连接方式："UART"、"WIFI" 或 "BLE"
     */
    private String connectType = "UART";

    /**
     * 启动时是否自动连接
     */
    private boolean autoConnect;

    /**
     * RTK 模式："CF_TYPE_NET"（网络差分）、"CF_TYPE_NZDT"（内置电台）等；未设置时为模式 "0"（setRTKMode 对其它值发送的模式）
     */
    private String cfType = "0";

    private BLEConfig bleConfig = new BLEConfig();

    private UARTConfig uartConfig = new UARTConfig();

    // 定位板串口
    private UARTConfig positioningplateUartConfig = new UARTConfig();

    // 网络差分串口
    private UARTConfig netdiffUartConfig = new UARTConfig();

    // 平地驱动器串口
    private UARTConfig flatdriverUartConfig = new UARTConfig();

    private UARTConfig rtkUartConfig = new UARTConfig();

    private WifiConfig wifiConfig = new WifiConfig();

    public String getConnectType() {
        return connectType;
    }

    public boolean getAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public String getCfType() {
        return cfType;
    }

    public void setCfType(String cfType) {
        this.cfType = cfType;
    }

    public BLEConfig getBleConfig() {
        return bleConfig;
    }

    public UARTConfig getUartConfig() {
        return uartConfig;
    }

    public UARTConfig getPositioningplateUartConfig() {
        return positioningplateUartConfig;
    }

    public UARTConfig getNetdiffUartConfig() {
        return netdiffUartConfig;
    }

    public UARTConfig getFlatdriverUartConfig() {
        return flatdriverUartConfig;
    }

    public UARTConfig getRtkUartConfig() {
        return rtkUartConfig;
    }

    public WifiConfig getWifiConfig() {
        return wifiConfig;
    }

    /**
     * 设备类型（Constants.device_type 中的名称及其下标）
     */
    public static class DeviceTypeConfig {
        private String deviceType;
        private int deviceTypeIndex;

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getDeviceTypeIndex() {
            return deviceTypeIndex;
        }

        public void setDeviceTypeIndex(int deviceTypeIndex) {
            this.deviceTypeIndex = deviceTypeIndex;
        }
    }

    /**
     * 蓝牙配置
     */
    public static class BLEConfig extends DeviceTypeConfig {
        private String BLE_serviceUUID;
        private String BLE_notifyUUID;
        private String BLE_writeUUID;
        private String deviceMac;
        private String deviceName;

        public String getBLE_serviceUUID() {
            return BLE_serviceUUID;
        }

        public void setBLE_serviceUUID(String BLE_serviceUUID) {
            this.BLE_serviceUUID = BLE_serviceUUID;
        }

        public String getBLE_notifyUUID() {
            return BLE_notifyUUID;
        }

        public void setBLE_notifyUUID(String BLE_notifyUUID) {
            this.BLE_notifyUUID = BLE_notifyUUID;
        }

        public String getBLE_writeUUID() {
            return BLE_writeUUID;
        }

        public void setBLE_writeUUID(String BLE_writeUUID) {
            this.BLE_writeUUID = BLE_writeUUID;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }
    }

    /**
     * 串口配置；波特率为 0 表示未设置
     */
    public static class UARTConfig extends DeviceTypeConfig {
        private String port;
        private Integer baudRate = 0;
        private int portIndex;
        private int bauRateIndex;

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public Integer getBaudRate() {
            return baudRate;
        }

        public void setBaudRate(Integer baudRate) {
            this.baudRate = baudRate;
        }

        public int getPortIndex() {
            return portIndex;
        }

        public void setPortIndex(int portIndex) {
            this.portIndex = portIndex;
        }

        public int getBauRateIndex() {
            return bauRateIndex;
        }

        public void setBauRateIndex(int bauRateIndex) {
            this.bauRateIndex = bauRateIndex;
        }
    }

    /**
     * WIFI 配置
     */
    public static class WifiConfig extends DeviceTypeConfig {
    }
}
