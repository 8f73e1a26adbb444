package com.valledor.protocol.parser.parse;

import com.valledor.data.bean.LocationStatus;
import com.valledor.data.bean.SatelliteData;
import com.valledor.protocol.data.CmdConstants;
import com.valledor.util.ChecksumUtils;
import com.valledor.util.log.LogUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * hex 帧解析：B5 62 class id len(小端 2 字节) payload ck_a ck_b，
 * 校验与 AppedHex 相同（从 class 到 payload 末尾的 8 位 Fletcher）。
 * <p>
 * 每个校验通过的帧整帧交给 onHex；class 0x1C 的 0xE1 帧解析为定位，0xE6 帧解析为卫星。
 * <p>
 * 0xE1 定位 payload（小端，62 字节）：
 * date U32 (yyyyMMdd)，time U32 (HHmmssSSS)，latitude F64 (度)，longitude F64 (度)，
 * altitude F64 (米)，altitude2 F64 (第二天线，米)，speed F64 (米/秒)，azimuth F64 (度)，
 * delay F32 (差分延迟，秒)，satelliteSum U8，status U8 (0 未定位 1 单点 4 固定 5 浮点)
 * <p>
 * 0xE6 卫星 payload（小端）：satelliteType U8，count U8，
 * 之后 count 组 prn U8、elevation I8 (度)、azimuth U16 (度)、snr U8 (dB-Hz)
 */
public class ParseHex {
    /**
     * 帧头 6 字节（同步 2、class、id、长度 2）加校验 2 字节
     */
    public static final int HEADER_LENGTH = 6;
    public static final int CHECKSUM_LENGTH = 2;
    /**
     * payload 超过这个长度视为坏帧，丢弃并重新找帧头
     */
    public static final int MAX_PAYLOAD_LENGTH = 2048;

    public static final int LOCATION_PAYLOAD_LENGTH = 62;
    public static final int SATELLITE_HEADER_LENGTH = 2;
    public static final int SATELLITE_RECORD_LENGTH = 5;

    private static final int WAIT_HEAD_1 = 0;
    private static final int WAIT_HEAD_2 = 1;
    private static final int WAIT_CLASS = 2;
    private static final int WAIT_ID = 3;
    private static final int WAIT_LENGTH_1 = 4;
    private static final int WAIT_LENGTH_2 = 5;
    private static final int WAIT_BODY = 6;

    private int state = WAIT_HEAD_1;
    private byte clazz, id;
    private int payloadLength;
    private ByteBuffer frame;
    private OnHexCallback onHexCallback;

    /**
     * 是否正在接收一帧（已收到 0xB5）
     */
    public boolean isWorking() {
        return state != WAIT_HEAD_1;
    }

    public void parseData(byte b) {
        switch (state) {
            case WAIT_HEAD_1:
                if (b == CmdConstants.HEAD_1) {
                    state = WAIT_HEAD_2;
                }
                break;
            case WAIT_HEAD_2:
                if (b == CmdConstants.HEAD_2) {
                    state = WAIT_CLASS;
                } else if (b != CmdConstants.HEAD_1) {
                    state = WAIT_HEAD_1;
                }
                break;
            case WAIT_CLASS:
                clazz = b;
                state = WAIT_ID;
                break;
            case WAIT_ID:
                id = b;
                state = WAIT_LENGTH_1;
                break;
            case WAIT_LENGTH_1:
                payloadLength = b & 0xff;
                state = WAIT_LENGTH_2;
                break;
            case WAIT_LENGTH_2:
                payloadLength |= (b & 0xff) << 8;
                if (payloadLength > MAX_PAYLOAD_LENGTH) {
                    state = WAIT_HEAD_1;
                    break;
                }
                frame = ByteBuffer.allocate(HEADER_LENGTH + payloadLength + CHECKSUM_LENGTH).order(ByteOrder.LITTLE_ENDIAN);
                frame.put(CmdConstants.HEAD_1).put(CmdConstants.HEAD_2).put(clazz).put(id).putShort((short) payloadLength);
                state = WAIT_BODY;
                break;
            case WAIT_BODY:
                frame.put(b);
                if (!frame.hasRemaining()) {
                    state = WAIT_HEAD_1;
                    onFrame(frame);
                }
                break;
        }
    }

    private void onFrame(ByteBuffer frame) {
        int size = frame.capacity();
        if (!ChecksumUtils.checksum(frame, size)) {
            LogUtils.d("ParseHex >> checksum error, frame dropped");
            return;
        }
        if (onHexCallback == null) {
            return;
        }
        onHexCallback.onHex(frame.array());
        if (clazz == CmdConstants.LOCATION_DATA_CLASS && id == CmdConstants.LOCATION_DATA_ID) {
            if (payloadLength >= LOCATION_PAYLOAD_LENGTH) {
                LocationStatus status = parseLocation(frame);
                if (status != null) {
                    onHexCallback.onLocationData(status);
                }
            }
        } else if (clazz == CmdConstants.SATELLITE_DATA_CLASS && id == CmdConstants.SATELLITE_DATA_ID) {
            if (payloadLength >= SATELLITE_HEADER_LENGTH) {
                byte satelliteType = frame.get(HEADER_LENGTH);
                onHexCallback.onSatelliteData(parseSatellites(frame), satelliteType);
            }
        }
    }

    private LocationStatus parseLocation(ByteBuffer frame) {
        LocationStatus status;
        try {
            status = LocationStatus.obtain();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
        int p = HEADER_LENGTH;
        status.setDate(frame.getInt(p));
        status.setTime(frame.getInt(p + 4));
        status.setLatitude(frame.getDouble(p + 8));
        status.setLongitude(frame.getDouble(p + 16));
        status.setAltitude(frame.getDouble(p + 24));
        status.setAltitude2(frame.getDouble(p + 32));
        status.setSpeed(frame.getDouble(p + 40));
        status.setAzimuth(frame.getDouble(p + 48));
        status.setDelay(frame.getFloat(p + 56));
        status.setSatelliteSum(frame.get(p + 60) & 0xff);
        status.setStatus(frame.get(p + 61) & 0xff);
        return status;
    }

    private ArrayList<SatelliteData> parseSatellites(ByteBuffer frame) {
        int count = frame.get(HEADER_LENGTH + 1) & 0xff;
        // 帧长不够时只取完整的记录
        count = Math.min(count, (payloadLength - SATELLITE_HEADER_LENGTH) / SATELLITE_RECORD_LENGTH);
        ArrayList<SatelliteData> list = new ArrayList<>(count);
        int p = HEADER_LENGTH + SATELLITE_HEADER_LENGTH;
        for (int i = 0; i < count; i++, p += SATELLITE_RECORD_LENGTH) {
            SatelliteData satelliteData = new SatelliteData();
            satelliteData.setPrn(frame.get(p) & 0xff);
            satelliteData.setElevation(frame.get(p + 1));
            satelliteData.setAzimuth(frame.getShort(p + 2) & 0xffff);
            satelliteData.setSnr(frame.get(p + 4) & 0xff);
            list.add(satelliteData);
        }
        return list;
    }

    public OnHexCallback getOnHexCallback() {
        return onHexCallback;
    }

    public void setOnHexCallback(OnHexCallback onHexCallback) {
        this.onHexCallback = onHexCallback;
    }

    public interface OnHexCallback {
        /**
         * @param bytes 校验通过的整帧，含帧头和校验
         */
        void onHex(byte[] bytes);

        void onLocationData(LocationStatus status);

        void onSatelliteData(ArrayList<SatelliteData> satelliteDataList, byte satelliteType);
    }
}
