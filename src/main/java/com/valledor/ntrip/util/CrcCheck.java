/*
 * Table-driven 24-bit CRC over byte arrays: one pair of methods computes the CRC of a message
 * body, the other reads the CRC stored in the message's trailing bytes, and a match means the
 * message checks out. The general methods take the trailer length as a parameter;
 * crc24Verification and byteVerification fix it at three bytes.
 */
package com.valledor.ntrip.util;

import android.support.annotation.RestrictTo;

/**
 *
 * @描述 CRC检验
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CrcCheck {
    /**
     * Hashes every byte except the last mCRCbyte and compares the result with those trailing bytes
     * read as a big-endian number; for a 10-byte message with mCRCbyte 3, bytes 0 to 6 are hashed
     * and bytes 7 to 9 are read.
     */
    public static boolean CRCVerification(byte[] rtcmMsg, int mCRCbyte) {
        int rtcmCRC24;
        int calcCRC24 = calcCRC24(rtcmMsg, 0, rtcmMsg.length - mCRCbyte);
        rtcmCRC24 = obtainCRC24(rtcmMsg,mCRCbyte);
        return calcCRC24 == rtcmCRC24;
    }

    /**
     * Joins the trailing bytes into a binary string, most significant bit first, and parses it in
     * base 2; bytes 0x01 0x02 0x03 give "000000010000001000000011", which is 66051. With mCRCbyte
     * 0 the string is empty and parsing throws NumberFormatException, as it also does for four
     * bytes whose top bit is set, since the value would not fit an int.
     */
    public static int obtainCRC24(byte[] rtcmMsg, int mCRCbyte) {
        StringBuilder s = new StringBuilder();
        for (int i = rtcmMsg.length - mCRCbyte; i < rtcmMsg.length; i++) {
            s.append(byteToBit(rtcmMsg[i]));
        }
        int k = Integer.valueOf(s.toString(), 2);
        return k;
    }

    /**
     * Each byte shifts the running CRC left by 8, keeps 24 bits, and XORs in the table entry
     * picked by the CRC's top byte XOR the data byte. Because crc stays within 24 bits, crc >> 16
     * is 0 to 255, so the index stays inside the table. An empty range (start >= to) returns 0.
     */
    public static int calcCRC24(byte[] data, int start, int to) {
        int crc = 0;
        int i = start;
        while (i < to) {
            crc = ((crc << 8) & 0xffffff)
                    ^ TABLE[(crc >> 16) ^ ((int) data[i] & 0xff)];
            i++;
        }
        return crc;
    }
    //校验方法
    public static int crc24Verification(byte[] msg){
        int crc=0;
        for (int i = 0; i < msg.length-3; i++) {
            crc = ((crc << 8) & 0xffffff)
                    ^ TABLE[(crc >> 16) ^ ((int) msg[i] & 0xff)];
        }
        return crc;
    }
    /**
     * Equivalent to obtainCRC24(message, 3), with the same parsing limits.
     */
    public static int byteVerification(byte[] message) {
        StringBuilder s = new StringBuilder();
        for (int i = message.length-3; i < message.length; i++) {
            s.append(byteToBit(message[i]));
        }
        int k=Integer.valueOf(s.toString(), 2);
        return k;
    }
    /**
     * The & 0x1 mask discards the sign extension of negative bytes, so (byte) 0x80 gives
     * "10000000" and every result is exactly eight characters.
     */
    private static String byteToBit(byte b) {
        return ""
                + (int) ((b >> 7) & 0x1) + (int) ((b >> 6) & 0x1)
                + (int) ((b >> 5) & 0x1) + (int) ((b >> 4) & 0x1)
                + (int) ((b >> 3) & 0x1) + (int) ((b >> 2) & 0x1)
                + (int) ((b >> 1) & 0x1) + (int) ((b >> 0) & 0x1);
    }
    /**
     * Lookup values for calcCRC24 and crc24Verification, indexed by the 0 to 255 value computed in
     * their loops.
     */
    private static final int[] TABLE = new int[] { 0, 8801531, 9098509,
            825846, 9692897, 1419802, 1651692, 10452759, 10584377, 2608578,
            2839604, 11344079, 3303384, 11807523, 12104405, 4128302, 12930697,
            4391538, 5217156, 13227903, 5679208, 13690003, 14450021, 5910942,
            6606768, 14844747, 15604413, 6837830, 16197969, 7431594, 8256604,
            16494759, 840169, 9084178, 8783076, 18463, 10434312, 1670131,
            1434117, 9678590, 11358416, 2825259, 2590173, 10602790, 4109873,
            12122826, 11821884, 3289031, 13213536, 5231515, 4409965, 12912278,
            5929345, 14431610, 13675660, 5693559, 6823513, 15618722, 14863188,
            6588335, 16513208, 8238147, 7417269, 16212302, 1680338, 10481449,
            9664223, 1391140, 9061683, 788936, 36926, 8838341, 12067563,
            4091408, 3340262, 11844381, 2868234, 11372785, 10555655, 2579964,
            14478683, 5939616, 5650518, 13661357, 5180346, 13190977, 12967607,
            4428364, 8219746, 16457881, 16234863, 7468436, 15633027, 6866552,
            6578062, 14816117, 1405499, 9649856, 10463030, 1698765, 8819930,
            55329, 803287, 9047340, 11858690, 3325945, 4072975, 12086004,
            2561507, 10574104, 11387118, 2853909, 13647026, 5664841, 5958079,
            14460228, 4446803, 12949160, 13176670, 5194661, 7454091, 16249200,
            16476294, 8201341, 14834538, 6559633, 6852199, 15647388, 3360676,
            11864927, 12161705, 4185682, 10527045, 2551230, 2782280, 11286707,
            9619101, 1346150, 1577872, 10379115, 73852, 8875143, 9172337,
            899466, 16124205, 7357910, 8182816, 16421083, 6680524, 14918455,
            15678145, 6911546, 5736468, 13747439, 14507289, 5968354, 12873461,
            4334094, 5159928, 13170435, 4167245, 12180150, 11879232, 3346363,
            11301036, 2767959, 2532769, 10545498, 10360692, 1596303, 1360505,
            9604738, 913813, 9157998, 8856728, 92259, 16439492, 8164415,
            7343561, 16138546, 6897189, 15692510, 14936872, 6662099, 5986813,
            14488838, 13733104, 5750795, 13156124, 5174247, 4352529, 12855018,
            2810998, 11315341, 10498427, 2522496, 12124823, 4148844, 3397530,
            11901793, 9135439, 862644, 110658, 8912057, 1606574, 10407765,
            9590435, 1317464, 15706879, 6940164, 6651890, 14889737, 8145950,
            16384229, 16161043, 7394792, 5123014, 13133629, 12910283, 4370992,
            14535975, 5997020, 5707818, 13718737, 2504095, 10516836, 11329682,
            2796649, 11916158, 3383173, 4130419, 12143240, 8893606, 129117,
            876971, 9121104, 1331783, 9576124, 10389322, 1625009, 14908182,
            6633453, 6925851, 15721184, 7380471, 16175372, 16402682, 8127489,
            4389423, 12891860, 13119266, 5137369, 13704398, 5722165, 6015427,
            14517560 };

}
