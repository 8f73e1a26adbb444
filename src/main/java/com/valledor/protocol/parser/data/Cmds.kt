/*
 * Holds the text constants of a command protocol, both full commands that begin with the
 * "$VALLEDOR" or "$ICEPD" header and a comma, and bare keywords such as STATUS or OK. Every member
 * lives in the companion object, so callers read them as Cmds.NAME without creating an instance.
 * Most are const val, which the compiler copies into each caller; the rest are plain val or var
 * properties read through the companion at run time. The only non-string member is the mutable Int
 * who, which starts at 0 and is shared by every reader.
 */
package com.valledor.protocol.parser.data

class Cmds {
    companion object {
        // Protocol command fragments
        const val FIRMWARE: String = "FIRMWARE"
        const val ROOT: String = "ROOT"
        const val BAUDRATE: String = "BAUDRATE"
        const val VERSION: String = "VERSION"
        const val DATAOUT: String = "DATAOUT"
        const val BSV: String = "BSV"
        /**
         * The backslash escapes the dollar sign, so Kotlin stores a literal "$" instead of reading
         * $VALLEDOR as a string template; every header-prefixed string in this class uses the same
         * escape.
         */
        const val AUTO: String = "\$VALLEDOR,AUTO"
        const val RTKMODE: String = "RTKMODE"
        const val SETRTKMODE: String = "\$VALLEDOR,SETRTKMODE"
        const val P900: String = "P900"
        const val STATUS: String = "STATUS"
        const val UID: String = "UID"
        const val WARNING: String = "WARNING"
        const val GRADER_CHANNEL: String = "GRADER_CHANNEL"
        const val GETCONTROLS: String = "\$VALLEDOR,GETCONTROLS"
        const val SETCONTROLS: String = "\$VALLEDOR,SETCONTROLS"
        const val GETWORKV: String = "\$VALLEDOR,GETWORKV"
        const val SETWORKS: String = "\$VALLEDOR,SETWORKS"
        const val GetTargetHeight: String = "GetTargetHeight"
        const val OK: String = "OK"
        const val SET_P900: String = "\$VALLEDOR,SETP900"
        const val MOTORV: String = "MOTORV"
        const val GET_P900: String = "\$VALLEDOR,GETP900"
        const val MODELOK: String = "MODELOK"
        /**
         * HD_GPS and HD_PD hold the two bare headers; each full command here is one of them plus a
         * comma and a name, e.g. PD_MODEL is HD_PD followed by ",MODEL".
         */
        const val HD_GPS: String = "\$VALLEDOR"
        const val GPS_LOCATIONTYPE: String = "\$VALLEDOR,LOCATIONTYPE"
        const val HD_PD: String = "\$ICEPD"
        const val GETUID: String = "\$VALLEDOR,FACTORY,GETUID"
        const val FACTORY_KEY: String = "\$VALLEDOR,FACTORY,KEY"
        const val PD_MODEL: String = "\$ICEPD,MODEL"
        const val PD_TargetHeight: String = "\$ICEPD,TargetHeight"
        const val PD_SetAccuracy: String = "\$ICEPD,SetAccuracy"
        const val PD_GETSTATUS: String = "\$ICEPD,GETSTATUS"
        const val PD_TYPE: String = "\$ICEPD,TYPE"
        const val PD_COMMAND: String = "\$ICEPD,COMMAND"
        const val PD_ChangePlan: String = "\$ICEPD,ChangePlan"
        const val Plan: String = "Plan"
        const val RTK_BOARD_BAUDRATE: String = "RTKBOARDBAUDRATE"
        const val RTK_BOARD_SOURCE: String = "RTKBOARDSOURCE"
        /**
         * These four differ from RTK_BOARD_BAUDRATE and RTK_BOARD_SOURCE only by a leading
         * lowercase r or w, so a case-sensitive comparison keeps all six distinct.
         */
        const val R_RTK_BOARD_BAUDRATE: String = "rRTKBOARDBAUDRATE"
        const val W_RTK_BOARD_BAUDRATE: String = "wRTKBOARDBAUDRATE"
        const val R_RTK_BOARD_SOURCE: String = "rRTKBOARDSOURCE"
        const val W_RTK_BOARD_SOURCE: String = "wRTKBOARDSOURCE"

        // Command strings exposed through companion accessors
        var who: Int = 0
        /**
         * Unlike the const val strings above, these properties are not copied into callers, so
         * each access goes through the companion's getter at run time.
         */
        val GETSENSORV: String = "\$VALLEDOR,GETSENSORV"
        val GETCONTROLV: String = "\$VALLEDOR,GETCONTROLV"
        val GETSENSORS: String = "\$VALLEDOR,GETSENSORS"
        val SETSENSORS: String = "\$VALLEDOR,SETSENSORS"
        /**
         * CONNECT is the only command here with a trailing value, ",1", built into the string.
         */
        val CONNECT: String = "\$VALLEDOR,CONNECT,1"
        val GETGPSDATA: String = "\$VALLEDOR,GETGPSDATA"
        val GETINSTALL: String = "\$VALLEDOR,GETINSTALL"
        val SETINSTALL: String = "\$VALLEDOR,SETINSTALL"
        val GETTHRESHOLD: String = "\$VALLEDOR,GETTHRESHOLD"
        val SETTHRESHOLD: String = "\$VALLEDOR,SETTHRESHOLD"
        /**
         * SATELLITE and the other var strings can be reassigned at run time, and every later
         * reader then gets the new text instead of the value written here.
         */
        var SATELLITE: String = "\$VALLEDOR,SATELLITE"
        var GETRADIO: String = "\$VALLEDOR,GETRADIO"
        var SETRADIO: String = "\$VALLEDOR,SETRADIO"
        var TOOLOFFSET: String = "\$VALLEDOR,TOOLOFFSET"
        val GETINSTALLDATA: String = "\$VALLEDOR,GETINSTALLDATA"
        val SETINSTALLDATA: String = "\$VALLEDOR,SETINSTALLDATA"
        val INSTALLSTATUS: String = "\$VALLEDOR,INSTALLSTATUS"
        var SETTRACTORINFO: String = "\$VALLEDOR,SETTRACTORINFO"
        var TRACTORINFO: String = "\$VALLEDOR,TRACTORINFO"
        val SENSORV: String = "SENSORV"
        val SENSORS: String = "SENSORS"
        val FACTORY: String = "FACTORY"
        val CONTROLV: String = "CONTROLV"
        val CONTROLS: String = "CONTROLS"
        val WORKV: String = "WORKV"
        val INSTALL: String = "INSTALL"
        var INSTALLDATA: String = "INSTALLDATA"
        val THRESHOLD: String = "THRESHOLD"
        val RADIO: String = "RADIO"
        val ReCOMMAND: String = "ReCOMMAND"
        val ReTYPE: String = "ReTYPE"
        val KEY: String = "KEY"
        val Overcurrent: String = "Overcurrent"
        val Overvoltage: String = "Overvoltage"
        val TooHighTemperature: String = "TooHighTemperature"
    }
}
