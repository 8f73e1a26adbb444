/*
 * Runs an install-calibration screen by sending commands to a device and showing the results in
 * nine agents. start, stop, get and send each set the shared mode and write commands through
 * DataManager. dataCallback receives INSTALLDATA frames and, depending on mode, writes formatted
 * readings and running averages into agents by index. setAgent must fill agents in index order
 * before any frame arrives.
 */
package com.valledor.uiset.activity.presenter

import android.content.Context
import android.view.View
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.protocol.parser.data.Cmds
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.uiset.activity.NewInsCalibration2Activity
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2
import java.text.DecimalFormat

class NewInsCalibration2Presenter(ac: NewInsCalibration2Activity) {
    var zjAvgHelper = AvgHelper()  //主机行驶测试 天线平均计算
    var ctAvgHelper = AvgHelper()//车头-车尾 测试 天线平均计算
    var hxAvgHelper = AvgHelper()//航向 测试 天线平均计算
    //0:主机方向1:航向RMS 2:速度 3:车头天线 4:天线长度 5:车尾天线 6:主机天线 7:主机长度 8:天线长度

    var agents = ArrayList<NewInsCalibrationAgent2>(9)

    /**
     * Formats with two decimals, so 1.234 shows as "1.23".
     */
    var formart = DecimalFormat("0.00")

    var ac: NewInsCalibration2Activity? = null
    var dataCallback: OldParseDataManager.DataCallBackImpl = object : OldParseDataManager.DataCallBackImpl() {
        override fun onComplete(parseDataBean: ParseDataBean?, header: String, type: String) {
            // Frames with any other header or type are ignored.
            if (header == "\$VALLEDOR" && type == Cmds.INSTALLDATA) {
                if (parseDataBean == null) {
                    // A matching frame without a parsed bean is skipped.
                    return
                } else {
                    val install = parseDataBean.install

                    // While running, each frame shows the live v1 and v2 values next to their
                    // running averages; start() clears those averages first.
                    if (mode == MODE_START) {
                        agents[3].value = formart.format(install!!.v1.toDouble())
                        ctAvgHelper.addV(install.v1)
                        agents[4].value = formart.format(ctAvgHelper.avg().toDouble())


                        agents[0].value = formart.format(install.v3.toDouble())
                        agents[6].value = formart.format(install.v2.toDouble())
                        zjAvgHelper.addV(install.v2)
                        agents[7].value = formart.format(zjAvgHelper.avg().toDouble())


                        // Speed is v6 scaled by 3.6, so 10 shows as "36.00".
                        agents[2].value = formart.format((install.v6 * 3.6f).toDouble())
                        hxAvgHelper.addV(install.v7)
                        agents[1].value = formart.format(hxAvgHelper.avg().toDouble())

                        // Indices 5 and 8 stay at zero while running and are filled only by stop()
                        // or a get reply.
                        agents[5].value = formart.format(0)
                        agents[8].value = formart.format(0)
                    } else if (mode == MODE_STOP) {
                        //速度
                        agents[2].value = formart.format(0)
                    } else if (mode == MODE_SEND) {

                    } else if (mode == MODE_GET) {
                        // In get mode, the device's stored v5 and v4 fill indices 5 and 8.
                        agents[5].value = formart.format(install!!.v5.toDouble())
                        agents[8].value = formart.format(install.v4.toDouble())
                    }

                }
            }
        }
    }
    var MODE_START = 1
    var MODE_STOP = 2
    var MODE_SEND = 4
    var MODE_GET = 3
    /**
     * Mode starts at -1, so frames that arrive before any of start, stop, get or send change
     * nothing.
     */
    var mode = -1

    init {
        this.ac = ac
    }


    fun start() {
        mode = MODE_START
        zjAvgHelper.def()
        ctAvgHelper.def()
        hxAvgHelper.def()

        getDataFromDev()

    }

    fun stop() {
        mode = MODE_STOP
        stopGetDataFromDev()
        //速度
        agents[2].value = formart.format(0)
        //天线长度  车头-车尾-主机
        agents[5].value = formart.format(ctAvgHelper.avg() - agents[0].value.toFloat())
        // Copies the index 7 average text as it is.
        agents[8].value = agents[7].value
    }

    fun get() {
        mode = MODE_GET
        // Turns data reporting on like getDataFromDev but sends no INSTALLSTATUS.
        DataManager.writeCmd(Cmds.GETINSTALLDATA, "1", "100")
    }

    fun send() {
        mode = MODE_SEND;
        //设置天线长度 车头天线
        DataManager.writeCmd(Cmds.SETINSTALL, "1", agents[8].value as String)
        DataManager.writeCmd(Cmds.SETINSTALL, "2", agents[5].value as String)
        var preferences = ac!!.getSharedPreferences("loc_data", Context.MODE_PRIVATE)
        // commit writes the -90 value synchronously before send() returns.
        preferences.edit().putFloat("txxz", -90f).commit()
    }


    //停止数据查询
    fun stopGetDataFromDev() {
        // "0" turns off the reporting that getDataFromDev turned on with "1".
        DataManager.writeCmd(Cmds.GETINSTALLDATA, "0", "100")
        DataManager.writeCmd(Cmds.INSTALLSTATUS, "2")
    }

    //开始数据查询
    fun getDataFromDev() {
        DataManager.writeCmd(Cmds.GETINSTALLDATA, "1", "100")
        DataManager.writeCmd(Cmds.INSTALLSTATUS, "1")
    }

    fun getDataCallBack(): OldParseDataManager.DataCallBackImpl {
        return dataCallback
    }


    fun setAgent(v: View, tag: String) {
        // Appends to the list, so the order of calls sets each agent's index.
        agents.add(NewInsCalibrationAgent2(v, tag))
    }
}
