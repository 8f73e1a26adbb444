/*
 * Collects the text of the command and reply lines for the receiver ("$VALLEDOR," head) and the
 * sensor ("$ICEPD," head), and the checksum format they use. Each prefixed string is built once,
 * when the companion object is set up, by joining a head to a keyword. The getters return these
 * strings as they are, with no checksum or line ending. A line ready to send comes from appendCmd,
 * which joins a keyword to comma-separated values and passes the result to addCheckSum, or from
 * getDISCONNECT, which does the same for a fixed body.
 */
package com.valledor.protocol

class Cmds {
    companion object {
        /**
         * Changing HEAD after setup would not change the strings already built from it. Only
         * getHEAD, and getDISCONNECT through it, read its current value.
         */
        private var HEAD = "\$VALLEDOR,"

        /**
         * Every PD_ string and the sensor's BAUDRATEDOWN and UPDATE constants start with this
         * head.
         */
        private var HEAD_PD = "\$ICEPD,"

        // * 获取版本号
        private var GET_VER = this.HEAD + "GETVER"
        // * 连接
        private var CONNECT = this.HEAD + "CONNECT,1"

        /**
         * Stored without a head so that getDISCONNECT adds one when it is called. It is the only
         * command here that a getter returns with a checksum.
         */
        private var DISCONNECT = "CONNECT,0"

        // * 设置WIFI参数
        @JvmField var SETWIFI = this.HEAD + "SETWIFI"
        // * 获取WIFI参数
        @JvmField var GETWIFI = this.HEAD + "GETWIFI"
        // * 设置ICECORS参数
        @JvmField var SETICECORS = this.HEAD + "SETICECORS"
        // * 获取ICECORS参数
        @JvmField var GETICECORS = this.HEAD + "GETICECORS"
        // * 设置千寻位置参数
        @JvmField var SETQXWZ = this.HEAD + "SETQXWZ"
        // * 获取千寻位置参数
        @JvmField var GETQXWZ = this.HEAD + "GETQXWZ"
        // * 设置自建差分参数
        @JvmField var SETICERTK = this.HEAD + "SETICERTK"
        // * 获取自建差分参数
        @JvmField var GETICERTK = this.HEAD + "GETICERTK"
        // * 设置RTK输出的位置精度格式
        @JvmField var SETPOSITIONFORMAT = this.HEAD + "SETPOSITIONFORMAT"
        // * 获取RTK输出的位置精度格式
        @JvmField var GETPOSITIONFORMAT = this.HEAD + "GETPOSITIONFORMAT"
        // * 设置串口波特率
        @JvmField var SETSPEED = this.HEAD + "SETSPEED"
        // * 获取串口波特率
        @JvmField var GETSPEED = this.HEAD + "GETSPEED"
        // * 设置端口
        @JvmField var SETIPPORT = this.HEAD + "SETIPPORT"
        // * 获取端口
        @JvmField var GETIPPORT = this.HEAD + "GETIPPORT"
        // * 设置接收仪器位置信息的端口
        @JvmField var SETPOS = this.HEAD + "SETPOS"
        // * 获取仪器位置信息的端口
        @JvmField var GETPOS = this.HEAD + "GETPOS"

        /*** output .仪器返回数据 ***/
        // * 仪器位置信息
        @JvmField var POS = "POS"
        /**
         * These reply tokens are plain keywords with no head, except POSITIONFORMAT, which is
         * built with HEAD.
         */
        @JvmField var IPPORT = "IPPORT"
        @JvmField var POSITIONFORMAT = this.HEAD + "POSITIONFORMAT"
        //* WIFI 配置信息返回
        @JvmField var WIFI = "WIFI"
        //* ICECORS参数返回
        @JvmField var ICECORS = "ICECORS"
        //* 千寻位置参数返回
        @JvmField var QXWZ = "QXWZ"
        //* 自建差分参数返回
        @JvmField var ICERTK = "ICERTK"
        //* 串口波特率
        @JvmField var SPEED = "SPEED"
        // * 指令错误
        private var CMDERROR = this.HEAD + "CMDERROR"
        //  *指令未知
        private var UNKNOWN = this.HEAD + "UNKNOWN"

        // * 获取报文协议
        private var GETPROTOCOL = this.HEAD + "GETPROTOCOL"
        // * 获取报文协议仪表数据源
        private var GETINSMODE = this.HEAD + "GETINSMODE"
        /// * 设置报文协议仪表数据源
        private var SETINSMODE = this.HEAD + "SETINSMODE"

        /// * 获取 平整使能
        private var GETGRADER = this.HEAD + "GETGRADER"
        /// * 设置 平整使能
        private var SETGRADER = this.HEAD + "SETGRADER"

        /// * 获取 平整偏移
        private var GETOFFSET = this.HEAD + "GETOFFSET"
        /// * 设置平整偏移
        private var SETOFFSET = this.HEAD + "SETOFFSET"

        /// * 获取平整边界
        private var GETAUTO = this.HEAD + "GETAUTO"
        /// * 设置平整边界
        private var SETAUTO = this.HEAD + "SETAUTO"

        /// * 获取平整控制
        private var GETCONTROL = this.HEAD + "GETCONTROL"
        /// * 设置平整控制
        private var SETCONTROL = this.HEAD + "SETCONTROL"

        /// * 出厂恢复指令
        const val GPSBOOT = "\$VALLEDOR,FACTORY,RECOVERY"

        /// * 串口切换波特率 *
        const val GPSBAUDRATEDOWN = "\$VALLEDOR,BAUDRATEDOWN"

        /// * 上报串口波特率 *
        const val GPSBAUDRATEFLAG = "\$VALLEDOR,BAUDRATE_FLAG"

        /// * -PD

        private var PD_CMDERROR = this.HEAD_PD + "CMDERROR"

        private var PD_UNKNOWN = this.HEAD_PD + "UNKNOWN"

        //* 获取传感器版本号
        private var PD_GETVER = this.HEAD_PD + "GETVER"

        //* 获取状态
        private var PD_GETSTATUS = this.HEAD_PD + "GETSTATUS"

        //* 获取控制变量
        private var PD_GETCONTROL = this.HEAD_PD + "GETCONTROL"

        /**
         * Like the other PD_ strings, this is a bare prefix. A line carrying a checksum has to be
         * built from it with appendCmd or addCheckSum.
         */
        private var PD_COMMAND = this.HEAD_PD + "COMMAND"

        /// * 串口切换波特率 *
        const val PDBAUDRATEDOWN = "\$ICEPD,BAUDRATEDOWN"

        ///* 传感器进入boot状态 *
        const val PDBOOT = "\$ICEPD,UPDATE"

        fun getHEAD(): String {
            return HEAD
        }

        fun getHEAD_PD(): String {
            return HEAD_PD
        }

        fun getGET_VER(): String {
            return GET_VER
        }

        /**
         * Returned as stored, without the checksum and "\r\n" that getDISCONNECT adds.
         */
        fun getCONNECT(): String {
            return CONNECT
        }

        fun getDISCONNECT(): String {
            return addCheckSum(getHEAD() + DISCONNECT)
        }

        fun getSETWIFI(): String {
            return SETWIFI
        }

        fun getGETWIFI(): String {
            return GETWIFI
        }

        fun getSETICECORS(): String {
            return SETICECORS
        }

        fun getGETICECORS(): String {
            return GETICECORS
        }

        fun getSETQXWZ(): String {
            return SETQXWZ
        }

        fun getGETQXWZ(): String {
            return GETQXWZ
        }

        fun getSETICERTK(): String {
            return SETICERTK
        }

        fun getGETICERTK(): String {
            return GETICERTK
        }

        fun getSETPOSITIONFORMAT(): String {
            return SETPOSITIONFORMAT
        }

        fun getGETPOSITIONFORMAT(): String {
            return GETPOSITIONFORMAT
        }

        fun getSETSPEED(): String {
            return SETSPEED
        }

        fun getGETSPEED(): String {
            return GETSPEED
        }

        fun getSETIPPORT(): String {
            return SETIPPORT
        }

        fun getGETIPPORT(): String {
            return GETIPPORT
        }

        fun getSETPOS(): String {
            return SETPOS
        }

        fun getGETPOS(): String {
            return GETPOS
        }

        fun getPOS(): String {
            return POS
        }

        fun getIPPORT(): String {
            return IPPORT
        }

        fun getPOSITIONFORMAT(): String {
            return POSITIONFORMAT
        }

        fun getWIFI(): String {
            return WIFI
        }

        fun getICECORS(): String {
            return ICECORS
        }

        fun getQXWZ(): String {
            return QXWZ
        }

        fun getICERTK(): String {
            return ICERTK
        }

        fun getSPEED(): String {
            return SPEED
        }

        fun getCMDERROR(): String {
            return CMDERROR
        }

        fun getUNKNOWN(): String {
            return UNKNOWN
        }

        fun getGETPROTOCOL(): String {
            return GETPROTOCOL
        }

        fun getGETINSMODE(): String {
            return GETINSMODE
        }

        fun getSETINSMODE(): String {
            return SETINSMODE
        }

        fun getGETGRADER(): String {
            return GETGRADER
        }

        fun getSETGRADER(): String {
            return SETGRADER
        }

        fun getGETOFFSET(): String {
            return GETOFFSET
        }

        fun getSETOFFSET(): String {
            return SETOFFSET
        }

        fun getGETAUTO(): String {
            return GETAUTO
        }

        fun getSETAUTO(): String {
            return SETAUTO
        }

        fun getGETCONTROL(): String {
            return GETCONTROL
        }

        fun getSETCONTROL(): String {
            return SETCONTROL
        }

        fun getPD_CMDERROR(): String {
            return PD_CMDERROR
        }

        fun getPD_UNKNOWN(): String {
            return PD_UNKNOWN
        }

        fun getPD_GETVER(): String {
            return PD_GETVER
        }

        fun getPD_GETSTATUS(): String {
            return PD_GETSTATUS
        }

        fun getPD_GETCONTROL(): String {
            return PD_GETCONTROL
        }

        fun getPD_COMMAND(): String {
            return PD_COMMAND
        }

        /**
         * For example, appendCmd(SETSPEED, "9600") gives the head, "SETSPEED,9600", then "*", two
         * hex digits and "\r\n". With no values, only the keyword is checksummed. Values are
         * joined as given, so a comma or "*" inside a value is not escaped and is counted in the
         * checksum.
         */
        fun appendCmd(type: String, vararg values: String): String {
            val sb = StringBuilder()
            sb.append(type)
            for (s in values) {
                sb.append(",").append(s)
            }
            return addCheckSum(sb.toString())
        }

        // XOR of every character after the first, appended as "*<hex>\r\n"
        fun addCheckSum(s: String): String {
            // An empty or one-character input skips the loop, which leaves a checksum of "00".
            var check: Byte = 0
            // The first character, normally the "$" of the head, is left out of the XOR. For "$AB"
            // the sum is 0x41 xor 0x42 = 0x03, which gives "$AB*03\r\n".
            for (i in 1 until s.length) {
                // toByte keeps only the low eight bits of the character code, so a character above
                // 0xFF adds just its low byte.
                val b = s[i].code.toByte()
                check = (check.toInt() xor b.toInt()).toByte()
            }
            val sb = StringBuilder()
            // The hex is lowercase and always two digits, so 0x03 is written as "03" and 0x80 as
            // "80".
            sb.append(s).append("*").append(String.format("%02x", check.toInt() and 0xFF)).append("\r\n")
            return sb.toString()
        }
    }
}
