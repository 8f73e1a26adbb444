/*
 * Builds a binary frame in a shared static buffer: two sync bytes 0xB5 0x62, a class and id byte,
 * a two-byte little-endian payload length, the payload, then two Fletcher checksum bytes. The
 * calls must run in order: initByteBuffer with the payload objects, assign the result to
 * byteBuffer, appedHeader, appedData with the same objects, then appedFoot. All state is static,
 * so only one frame can be built at a time.
 */
package com.valledor.protocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 *
 * @描述 协议拼接
 */

public class AppedHex {
    public static byte clazz, id;
    /**
     * headerLength counts the six bytes before the payload plus the two checksum bytes; position
     * is the next absolute write index, which leaves the buffer's own position untouched.
     */
    private static int position, checksumA, checksumB, headerLength = 8;
    /**
     * Set by getLength and written by appedData, so getLength (via initByteBuffer) must run on the
     * same objects first.
     */
    private static short dataLenght;
    public static ByteBuffer byteBuffer;

    /**
     * Returns the buffer without storing it. For a payload of (byte) 1 and (short) 2, the size is
     * 3 + 8 = 11 bytes.
     */
    public static ByteBuffer initByteBuffer(Object... objects) {
        return ByteBuffer.allocate(getLength(objects) + headerLength).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static void appedHeader(byte clazz, byte id) {
        position = 0;
        checksumA = checksumB = 0;
        byteBuffer.put(position++, (byte) 0xB5);
        byteBuffer.put(position++, (byte) 0x62);
        AppedHex.clazz = clazz;
        AppedHex.id = id;
        byteBuffer.put(position++, clazz);
        byteBuffer.put(position++, id);
    }

    public static void appedData(Object... objects) {
        byteBuffer.putShort(position, dataLenght);
        position += 2;
        // Objects of other types are skipped here, and getLength skips them too, so the sizes stay
        // in agreement.
        for (Object object : objects) {
            if (object instanceof Byte) {
                byteBuffer.put(position, (Byte) object);
                position++;
            } else if (object instanceof Short) {
                byteBuffer.putShort(position, (Short) object);
                position += 2;
            } else if (object instanceof Integer) {
                byteBuffer.putInt(position, (Integer) object);
                position += 4;
            } else if (object instanceof Float) {
                byteBuffer.putFloat(position, (Float) object);
                position += 4;
            } else if (object instanceof Double) {
                byteBuffer.putDouble(position, (Double) object);
                position += 8;
            } else if (object instanceof Long) {
                byteBuffer.putLong(position, (Long) object);
                position += 8;
            } else if (object instanceof byte[]) {
                for (byte temp : (byte[]) object)
                    byteBuffer.put(position++, temp);
            }
        }
    }

    public static void appedFoot() {
        // Starting at index 2 skips the sync bytes. For class 0x06, id 0x01 and length 0, A goes
        // 6, 7, 7, 7 and B goes 6, 13, 20, 27.
        for (int i = 2; i < position; i++) {
            int value = byteBuffer.get(i) & 0xff;
            checksumA += value;
            checksumA &= 0xff;
            checksumB += checksumA;
            checksumB &= 0xff;
        }
        byteBuffer.put(position++, (byte) checksumA);
        byteBuffer.put(position++, (byte) checksumB);
    }

    public static int getLength(Object... objects) {
        int result = 0;
        for (Object object : objects) {
            if (object instanceof Byte)
                result += 1;
            else if (object instanceof Short)
                result += 2;
            else if (object instanceof Integer)
                result += 4;
            else if (object instanceof Float)
                result += 4;
            else if (object instanceof Double)
                result += 8;
            else if (object instanceof Long)
                result += 8;
            else if (object instanceof byte[])
                result += ((byte[]) object).length;
        }
        dataLenght = (short) result;
        return result;
    }

}
