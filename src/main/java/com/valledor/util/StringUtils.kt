/*
 * Formatting helpers: rounding a double to a chosen number of decimals, and turning backslash-u
 * escape sequences in text into the characters they name.
 */
package com.valledor.util

class StringUtils {
    companion object {
        fun setAccuracy(value: Double, endAccuracy: Int): String {
            // For example, value 3.14159 with endAccuracy 2 builds "%.2f" and gives "3.14";
            // String.format uses the default locale, so the decimal separator can differ.
            var accurancy = "%.${endAccuracy}f"
            return String.format(accurancy, value)
        }

        fun unicodeToString(unicodeStr: String?): String? {
            if (unicodeStr == null) {
                return null
            }
            val retBuf = StringBuffer()
            val maxLoop = unicodeStr.length
            var i = 0
            while (i < maxLoop) {
                if (unicodeStr[i] == '\\') {
                    if (i < maxLoop - 5 && (unicodeStr[i + 1] == 'u' || unicodeStr[i + 1] == 'U')) try {
                        retBuf.append(
                                Integer.parseInt(
                                        unicodeStr.substring(i + 2, i + 6),
                                        16
                                ).toChar()
                        )
                        // Skips the rest of the escape; the loop's i++ then moves past the last
                        // hex digit.
                        i += 5
                    } catch (localNumberFormatException: NumberFormatException) {
                        // On bad hex digits only the backslash is kept, and the following
                        // characters are copied one by one on later passes.
                        retBuf.append(unicodeStr[i])
                    } else retBuf.append(unicodeStr[i])
                } else {
                    retBuf.append(unicodeStr[i])
                }
                i++
            }
            return retBuf.toString()
        }
    }
}
