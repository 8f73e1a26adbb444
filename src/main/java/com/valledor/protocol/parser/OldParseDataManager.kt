/*
 * Turns raw bytes arriving on named ports into parsed device state and passes the results to
 * listeners registered per port. The first callback registered for a port creates that port's hex
 * and ASCII frame parsers, attaches a connection listener that feeds incoming bytes to parseData,
 * and wires the parsers' events through initItemData. Hex frames go straight to the port's
 * listeners, while each complete ASCII sentence is first decoded by parseAscii into ParseDataBean.
 * header, type and parseDataBean are single shared values that sentences from every port overwrite
 * in place.
 */
package com.valledor.protocol.parser

import android.text.TextUtils
import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.data.bean.LocationStatus
import com.valledor.data.bean.SatelliteData
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.parser.data.Cmds
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.protocol.parser.parse.ParseAscii
import com.valledor.protocol.parser.parse.ParseHex
import com.valledor.util.DateTimeUtil
import java.util.concurrent.CopyOnWriteArrayList

/**
 * As a Kotlin object there is one instance, so the parse state and the handle_down key tracking
 * are shared by all ports.
 */
object OldParseDataManager {
    /**
     * Hex parsers keyed by port name. They are filled together with asciis by addDataCallback, and
     * parseData(port, byteArray) drops the bytes of a port missing from either map.
     */
    private val hexs: HashMap<String, ParseHex> = HashMap()
    private val asciis: HashMap<String, ParseAscii> = HashMap()

    /**  定位(位置) */
    lateinit var locationStatus: LocationStatus

    /** 报文头（$VALLEDOR 或 $ICEPD） */
    var header: String = ""

    /** * 接收命令 */
    var type: String = ""
    private var lastModifyTime: Long = 0

    /**
     * Set by a KEY press (state 1) and cleared by the next release, so handleUp is raised only for
     * a release that follows a press.
     */
    private var handle_down: Boolean = false

    /**
     * Read from ConfigKeeper once, when the object is first initialised. The add and remove
     * overloads without a port dereference it with !!, so a null config makes them throw
     * NullPointerException.
     */
    private var deviceConfig: DeviceConfig? = ConfigKeeper.Inst().deviceConfig

    /**
     * One instance is handed to every onComplete and mutated in place by parseAscii, so a listener
     * that keeps it sees the values of later sentences too.
     */
    lateinit var parseDataBean: ParseDataBean
    /**
     * Listener lists per port. CopyOnWriteArrayList lets a callback be added or removed while
     * dispatch iterates a snapshot, and it keeps duplicates, so a callback added twice is called
     * twice.
     */
    private var dataCallbacks: HashMap<String, CopyOnWriteArrayList<DataCallback>>
    private var portInits: ArrayList<String>

    init {
        parseDataBean = ParseDataBean()
        this.dataCallbacks = hashMapOf()
        portInits = ArrayList()
    }

    /**
     * Each ASCII sentence is decoded by parseAscii, which sends onComplete, before it is passed
     * raw to onAscii, so listeners get onComplete first for the same sentence. The handlers read
     * dataCallbacks[port] with !!, so the list must exist already; addDataCallback stores it
     * before calling here.
     */
    fun initItemData(port: String, ascii: ParseAscii, hex: ParseHex) {
        ascii.setOnAsciiCallback(object : ParseAscii.OnAsciiCallback {
            override fun onAscii(cmds: String?) {
                parseAscii(port, cmds!!)
                val copyOnWriteArrayList = dataCallbacks[port]
                for (callback in copyOnWriteArrayList!!) {
                    callback.onAscii(cmds)
                }
            }
        })
        hex.setOnHexCallback(object : ParseHex.OnHexCallback {
            override fun onLocationData(data: LocationStatus?) {
                // locationStatus is lateinit, so reading it throws until the first location frame
                // has passed through here.
                locationStatus = data!!
                val copyOnWriteArrayList = dataCallbacks[port]
                for (callback in copyOnWriteArrayList!!) {
                    callback.onLocationData(data)
                }
            }

            override fun onSatelliteData(data: ArrayList<SatelliteData>?, satelliteType: Byte) {
                val copyOnWriteArrayList = dataCallbacks[port]
                for (callback in copyOnWriteArrayList!!) {
                    callback.onSatelliteData(data, satelliteType)
                }
            }

            override fun onHex(data: ByteArray?) {
                val copyOnWriteArrayList = dataCallbacks[port]
                for (callback in copyOnWriteArrayList!!) {
                    callback.onHex(data)
                }
            }
        })
    }

    /**
     * While a frame is in progress only one parser gets the byte: hex if it reports isWorking,
     * else ascii if it does. When neither is working both receive the byte, so whichever
     * recognises the start of a frame can take it.
     */
    fun parseData(port: String, byteArray: ByteArray) {
        val hex = hexs[port]
        val ascii = asciis[port]
        if (hex != null && ascii != null) {
            for (b in byteArray) {
                if (hex.isWorking) {
                    hex.parseData(b)
                } else if (ascii.isWorking) {
                    ascii.parseData(b)
                } else {
                    hex.parseData(b)
                    ascii.parseData(b)
                }
            }
        }
    }

    /**
     * Unlike the overload above, this feeds the whole string to the ASCII parser one character at
     * a time and then every byte to the hex parser, with no isWorking routing. A parser missing
     * for the port just skips its loop.
     */
    fun parseData(port: String, c: String, bts: ByteArray) {
        for (i in 0 until c.length) {
            val ascii = asciis[port]
            ascii?.parseData(c[i].toString()) ?: continue
        }
        for (b in bts) {
            val hex = hexs[port]
            hex?.parseData(b) ?: continue
        }
    }

    /**
     * Per-port state is built only on the first callback for a port: the list, a new ParseHex and
     * ParseAscii, and, for a non-empty port name, a ConnectHelper listener whose bytes go to
     * parseData. Later calls reuse the list, so parsers and the connection listener are set up
     * once per port. An empty port name still gets parsers and a list but no connection listener,
     * so its data only arrives through direct parseData calls.
     */
    fun addDataCallback(port: String, dataCallback: DataCallback) {
        val copyOnWriteArrayList: CopyOnWriteArrayList<DataCallback>? =
            if (dataCallbacks.containsKey(port)) {
                dataCallbacks[port]
            } else {
                val copyOnWriteArrayList = CopyOnWriteArrayList<DataCallback>()
                dataCallbacks[port] = copyOnWriteArrayList
                val hex = ParseHex()
                val ascii = ParseAscii()
                if (!TextUtils.isEmpty(port) && !portInits.contains(port)) {
                    ConnectHelper.addConnectListener(port,
                        object : ConnectHelper.ConnectListenerImpl() {
                            override fun onNotifyData(port: String, byteArray: ByteArray) {
                                parseData(port, byteArray)
                            }
                        })
                }
                hexs[port] = hex
                asciis[port] = ascii
                initItemData(port, ascii, hex)
                copyOnWriteArrayList
            }
        copyOnWriteArrayList!!.add(dataCallback)
    }

    /**
     * Registers one callback on the three ports named in deviceConfig (positioningplateUartConfig,
     * netdiffUartConfig, flatdriverUartConfig). If two of them share a name, that port's list
     * holds the callback twice and it is called twice per event.
     */
    @JvmStatic
    fun addDataCallback(dataCallback: DataCallback) {
        addDataCallback(deviceConfig!!.positioningplateUartConfig.port, dataCallback)
        addDataCallback(deviceConfig!!.netdiffUartConfig.port, dataCallback)
        addDataCallback(deviceConfig!!.flatdriverUartConfig.port, dataCallback)
    }

    /**
     * Each per-port removal drops one occurrence, so a callback added twice under a shared port
     * name is also removed twice and leaves no copy.
     */
    @JvmStatic
    fun removeDataCallback(dataCallback: DataCallback) {
        removeDataCallback(deviceConfig!!.positioningplateUartConfig.port, dataCallback)
        removeDataCallback(deviceConfig!!.netdiffUartConfig.port, dataCallback)
        removeDataCallback(deviceConfig!!.flatdriverUartConfig.port, dataCallback)
    }

    /**
     * An unknown port does nothing. The parsers, the list and the connection listener stay in
     * place even when the list becomes empty.
     */
    fun removeDataCallback(port: String, dataCallback: DataCallback) {
        val copyOnWriteArrayList = dataCallbacks[port]
        copyOnWriteArrayList?.remove(dataCallback)
    }

    /**
     * <p>desc：切割字符串，去除校验</p>
     */
    private fun splitAndRemoveAss(cmds: String): Array<String> {
        // Only the text before the first "*" is kept, split on commas, with trailing empty fields
        // dropped. For example, "$VALLEDOR,RTKMODE,2*5A" gives ["$VALLEDOR", "RTKMODE", "2"], and
        // "$ICEPD,OK,,*00" gives ["$ICEPD", "OK"].
        val split = cmds.split("\\*".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // An empty input leaves no piece, so split[0] throws ArrayIndexOutOfBoundsException; a
        // sentence such as "*5A" returns an empty array and fails at ss[0] instead. parseAscii
        // catches both.
        return split[0].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    }

    /**
     * <p>desc：解析出数据的详细信息  </p>
     */
    fun parseAscii(port: String, cmds: String) {
        // Any field access or number conversion can throw on a short or malformed sentence. The
        // catch prints the trace and skips onComplete, while fields written before the failure
        // stay in parseDataBean.
        try {
            val ss = splitAndRemoveAss(cmds)

            // header and type are set only in matched branches, before the fields are read. An
            // unmatched header or command leaves the previous value, and onComplete is still sent
            // with it.
            if (ss[0].contains("\$VALLEDOR")) {
                header = "\$VALLEDOR"

                // Commands are matched with contains in the order below, so the first branch whose
                // name appears inside ss[1] wins.
                if (ss[1].contains(Cmds.SENSORV)) {
                    type = Cmds.SENSORV

                    // Five id and value pairs, from ss[2] to ss[11], so twelve fields are needed.
                    val 传感器数据 = parseDataBean.twoParameters
                    传感器数据[0].setValue(ss[2].toInt(), ss[3].toFloat())
                    传感器数据[1].setValue(ss[4].toInt(), ss[5].toFloat())
                    传感器数据[2].setValue(ss[6].toInt(), ss[7].toFloat())
                    传感器数据[3].setValue(ss[8].toInt(), ss[9].toFloat())
                    传感器数据[4].setValue(ss[10].toInt(), ss[11].toFloat())
                } else if (ss[1].contains("FIRMWARE")) {
                    type = "FIRMWARE"
                    val firmware = parseDataBean.firmware
                    // The type is written as its binary digits in text form: "5" gives "101", so
                    // the bytes are the characters '1', '0', '1', not bit values.
                    firmware.setType(ss[2].toInt().toBinaryString().toByteArray(Charsets.UTF_8))
                    firmware.setVersion(ss[3].toInt())
                    firmware.setData(ss[4].toInt())
                    firmware.setMessage(ss[5].toString())
                } else if (ss[1].contains("RTKMODE")) {
                    type = "RTKMODE"
                    parseDataBean.rtkMode = ss[2].toInt()
                } else if (ss[1].contains("P900")) {
                    type = "P900"
                    parseDataBean.p900Data[0] = ss[2]
                    parseDataBean.p900Data[1] = ss[3]
                    parseDataBean.p900Data[2] = ss[4]
                } else if (ss[1].contains(Cmds.INSTALLDATA)) {
                    type = Cmds.INSTALLDATA

                    // A new Install replaces the old one on each sentence, so v7 is not carried
                    // over from earlier sentences; it is set only when a ninth field is present.
                    parseDataBean.install = ParseDataBean.Install()
                    parseDataBean.install!!.v1 = ss[2].toFloat()
                    parseDataBean.install!!.v2 = ss[3].toFloat()
                    parseDataBean.install!!.v3 = ss[4].toFloat()
                    parseDataBean.install!!.v4 = ss[5].toFloat()
                    parseDataBean.install!!.v5 = ss[6].toFloat()
                    parseDataBean.install!!.v6 = ss[7].toFloat()
                    if (ss.size > 8) {
                        parseDataBean.install!!.v7 = ss[8].toFloat()
                    }
                } else if (ss[1].contains(Cmds.CONTROLV)) {
                    type = Cmds.CONTROLV
                    val 控制器状态 = parseDataBean.controlStatus
                    // ss[2] to ss[6] are required. The sixth status is written only when an eighth
                    // field exists and otherwise keeps its previous value.
                    控制器状态[0].value = ss[2].toFloat()
                    控制器状态[1].value = ss[3].toFloat()
                    控制器状态[2].value = ss[4].toFloat()
                    控制器状态[3].value = ss[5].toFloat()
                    控制器状态[4].value = ss[6].toFloat()
                    if (ss.size > 7) {
                        控制器状态[5].value = ss[7].toFloat()
                    }
                } else if (ss[1].contains(Cmds.CONTROLS)) {
                    type = Cmds.CONTROLS
                    var controlSetValues = parseDataBean.controlSetValues

                    var controlSetValue: ParseDataBean.ControlSetValue? = null
                    // ss[2] "1" to "11" picks entries 0 to 10. Any other text leaves
                    // controlSetValue null, the !! below throws, and the catch drops the sentence.
                    // The seven values come from ss[3] to ss[9].
                    when (ss[2]) {
                        "1" -> controlSetValue = controlSetValues[0]
                        "2" -> controlSetValue = controlSetValues[1]
                        "3" -> controlSetValue = controlSetValues[2]
                        "4" -> controlSetValue = controlSetValues[3]
                        "5" -> controlSetValue = controlSetValues[4]
                        "6" -> controlSetValue = controlSetValues[5]
                        "7" -> controlSetValue = controlSetValues[6]
                        "8" -> controlSetValue = controlSetValues[7]
                        "9" -> controlSetValue = controlSetValues[8]
                        "10" -> controlSetValue = controlSetValues[9]
                        "11" -> controlSetValue = controlSetValues[10]
                    }
                    controlSetValue!!.setValue(
                        ss[3].toFloat(), ss[4].toFloat(), ss[5].toFloat(), ss[6].toFloat(),
                        ss[7].toFloat(), ss[8].toFloat(), ss[9].toFloat()
                    )
                } else if (ss[1].contains(Cmds.WORKV)) {
                    type = Cmds.WORKV
                    val sbpos = StringBuffer()
                    for (t in ss) {
                        sbpos.append(t)
                        sbpos.append("|")
                    }

                    // Fields are written in order. A bad field keeps the ones before it and is
                    // passed on to the outer catch, so onComplete is not sent. The plate's usual
                    // WORKV has six values; the two oil cylinder values are read when sent.
                    parseDataBean.workStatus.type = ss[2].toInt()
                    parseDataBean.workStatus.workMode = ss[3].toInt()
                    parseDataBean.workStatus.wheelAngle = ss[4].toFloat()
                    parseDataBean.workStatus.carCourse = ss[5].toFloat()
                    parseDataBean.workStatus.distanceOffset = ss[6].toFloat()
                    parseDataBean.workStatus.courseOffset = ss[7].toFloat()
                    if (ss.size > 9) {
                        parseDataBean.workStatus.oilCylinderTemperature = ss[8].toFloat()
                        parseDataBean.workStatus.oilCylinderMpa = ss[9].toFloat()
                    }

                } else if (ss[1].contains(Cmds.INSTALL)) {
                    type = Cmds.INSTALL
                    // Only selector 1 (angle) or 2 (course) writes a value. Other selectors write
                    // nothing, but onComplete still follows.
                    if (ss[2] == "1") {
                        parseDataBean.insTallValue.angleValue = ss[3].toFloat()
                    } else if (ss[2] == "2") {
                        parseDataBean.insTallValue.courseValue = ss[3].toFloat()
                    }
                } else if (ss[1].contains(Cmds.THRESHOLD)) {
                    type = Cmds.THRESHOLD
                    // Same selector pattern: 1 sets mPa and 2 sets temperatureAlert, both as
                    // integers.
                    if (ss[2] == "1") {
                        parseDataBean.threshold.mPa = ss[3].toInt()
                    } else if (ss[2] == "2") {
                        parseDataBean.threshold.temperatureAlert = ss[3].toInt()
                    }
                } else if (ss[1].contains(Cmds.RADIO)) {
                    type = Cmds.RADIO
                    // ss[2] is not read; max, min and current come from ss[3] to ss[5].
                    parseDataBean.radio.max = ss[3].toInt()
                    parseDataBean.radio.min = ss[4].toInt()
                    parseDataBean.radio.current = ss[5].toInt()
                } else if (ss[1].contains("VERSION")) {
                    val sbpos = StringBuffer()
                    for (t in ss) {
                        sbpos.append(t)
                        sbpos.append(",")
                    }
                    type = "VERSION"
                    run {
                        // Five identity fields come from ss[2] to ss[6], and the activation field
                        // ss[7] is then required.
                        parseDataBean.positioningPlateInfo.positioningPlateMechanicalModel =
                            ss[2]
                        parseDataBean.positioningPlateInfo.positioningPlateDeviceSerialNumber =
                            ss[3]
                        parseDataBean.positioningPlateInfo.positioningPlateSoftwareVersion =
                            ss[4]
                        parseDataBean.positioningPlateInfo.positioningPlateBoardModel =
                            ss[5]
                        parseDataBean.positioningPlateInfo.positioningPlateDataTransmissionModel =
                            ss[6]
                        if (ss.equals("OPEN")) {
                            parseDataBean.positioningPlateInfo.positioningPlateActivationDate =
                                "永久激活"
                        } else {
                            var 激活中 = ss[7]
                            if (激活中.indexOf("*") > -1) {
                                val index = sbpos.indexOf("*")
                                激活中 = 激活中.substring(0, index)
                            }
                            // OPEN stores the fixed activation text. Anything else is read as
                            // seconds and multiplied by 1000 for time2Date, so "60" becomes 60000
                            // ms. A non-numeric value throws and is caught.
                            if (激活中 == "OPEN") {
                                parseDataBean.positioningPlateInfo.positioningPlateActivationDate =
                                    "永久激活"
                            } else {
                                val time = DateTimeUtil.time2Date((ss[7].toLong()) * 1000)
                                parseDataBean.positioningPlateInfo.positioningPlateActivationDate =
                                    time
                            }
                        }
                    }
                } else if (ss[1].contains("BSV")) {
                    type = "BSV"

                    // Eight fields, from ss[2] to ss[9]: status and satellite count as integers,
                    // the rest as floats.
                    parseDataBean.bsv.status = ss[2].toInt()
                    parseDataBean.bsv.voltage = ss[3].toFloat()
                    parseDataBean.bsv.satellites = ss[4].toInt()
                    parseDataBean.bsv.longitude = ss[5].toFloat()
                    parseDataBean.bsv.latitude = ss[6].toFloat()
                    parseDataBean.bsv.altitude = ss[7].toFloat()
                    parseDataBean.bsv.distance = ss[8].toFloat()
                    parseDataBean.bsv.direction = ss[9].toFloat()
                } else if (ss[1].contains("MOTORV")) {
                    type = "MOTORV"

                    // Five values from ss[2] to ss[6], with errorCode parsed as an integer.
                    parseDataBean.motorv.voltage = ss[2].toFloat()
                    parseDataBean.motorv.ampere = ss[3].toFloat()
                    parseDataBean.motorv.temperature = ss[4].toFloat()
                    parseDataBean.motorv.rotateSpeed = ss[5].toFloat()
                    parseDataBean.motorv.errorCode = ss[6].toInt()
                } else if (ss[1].contains("UID")) {
                    type = "UID"
                    parseDataBean.uid = ss[2]
                } else if (ss[1].contains("DATAOUT")) {
                    type = "DATAOUT"
                    // "0" is tested first, so a value such as "10" sets false. Text with neither
                    // digit leaves the flag unchanged.
                    if (ss[2].contains("0")) {
                        parseDataBean.positioningPlateInfo.dataOutStatus = false
                    } else if (ss[2].contains("1")) {
                        parseDataBean.positioningPlateInfo.dataOutStatus = true
                    }
                } else if (ss[1].contains(Cmds.FACTORY)) {
                    type = Cmds.FACTORY
                    // Only a successful KEY reply updates the activation date, using the same
                    // OPEN-or-seconds rule as VERSION.
                    if (ss[2].contains("KEY")) {
                        if (ss[3].contains("OK")) {
                            if (ss[4].equals("OPEN")) {
                                parseDataBean.positioningPlateInfo.positioningPlateActivationDate =
                                    "永久激活"
                            } else {
                                val time = DateTimeUtil.time2Date((ss[4].toLong()) * 1000)
                                parseDataBean.positioningPlateInfo.positioningPlateActivationDate =
                                    time
                            }
                        }
                    }
                } else if (ss[1].contains("RTKBOARDSOURCE")) {
                    type = "RTKBOARDSOURCE"
                    parseDataBean.rtkInfo.currentBootSource = ss[2]
                } else if (ss[1] == "RTKBOARDBAUDRATE") {
                    type = "RTKBOARDBAUDRATE"
                    // The field picked depends on the boot source stored by an earlier
                    // RTKBOARDSOURCE sentence: ss[2] when it is "0", otherwise ss[3]. The exact
                    // match keeps this command out of the BAUDRATE branch below, which uses
                    // contains.
                    if (parseDataBean.rtkInfo.currentBootSource == "0") {
                        parseDataBean.rtkInfo.currentBaudRate = ss[2]
                    } else {
                        parseDataBean.rtkInfo.currentBaudRate = ss[3]
                    }
                } else if (ss[1].contains("BAUDRATE")) {
                    type = "BAUDRATE"
                    parseDataBean.positioningPlateInfo.downloadBaudRate = ss[2].toInt()
                }
            } else if (ss[0].contains("\$ICEPD")) {
                header = "\$ICEPD"
                if (ss[1].contains("VERSION")) {
                    val sbpos = StringBuffer()
                    for (t in ss) {
                        sbpos.append(t)
                        sbpos.append(",")
                    }
                    type = "VERSION"
                    run {
                        parseDataBean.flatDriverInfo.flatDriverMechanicalModel = ss[2]
                        parseDataBean.flatDriverInfo.flatDriverUID = ss[3]
                        parseDataBean.flatDriverInfo.flatDriverSoftwareVersion = ss[4]
                        // The activation value is read from the last field, which is ss[6] with
                        // seven fields or ss[5] with six.
                        if (ss.size == 7) {  // 也就是编译编号存在，直接读取。
                            parseDataBean.flatDriverInfo.flatDriverCompileDate = ss[5]
                        }
                        if (ss.equals("OPEN")) {
                            parseDataBean.flatDriverInfo.flatDriverActivationDate = "永久激活"
                        } else {
                            var 激活中 = ss[ss.size - 1]
                            if (激活中.indexOf("*") > -1) {
                                val index = sbpos.indexOf("*")
                                激活中 = 激活中.substring(0, index)
                            }
                            if (激活中 == "OPEN") {
                                parseDataBean.flatDriverInfo.flatDriverActivationDate = "永久激活"
                            } else {
                                val time = DateTimeUtil.time2Date((ss[ss.size - 1].toLong()) * 1000)
                                parseDataBean.flatDriverInfo.flatDriverActivationDate = time
                            }
                        }
                    }
                } else if (ss[1].contains(Cmds.ReCOMMAND)) {
                    type = Cmds.ReCOMMAND
                    parseDataBean.pdInfo.valveControlLeftState = ss[2].toInt()
                    parseDataBean.pdInfo.valveControlRightState = ss[3].toInt()
                } else if (ss[1].contains(Cmds.ReTYPE)) {
                    type = Cmds.ReTYPE
                    if (ss[2].contains("OK")) {
                        parseDataBean.pdInfo.channelType = true
                    } else if (ss[2].contains("ERROR")) {
                        parseDataBean.pdInfo.channelType = false
                    }
                } else if (ss[1].contains(Cmds.KEY)) {  //按键
                    type = Cmds.KEY
                    // Only key 0 is handled. A later 0 sets handleUp only if a press was recorded,
                    // so a release with no prior press changes nothing, and handleUp stays true
                    // until the next press.
                    if (ss[2].contains("0")) {
                        if (ss[3].contains("1")) {
                            handle_down = true
                            parseDataBean.pdInfo.handleUp = false
                        } else if (ss[3].contains("0")) {
                            if (handle_down) {
                                handle_down = false
                                parseDataBean.pdInfo.handleUp = true
                            }
                        }
                    }
                } else if (ss[1].contains("WARNING")) {
                    type = "WARNING"
                    // Warning flags are only ever set to true here; nothing in this parser clears
                    // them.
                    if (ss[2].contains(Cmds.Overcurrent)) {
                        parseDataBean.pdInfo.warningOverCurrent = true
                    } else if (ss[2].contains(Cmds.TooHighTemperature)) {
                        parseDataBean.pdInfo.warningTooHighTemperature = true
                    } else if (ss[2].contains(Cmds.Overvoltage)) {
                        parseDataBean.pdInfo.warningOvervoltage = true
                    }
                } else if (ss[1].contains("MODELOK")) {
                    type = "MODELOK"
                    parseDataBean.pdInfo.workModel = ss[2].toInt()
                } else if (ss[1].contains("OK")) {
                    type = "OK"
                    parseDataBean.pdInfo.connect = true
                } else if (ss[1].contains("STATUS")) {
                    type = "STATUS"
                    parseDataBean.pdInfo.temperature = ss[2].toFloat()
                    parseDataBean.pdInfo.solenoidValveVoltage = ss[3].toFloat()
                    parseDataBean.pdInfo.solenoidValveCurrent = ss[4].toFloat()
                } else if (ss[1].contains("Plan")) {
                    type = "Plan"
                    // WorkOnPlanA maps to 0 and WorkOnPlanB to 1. Other text leaves plan
                    // unchanged.
                    if (ss[2].contains("WorkOnPlanA")) {
                        parseDataBean.pdInfo.plan = 0
                    } else if (ss[2].contains("WorkOnPlanB")) {
                        parseDataBean.pdInfo.plan = 1
                    }
                } else if (ss[1].contains("BAUDRATE")) {
                    type = "BAUDRATE"
                    parseDataBean.pdInfo.downloadBaudRate = ss[2].toInt()
                }
            }

            // With no listener list for the port, no onComplete is sent. Every listener on the
            // port gets the same shared bean with the current header and type.
            val copyOnWriteArrayList1 = dataCallbacks[port] ?: return
            for (callback in copyOnWriteArrayList1) {
                callback.onComplete(parseDataBean, header, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * <p>desc：二进制数据转换 </p>
     */
    fun Int.toBinaryString(): String {
        // Builds the digits recursively: 0 and 1 end the recursion, and every other value appends
        // its last bit, this % 2, to the binary form of this / 2. For 6: 3 gives "1" + 1 = "11",
        // then "11" + 0 = "110". As a member extension it can be called only within this object's
        // scope.
        var s = ""
        if (this == 1) {
            s = "1"
            return s
        }
        if (this == 0) {
            s = "0"
            return s
        }
        s = (this / 2).toBinaryString() + this % 2
        return s
    }

    /**
     * Listener for one port's output. onLocationData, onSatelliteData and onHex come from hex
     * frames; onAscii and onComplete come from ASCII sentences.
     */
    interface DataCallback {

        fun onLocationData(locationStatus: LocationStatus?) // 定位, 定位结束之后

        fun onSatelliteData(satellites: ArrayList<SatelliteData>?, satelliteType: Byte?) // 接受卫星原始数据, 定位结束之后

        fun onAscii(data: String?)  // ASCII格式数据

        fun onHex(bytes: ByteArray?)

        fun onComplete(parseDataBean: ParseDataBean?, header: String, type: String) // 解析完毕
    }

    /**
     * Gives every DataCallback method an empty body, so a subclass overrides only the events it
     * needs.
     */
    open class DataCallBackImpl : DataCallback {
        override fun onLocationData(locationStatus: LocationStatus?) {

        }

        override fun onSatelliteData(satellites: ArrayList<SatelliteData>?, satelliteType: Byte?) {
        }

        override fun onAscii(data: String?) {

        }

        override fun onHex(bytes: ByteArray?) {

        }

        override fun onComplete(parseDataBean: ParseDataBean?, header: String, type: String) {
        }
    }
}
