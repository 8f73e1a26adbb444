/*
 * Static conversions between byte arrays, boxed byte arrays, hex text and binary-digit text. The
 * hex parsers differ: hexStringToBytes accepts either case and throws on odd length or bad digits,
 * while hexStringToByte keeps only the last pair of uppercase digits.
 */
package com.valledor.util;

import java.nio.ByteBuffer;

/***
 * <p/>
 * 功能：  类型转换工具类
 */
public class TypeChangeUtils {

    /**
     * Indexed by a 4-bit value 0 to 15; each entry is that value written as four binary digits.
     */
    private static String[] binaryArray = {"0000", "0001", "0010", "0011",
            "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011",
            "1100", "1101", "1110", "1111"};

    /**
     * 功能：byteArr 拆箱 转为基本类
     */
    public static byte[] byteArrUnpacking(Byte[] arr) {
        byte[] bytes = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // Unboxing throws NullPointerException if any element is null.
            bytes[i] = arr[i];
        }
        return bytes;
    }

    /**
     * 功能：byteArr 装箱，转为对应的 包装类
     */
    public static Byte[] byteArrPacking(byte[] arr) {
        Byte[] Byte = new Byte[arr.length];
        int v = 0;
        for (byte value : arr) {
            Byte[v++] = value;
        }
        return Byte;
    }

    /***
     * 功能： byte 转 十六进制String（小写）
     *
     * @param b
     * @return
     */
    public static String byteArrToHexStr(byte[] b) {
        // 一个byte为8位，可用两个十六进制位标识
        StringBuffer buf = new StringBuffer(b.length * 2);
        for (byte bb : b) {
            int a = bb;
            // Adding 256 gives the unsigned value; -1 becomes 255, which is written as "ff".
            // Values below 16 get a leading "0".
            while (a < 0) {
                a += 256;
            }
            if (a < 16) {
                buf.append("0");
            }
            buf.append(Integer.toString(a, 16));
        }

        return buf.toString();
    }

    /**
     * 功能：将byte转换为一个表示16进制值的字符串
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuffer hexString = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF drops the sign extension: byte 0x0A gives "a", padded and
            // uppercased to "0A".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hex.toUpperCase());
        }
        return hexString.toString();
    }

    /**
     * 功能：将byte转换为一个表示16进制值的字符串
     */
    public static String byteToHexString(byte bytes) {
        StringBuffer hexString = new StringBuffer(2);
        for (int i = 0; i < 1; i++) {
            String hex = Integer.toHexString(0xFF & bytes);
            if (hex.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hex.toUpperCase());
        }
        return hexString.toString();
    }

    /**
     * 功能：将表示16进制值的字符串转换为byte（取最后两位字符），和方法bytesToHexString(byte[] bytes)的转换结果对应
     */
    public static byte hexStringToByte(String hex) {
        int len = (hex.length() / 2);
        byte result = 0;
        char[] achar = hex.toCharArray();
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            // Each pair overwrites result, so only the last full pair counts: "1A2B" gives 0x2B,
            // and an odd trailing character is ignored.
            result = (byte) (charToByte(achar[pos]) << 4 | charToByte(achar[pos + 1]));
        }
        return result;
    }

    /**
     * 功能：将大写十六进制字符转换为对应数值，非法字符返回 -1
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * 功能：HexString 转为 byte[]；
     *
     * @param src
     * @return
     */
    public static byte[] hexStringToBytes(String src) {
        char[] hexChars = src.toCharArray();
        int len = hexChars.length;
        // Odd length throws before decoding; "0A1f" decodes to {0x0A, 0x1F}.
        if ((len & 0x1) != 0) {
            throw new RuntimeException("未知的字符");
        }
        byte[] arr = new byte[len >> 1];
        int i = 0;
        int k = 0;
        while (i < len) {
            int high = toDigit(hexChars[i], i) << 4;
            i++;
            high |= toDigit(hexChars[i], i);
            i++;
            arr[k] = (byte) (high & 0xFF);
            k++;
        }
        return arr;
    }

    private static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("非法16进制字符 " + ch + " 在索引 " + index);
        }
        return digit;
    }

    /**
     * 功能：byte[] 二进制 字符串
     *
     * @param bytes
     * @return
     */
    public static String bytes2BinStr(byte[] bytes) {
        String binStr = "";
        for (byte b : bytes) {
            // Masking before the shift keeps the index in 0 to 15 for negative bytes: (byte)0xA5
            // gives "10100101".
            binStr += binaryArray[(b & 0xF0) >> 4];
            binStr += binaryArray[b & 0x0F];
        }
        return binStr;
    }

    /**
     * 功能：两个byte 数据拼接为 hexByte; 即 还原 hexByte
     *
     * @param first
     * @param two
     * @return
     */
    public static byte[] byteToHexByte(byte first, byte two) {
        byte[] data = new byte[2];
        data[0] = first;
        data[1] = two;
        ByteBuffer lengthBuffer = ByteBuffer.allocate(data.length);
        for (int b : data) {
            while (b < 0) {
                b += 256;
            }
            // The decimal text of each unsigned value is parsed as hex, so byte 0x12 (18) becomes
            // 0x18, and 5 becomes "05" and stays 5.
            String text = String.valueOf(b);
            if (b < 16) {
                text = "0" + text;
            }
            lengthBuffer.put(
                    (byte) Integer.parseInt(
                            text,
                            16
                    )
            );
        }
        return lengthBuffer.array();
    }

    /***
     * 功能： 高低电平  hex to Binary 02 0922   00000010 00001001 00100010
     *
     * @param hex
     * @return
     */
    public static String hexStr2BinStr(String hex) {
        return bytes2BinStr(hexStringToBytes(hex));
    }

    /**
     * 功能：将整型的值 转化为二进制字符串
     */
    public static String Integer2BinStr(int value) {
        // Positive values have no leading zeros; negative values give the full 32-digit
        // two's-complement form.
        return Integer.toBinaryString(value);
    }

    /**
     * 功能：字符串前后置换
     *
     * @param pwd
     * @return
     */
    public static String StringBackAndForthReversal(String pwd) {
        // StringBuilder.reverse keeps surrogate pairs in order while reversing the characters.
        return new StringBuilder(pwd).reverse().toString();
    }
}
