/*
 * Groups the choice of differential correction source with the settings for each service that can
 * supply it: QX, ICE, NTRIP and MQTT. The three type getters turn an unset field into the matching
 * NONE constant, so callers can switch on them without null checks, while the service config
 * getters return null until a setter runs. The nested enums attach integer ids to each choice;
 * DiffSignalSourceType is the only one with a lookup from id back to constant.
 */
package com.valledor.data.dataBean;

public class DiffSignalSourceConfig {

    // 差分信号源类型(内置电台、外置电台、网络CORS)
    private DiffSignalSourceType diffSignalSourceType;
    // 网络CORS方式的类型(QX、Ice、NTRIP)
    private NetworkCorType networkCorType;
    // 服务端账号（0：无、1：中国移动-NTRIP账号、2：中国移动-SDK账号、3：千寻账号）
    private IceServerAccountType iceServerAccountType;
    // QX网络账号配置
    private QxConfig qxConfig;
    // ICE服务网络配置
    private IceConfig iceConfig;
    // NTRIP服务配置
    private NtripConfig ntripConfig;
    // MQTT服务网络配置
    private MqttConfig mqttConfig;

    /**
     * Null-safe: a fresh instance reports NONE here, even though the field itself stays null.
     */
    public DiffSignalSourceType getDiffSignalSourceType() {
        return diffSignalSourceType == null ? DiffSignalSourceType.NONE : diffSignalSourceType;
    }

    public void setDiffSignalSourceType(DiffSignalSourceType diffSignalSourceType) {
        this.diffSignalSourceType = diffSignalSourceType;
    }

    public NetworkCorType getNetworkCorType() {
        return networkCorType == null ? NetworkCorType.NONE : networkCorType;
    }

    public void setNetworkCorType(NetworkCorType networkCorType) {
        this.networkCorType = networkCorType;
    }

    /**
     * No default here: returns null until setQxConfig is called, and the same holds for the other
     * config getters.
     */
    public QxConfig getQxConfig() {
        return qxConfig;
    }

    public void setQxConfig(QxConfig qxConfig) {
        this.qxConfig = qxConfig;
    }

    public IceConfig getIceConfig() {
        return iceConfig;
    }

    public void setIceConfig(IceConfig iceConfig) {
        this.iceConfig = iceConfig;
    }

    public NtripConfig getNtripConfig() {
        return ntripConfig;
    }

    public void setNtripConfig(NtripConfig ntripConfig) {
        this.ntripConfig = ntripConfig;
    }

    /**
     * A fresh instance reports NONE here, not null.
     */
    public IceServerAccountType getIceServerAccountType() {
        return iceServerAccountType == null ? IceServerAccountType.NONE : iceServerAccountType;
    }

    public void setIceServerAccountType(IceServerAccountType iceServerAccountType) {
        this.iceServerAccountType = iceServerAccountType;
    }

    public MqttConfig getMqttConfig() {
        return mqttConfig;
    }

    public void setMqttConfig(MqttConfig mqttConfig) {
        this.mqttConfig = mqttConfig;
    }

    /**
     * Prints the raw fields, not the getters, so unset types show as null rather than NONE.
     */
    @Override
    public String toString() {
        return "DiffSignalSourceConfig{" +
                "diffSignalSourceType=" + diffSignalSourceType +
                ", networkCorType=" + networkCorType +
                ", iceServerAccountType=" + iceServerAccountType +
                ", qxConfig=" + qxConfig +
                ", iceConfig=" + iceConfig +
                ", ntripConfig=" + ntripConfig +
                ", mqttConfig=" + mqttConfig +
                '}';
    }

    /**
     * 差分信号源类型
     */
    public enum DiffSignalSourceType {
        // 内置电台
        BUILT_IN_RADIO(1),
        // 外置电台
        EXTERNAL_RADIO(3),
        // 网络Cors
        NETWORK_CORS(2),
        // 未连接
        NONE(0);

        /**
         * The ids do not follow declaration order (EXTERNAL_RADIO is 3, NETWORK_CORS is 2), so
         * ordinal() cannot stand in for id.
         */
        public final int id;

        /**
         * Decimal text of id, e.g. "2" for NETWORK_CORS.
         */
        public String getIdString() {
            return String.valueOf(id);
        }

        DiffSignalSourceType(int i) {
            this.id = i;
        }

        /**
         * Maps an id back to its constant; any other value, e.g. 7 or -1, falls through to NONE
         * instead of throwing.
         */
        public static DiffSignalSourceType getTypeById(int id) {
            if (id == BUILT_IN_RADIO.id) return BUILT_IN_RADIO;
            if (id == EXTERNAL_RADIO.id) return EXTERNAL_RADIO;
            if (id == NETWORK_CORS.id) return NETWORK_CORS;
            return NONE;
        }
    }

    /**
     * 网络CORS方式的类型(QX、ICE、NTRIP、Network_Base_Station、MQTT)
     */
    public enum NetworkCorType {
        // 差分定位服务 -- QX
        QX(1),
        // 这个定位服务也是 -- ICE
        API_ICE_QX(1),
        // ICE服务
        ICE_SERVER(2),
        // NTRIP
        NTRIP(3),
        // 省基站
        NETWORK_BASE_STATION(4),
        // MQTT 服务
        MQTT_SERVICE(5),
        // 全都没有 无
        NONE(0);

        /**
         * QX and API_ICE_QX both carry id 1, so this id alone does not tell them apart.
         */
        final int id;

        public int getId() {
            return id;
        }

        NetworkCorType(int i) {
            this.id = i;
        }
    }

    /**
     * 服务端账号（0：无、1：中国移动-NTRIP账号、2：中国移动-SDK账号、3：千寻账号）
     */
    public enum IceServerAccountType {
        // 无
        NONE(0),
        // 中国移动 NTRIP
        CMCC_NTRIP(1),
        // 中国移动 SDK
        CMCC_SDK(2),
        // 千寻账号
        QX_SDK(3);

        /**
         * Code for the account kind, following the 0 to 3 numbering in the enum's comment.
         */
        final int id;

        public int getId() {
            return id;
        }

        IceServerAccountType(int id) {
            this.id = id;
        }
    }

}
