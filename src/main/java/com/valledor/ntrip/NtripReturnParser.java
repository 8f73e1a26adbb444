/*
 * Rebuilds RTCM 3 frames from a stream fed one byte at a time. It scans for the 0xD3 preamble,
 * reads the two length bytes, allocates a buffer for the header, the payload and the 3 trailing
 * CRC bytes, fills it, and passes the complete frame to the callback only if CrcCheck accepts it.
 * pos and firstByte carry the progress between calls, and parseLock guards them.
 */
package com.valledor.ntrip;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valledor.ntrip.util.CrcCheck;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ntrip服务返回的信息Buffer调度器
 */
class NtripReturnParser {

    private final byte[] byteLength;
    private @Nullable final Callback callback;
    private ByteBuffer byteBuffer = null;
    private Byte firstByte = null;
    // first byte = 0xD3
    // second and third bytes = payload length
    private int pos = 0;
    private int length;
    private final Object parseLock = new Object();

    public NtripReturnParser(@Nullable Callback callback) {
        this.callback = callback;
        byteLength = new byte[2];
    }

    /**
     * parse ntrip转发的差分数据
     *
     * @param dataByte 字节数据
     */
    public void parse(byte dataByte) {
        // The lock keeps concurrent callers from interleaving bytes into the shared position and
        // buffer.
        synchronized (parseLock) {
            // 当前字节buffer处于缓存数据阶段
            if (pos < 3) {
                if (firstByte != null && firstByte == (byte) 0xD3) {
                    // pos:length第一个字节，pos已在firstByte检查时记录
                    if (pos == 1) {
                        pos = 2;
                        // 长度数据中，用两个字节表示,pos:length第一个字节
                        byteLength[0] = dataByte;
                    } else {
                        // 处理第二个字节时，需要创建buffer
                        byteLength[1] = dataByte;
                        // Only the low 10 bits of the two bytes hold the length; the upper 6 bits
                        // are reserved. For example, {0x00,
                        // 0x13} gives "0013", which is 19, so length is 25.
                        int rtcmLength = Integer.parseInt(bytesToHexString(byteLength), 16) & 0x3FF;
                        length = rtcmLength + 6;
                        // 这里仍然可能收到长度为0的空Rtcm,过滤即可
                        if (rtcmLength != 0) {
                            pos = 3;
                            // A new buffer for each frame means the array handed to the callback
                            // is never overwritten by the next frame; the byte order has no effect
                            // on these single-byte puts.
                            byteBuffer = ByteBuffer.allocate(length).order(ByteOrder.LITTLE_ENDIAN);
                            byteBuffer.put(0, firstByte);
                            byteBuffer.put(1, byteLength[0]);
                            byteBuffer.put(2, byteLength[1]);
                        } else { // Rtcm长度为0不进行处理
                            // With a zero length the header is discarded and scanning starts over
                            // at the next byte.
                            pos = 0;
                        }
                        firstByte = null;
                    }
                } else {
                    // Any byte that does not follow a 0xD3 replaces firstByte, so the scan moves
                    // forward one byte at a time until a preamble appears.
                    firstByte = dataByte;
                    pos = 1;
                }
            } else { // 进入数据填充阶段，将当前字节放入byteBuffer
                byteBuffer.put(pos++, dataByte);
                if (pos == length) {
                    pos = 0; // 重置位置信息和对应Buffer
                    if (callback != null) {
                        byte[] rtcmData = byteBuffer.array();
                        // The whole frame, header and CRC included, goes to the callback; a frame
                        // that fails the check is dropped without notice.
                        if (CrcCheck.CRCVerification(rtcmData, 3)) {
                            callback.onRtcmData(rtcmData);
                        }
                    }
                    ((Buffer) byteBuffer).clear();
                }
            }
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, so {0x00, 0x13} gives 0013; null or empty input
     * gives null.
     */
    private String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte aSrc : src) {
            String hex = Integer.toHexString(aSrc & 0xFF);
            if (hex.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString().toUpperCase();
    }

    public interface Callback {
        void onRtcmData(@NonNull byte[] rtcmData);
    }

}
