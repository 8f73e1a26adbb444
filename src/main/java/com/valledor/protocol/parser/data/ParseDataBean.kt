package com.valledor.protocol.parser.data

import com.valledor.protocol.data.Calibration
import com.valledor.protocol.data.MotorStatus
import com.valledor.protocol.data.PdInfo
import com.valledor.protocol.data.RADIO
import com.valledor.protocol.data.RTK

/**
 * 旧版解析结果，由 OldParseDataManager 按语句逐项写入
 */
class ParseDataBean {
    /** SENSORV：五组传感器数据 */
    val twoParameters = Array(5) { TwoParameter() }
    /** FIRMWARE */
    val firmware = Firmware()
    /** RTKMODE */
    var rtkMode: Int = 0
    /** P900：频率,基站号,频点间隔 */
    val p900Data = arrayOf("", "", "")
    /** INSTALLDATA */
    var install: Install? = null
    /** CONTROLV：六个控制器状态值 */
    val controlStatus = Array(6) { ControlStatus() }
    /** CONTROLS：1..11 组控制参数 */
    val controlSetValues = Array(11) { ControlSetValue() }
    /** WORKV */
    val workStatus = WorkStatus()
    /** INSTALL */
    val insTallValue = InsTallValue()
    /** THRESHOLD */
    val threshold = Threshold()
    /** RADIO */
    val radio = RADIO()
    /** 定位板信息 */
    val positioningPlateInfo = PositioningPlateInfo()
    /** BSV */
    val bsv = RTK.BaseStation()
    /** MOTORV */
    val motorv = MotorStatus()
    /** UID */
    var uid: String = ""
    /** RTK板卡启动源和波特率 */
    val rtkInfo = RtkInfo()
    /** 平地驱动器信息 */
    val flatDriverInfo = FlatDriverInfo()
    /** 驱动板状态 */
    val pdInfo = PdInfo()
    /** 网络差分串口 */
    val netDiffInfo = NetDiffInfo()

    class TwoParameter {
        var type: Int = 0
        var value: Float = 0f

        fun setValue(type: Int, value: Float) {
            this.type = type
            this.value = value
        }
    }

    class Firmware {
        var type: ByteArray = ByteArray(0)
            private set
        var version: Int = 0
            private set
        var data: Int = 0
            private set
        var message: String = ""
            private set

        fun setType(type: ByteArray) {
            this.type = type
        }

        fun setVersion(version: Int) {
            this.version = version
        }

        fun setData(data: Int) {
            this.data = data
        }

        fun setMessage(message: String) {
            this.message = message
        }
    }

    class Install : Calibration.Install()

    class ControlStatus {
        var value: Float = 0f
    }

    /**
     * values: P, I, D, 最大限制, 死区, 最大误差, 最大输出
     */
    class ControlSetValue {
        var values = FloatArray(7)

        fun setValue(p: Float, i: Float, d: Float, maxLimit: Float, deadZone: Float, maxError: Float, maxOutput: Float) {
            values = floatArrayOf(p, i, d, maxLimit, deadZone, maxError, maxOutput)
        }
    }

    class WorkStatus {
        var type: Int = 0
        var workMode: Int = 0
        var wheelAngle: Float = 0f
        var carCourse: Float = 0f
        var distanceOffset: Float = 0f
        var courseOffset: Float = 0f
        var oilCylinderTemperature: Float = 0f
        var oilCylinderMpa: Float = 0f
    }

    class InsTallValue {
        var angleValue: Float = 0f
        var courseValue: Float = 0f
    }

    class Threshold {
        var mPa: Int = 0
        var temperatureAlert: Int = 0
    }

    class PositioningPlateInfo {
        var positioningPlateMechanicalModel: String = ""
        var positioningPlateDeviceSerialNumber: String = ""
        var positioningPlateSoftwareVersion: String = ""
        var positioningPlateBoardModel: String = ""
        var positioningPlateDataTransmissionModel: String = ""
        var positioningPlateActivationDate: String = ""
        var dataOutStatus: Boolean = false
        var downloadBaudRate: Int = 0
    }

    class RtkInfo {
        var currentBootSource: String = ""
        var currentBaudRate: String = ""
    }

    class FlatDriverInfo {
        var flatDriverMechanicalModel: String = ""
        var flatDriverUID: String = ""
        var flatDriverSoftwareVersion: String = ""
        var flatDriverCompileDate: String = ""
        var flatDriverActivationDate: String = ""
    }

    class NetDiffInfo {
        var netDiffPortStatus: Boolean = false
    }
}
