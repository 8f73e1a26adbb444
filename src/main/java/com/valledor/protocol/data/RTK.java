package com.valledor.protocol.data;

/**
 * RTK 差分状态：模式、基站（BSV）和内置电台（P900）配置
 */
public class RTK {
    //RTK模式 0 未设置 1 差分 2 网络差分 3 内置电台
    private int mode;
    private final BaseStation baseStation = new BaseStation();
    private final P900Config p900Config = new P900Config();

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BaseStation getBaseStation() {
        return baseStation;
    }

    public P900Config getP900Config() {
        return p900Config;
    }

    /**
     * 基站状态 $VALLEDOR,BSV,状态,电压,卫星数,经度,纬度,高度,距离,方向
     */
    public static class BaseStation {
        /**
         * 电量图标的最高一级；10、11 留给网络差分
         */
        public static final int MAX_VOLTAGE_LEVEL = 5;
        /**
         * 电压从低到高映射到 1..MAX_VOLTAGE_LEVEL
         */
        private static final float LOW_VOLTAGE = 11.0f;
        private static final float FULL_VOLTAGE = 13.0f;

        private int status;
        private float voltage;
        private int satellites;
        private float longitude;
        private float latitude;
        private float altitude;
        private float distance;
        private float direction;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getVoltage() {
            return voltage;
        }

        public void setVoltage(float voltage) {
            this.voltage = voltage;
        }

        public int getSatellites() {
            return satellites;
        }

        public void setSatellites(int satellites) {
            this.satellites = satellites;
        }

        public float getLongitude() {
            return longitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public float getLatitude() {
            return latitude;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public float getAltitude() {
            return altitude;
        }

        public void setAltitude(float altitude) {
            this.altitude = altitude;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public float getDirection() {
            return direction;
        }

        public void setDirection(float direction) {
            this.direction = direction;
        }

        /**
         * 基站电量图标等级：基站断开或没有电压时为 0，否则按电压分为 1..MAX_VOLTAGE_LEVEL
         */
        public int getVoltageLevel() {
            if (status == 0 || voltage <= 0) {
                return 0;
            }
            float ratio = (voltage - LOW_VOLTAGE) / (FULL_VOLTAGE - LOW_VOLTAGE);
            int level = 1 + (int) (ratio * (MAX_VOLTAGE_LEVEL - 1) + 0.5f);
            return Math.max(1, Math.min(MAX_VOLTAGE_LEVEL, level));
        }
    }

    /**
     * 内置电台配置 $VALLEDOR,P900,频率,基站号,频点间隔
     */
    public static class P900Config {
        private String zone = "";
        private long baseStationId;
        private String segment = "";

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public long getBaseStationId() {
            return baseStationId;
        }

        public void setBaseStationId(long baseStationId) {
            this.baseStationId = baseStationId;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }
    }
}
