/*
 * Copies float and short arrays into direct buffers in the platform's native byte order, and
 * rewinds each to position 0 so a reader starts at the first element.
 */
package com.valledor.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class BufferUtils {

	public static FloatBuffer getFloatBuffer(float[] floats) {
		// Four bytes per float, so 3 floats allocate 12 bytes; an empty array gives a
		// zero-capacity buffer.
		ByteBuffer fbb = ByteBuffer.allocateDirect(floats.length * 4);
		fbb.order(ByteOrder.nativeOrder());
		FloatBuffer buffer = fbb.asFloatBuffer();
		buffer.put(floats);
		((Buffer) buffer).position(0);
		return buffer;
	}

	public static ShortBuffer getShortBuffer(short[] shorts) {
		ByteBuffer dlb = ByteBuffer.allocateDirect(shorts.length * 2);
		dlb.order(ByteOrder.nativeOrder());
		ShortBuffer buffer = dlb.asShortBuffer();
		buffer.put(shorts);
		((Buffer) buffer).position(0);
		return buffer;
	}

}
