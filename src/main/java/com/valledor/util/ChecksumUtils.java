/*
 * Checks and builds XOR checksums on NMEA-style text sentences, and checks a two-byte
 * Fletcher-style checksum on binary frames held in a ByteBuffer.
 */
package com.valledor.util;

import java.nio.ByteBuffer;

public class ChecksumUtils {
	public static boolean checksum(String nmea) {
		int idx = nmea.indexOf("*");
		// A missing '*' or a '*' at index 0 fails; the characters from index 1 up to '*' are
		// XORed, so "$A*41" passes because 'A' is 0x41.
		if (idx <= 0) {
			return false;
		}
		int sum = 0;
		for (int i = 1; i < idx; i++) {
			sum ^= nmea.charAt(i);
		}
		int nmeaSum = 0;
		try {
			nmeaSum = Integer.parseInt(nmea.substring(idx + 1).trim(), 16);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
		return nmeaSum == sum;
	}

	public static boolean checksum(ByteBuffer buffer, int size) {
		int a = 0;
		int b = 0;
		// Sums bytes 2 through size-3. The + binds before &, so each step masks (a + byte) to
		// 0..255. The frame's last two bytes must equal a and then b.
		for (int i = 2; i < size - 2; i++) {
			a = (a + buffer.get(i) & 0xff) & 0xff;
			b = (b + a & 0xff) & 0xff;
		}

		return (a == (buffer.get(size - 2) & 0xff)) && (b == (buffer.get(size - 1) & 0xff));
	}

	/**
	 * 向指定的语句字符串添加校验和
	 * @param sentence
	 * @return
	 */
	public static String addChecksum(String sentence) {
		int cks = 0;
		byte[] headInfo = sentence.getBytes();
		// Every byte after index 0 is XORed, so the sentence must not already hold '*' or a line
		// ending.
		for (int i = 1; i < headInfo.length; i++) {
			cks ^= headInfo[i];
		}
		String data = sentence + "*" + String.format("%02X", cks) + "\r\n";
		return data;
	}
}
