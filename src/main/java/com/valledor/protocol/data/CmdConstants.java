/*
 * Shared constants for the device link: byte values used when framing binary messages and text
 * lines, and the keyword strings used as command names, reply tags and message headers. Nothing
 * here builds or parses messages. A name can be passed to MCUManager.sendCmd as cmdName, so
 * GET_VER with no parameters produces the text "GETVER".
 */
package com.valledor.protocol.data;

public class CmdConstants {

    /**
     * The casts are required because 0xB5 (181) exceeds Byte.MAX_VALUE of 127; (byte) 0xB5 is
     * stored as 181 - 256 = -75, so compare against these constants rather than against int
     * literals.
     */
    public static final byte HEAD_1 = (byte) 0xB5;
    public static final byte HEAD_2 = (byte) 0x62;
    public static final byte SATELLITE_DATA_CLASS = (byte) 0x1C;
    public static final byte SATELLITE_DATA_ID = (byte) 0xE6;
    /**
     * The satellite and location pairs share the same class byte and differ only in the id byte,
     * so both bytes must be checked to tell them apart.
     */
    public static final byte LOCATION_DATA_CLASS = (byte) 0x1C;
    public static final byte LOCATION_DATA_ID = (byte) 0xE1;
    /**
     * PREFIX_BYTE is the ASCII code of the PREFIX character "$" and LINE_BREAK is the ASCII
     * newline, so text lines can be recognised byte by byte.
     */
    public static final byte PREFIX_BYTE = (byte) 0x24;
    public static final byte LINE_BREAK = (byte) 0x0A;

    public static final String PREFIX = "$";

    /**
     * Matching on these literals is case-sensitive, and several of them are mixed case, so they
     * must be written exactly as declared.
     */
    public static final String COMMAND = "COMMAND";
    public static final String RTK_MODE = "RTKMODE";
    public static final String GET_RTK_MODE = "GETRTKMODE";
    public static final String GPS_LOCATIONTYPE = "LOCATIONTYPE";
    public static final String BAUDRATE = "BAUDRATE";
    public static final String VERSION = "VERSION";
    public static final String WORKV = "WORKV";
    public static final String MOTORV = "MOTORV";
    public static final String GRADER_CHANNEL = "GRADER_CHANNEL";
    public static final String CURVE = "CURVE";
    public static final String WORKS = "WORKS";
    public static final String BSV = "BSV";
    public static final String INSTALL_DATA = "INSTALLDATA";
    public static final String CONTROLV = "CONTROLV";
    public static final String CONNECT = "CONNECT";
    public static final String TURN_ROUND_2 = "TURNROUND2";
    public static final String EXTSWITCH = "EXTSWITCH";
    /**
     * Overcurrent, TooHighTemperature and Overvoltage keep their mixed case in both the constant
     * name and its value.
     */
    public static final String Overcurrent = "Overcurrent";
    public static final String TooHighTemperature = "TooHighTemperature";
    public static final String Overvoltage = "Overvoltage";
    public static final String PROTOCOL = "PROTOCOL";
    public static final String Plan = "Plan";
    public static final String RADIO = "RADIO";
    public static final String P900 = "P900";
    public static final String SET_POS_OFFSET = "SETPOSOFFSET";
    public static final String SET_WORKS = "SETWORKS";
    public static final String GET_PROTOCOL = "GETPROTOCOL";
    public static final String GET_VER = "GETVER";
    public static final String GET_UID = "GETUID";
    public static final String GET_TRACTOR_INFO = "GETTRACTORINFO";
    public static final String SET_TRACTOR_INFO = "SETTRACTORINFO";
    public static final String GET_INSTALL_DATA = "GETINSTALLDATA";
    public static final String SET_INSTALL_DATA = "SETINSTALLDATA";
    public static final String GET_CONTROL_V = "GETCONTROLV";
    public static final String GET_WORK_V = "GETWORKV";
    public static final String TYPE = "TYPE";
    public static final String MODEL = "MODEL";
    public static final String UID = "UID";
    public static final String MODELOK = "MODELOK";
    public static final String KEY = "KEY";
    public static final String GETSTATUS = "GETSTATUS";
    public static final String STATUS = "STATUS";
    /**
     * ReCOMMAND and ReTYPE differ from COMMAND and TYPE only by the leading "Re", so a prefix test
     * on COMMAND alone would not match them.
     */
    public static final String ReCOMMAND = "ReCOMMAND";
    public static final String ReTYPE = "ReTYPE";

    public static final String OK = "OK";

    /**
     * Header names kept as plain strings; any check against them must use equals, not ==, because
     * received text is a different String object.
     */
    public static final String HEADER_VALLEDOR = "VALLEDOR";
    public static final String HEADER_ICEPD = "ICEPD";
    public static final String HEADER_GGA = "GGA";
    public static final String HEADER_RTCM33 = "RTCM33";
    public static final String WARNING = "WARNING";

    /**
     * AUTO, FACTORY, SET_ACCURACY and TARGET_HEIGHT are plain values with no behaviour attached in
     * this class.
     */
    public static final String AUTO = "AUTO";
    public static final String FACTORY = "FACTORY";
    public static final String SET_ACCURACY = "SetAccuracy";
    public static final String TARGET_HEIGHT = "TargetHeight";
}
