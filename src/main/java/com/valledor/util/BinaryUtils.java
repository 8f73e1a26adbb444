package com.valledor.util;

/**
 * Unsigned views of signed Java integers.
 */
public class BinaryUtils {

    /**
     * The int read as an unsigned 32-bit value, e.g. -1 gives 4294967295.
     */
    public static long getUnsignedIntt(int value) {
        return value & 0xFFFFFFFFL;
    }
}
