/*
 * Holds two static helpers: one adds an XOR checksum and line ending to a command string, and the
 * other decides whether an activation date still admits a given device date and time.
 */
package com.valledor.landleveler.utils

import com.valledor.util.DateTimeUtil

class CheckUtils {

    companion object {

        // XOR of every character after the first, appended as "*<hex>\r\n"
        fun addCheckSum(s: String): String {
            var check: Byte = 0
            for (i in 1 until s.length) {
                val b = s[i].code.toByte()
                check = (check.toInt() xor b.toInt()).toByte()
            }
            val sb = StringBuilder()
            sb.append(s).append("*").append(String.format("%02x", check.toInt() and 0xFF)).append("\r\n")
            return sb.toString()
        }


        @JvmStatic
        fun checkActivationTime(
            date: Int, time: Int, activationDate: String
        ): Boolean {
            // The literal "OPEN" skips both conversions and always passes.
            if ("OPEN" == activationDate) {
                return true
            }
            // Both conversions run before the zero check, and a zero date or time then fails.
            // Otherwise the check passes when the converted activation value is at or after the
            // converted device value.
            val differentTime = DateTimeUtil.date2Time(activationDate)
            val unix = DateTimeUtil.valledor2Unix(date, time)

            return if (date == 0 || time == 0) {
                false
            } else differentTime >= unix
        }
    }
}
