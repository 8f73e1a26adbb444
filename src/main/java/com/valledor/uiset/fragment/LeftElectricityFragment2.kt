/*
 * Shows one electronic control channel as three calibration rows (actual, error, target) plus a
 * parameter helper. Subclasses reuse it by setting type and controlStatusIndex before calling
 * super.init(). init builds the rows, requests the channel's parameters and wires the send, get
 * and test buttons. Parsed data reaches refreshUi, which fills the actual and error rows from
 * control status and fills the helper from control set values. While test mode is on, each target
 * edit and each refresh recomputes the error as actual minus target.
 */
package com.valledor.uiset.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.protocol.parser.data.Cmds
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2
import com.valledor.uiset.fragment.agent.CsjzHelper
import com.valledor.uiwidgets.view.AutoAdaptiveCheckBox
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView

/**
 * 左电流-电子控制
 * */
open class LeftElectricityFragment2 : BaseFragment2() {
    public var sjdlAgent: NewInsCalibrationAgent2? = null//实际转速，实际电流，目前航向
    public var dlwcAgent: NewInsCalibrationAgent2? = null    //转速误差，电流误差，航向误差
    public var mbdlAgent: NewInsCalibrationAgent2? = null    //目标转速，目标电流，目标航向
    var isTest = false
    var cHelper: CsjzHelper? = null
    /**
     * Channel number sent with the get, set and test commands. Its integer value minus one also
     * indexes controlSetValues.
     */
    var type = "10"
    /**
     * Index of the actual value in controlStatus, with the error read two slots later. A negative
     * value skips CONTROLV updates.
     */
    var controlStatusIndex = 0

    //刷新界面
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String, type: String) {
        //控件尚未初始化
        if (mbdlAgent == null) return
        if (header == "\$VALLEDOR" && type == Cmds.CONTROLV && controlStatusIndex >= 0) {
            // For index 1, actual comes from controlStatus[1] and error from controlStatus[3].
            sjdlAgent!!.value = parseDataBean!!.controlStatus.get(controlStatusIndex)!!.value.toString()//显示实际电流
            dlwcAgent!!.value = parseDataBean!!.controlStatus.get(controlStatusIndex + 2)!!.value.toString()    //电流误差
        }
        if (header == "\$VALLEDOR" && type == Cmds.CONTROLS) {
            // Type "10" selects controlSetValues[9].
            cHelper!!.setDatas(parseDataBean!!.controlSetValues.get(this.type.toInt() - 1)!!)
        }
        if (isTest)
            differenceValueCalculate()
        val manager = OldParseDataManager
    }

    override fun childImplView(): View {
        val view = View.inflate(activity, R.layout.fragment_left_electricity2, null)
        cHelper = CsjzHelper(view)
        return view
    }

    override fun init() {
        // The rows are created here, so subclasses can only relabel them after super.init()
        // returns.
        sjdlAgent = NewInsCalibrationAgent2(contentView.findViewById<View>(R.id.item8), "实际电流")
        dlwcAgent = NewInsCalibrationAgent2(contentView.findViewById<View>(R.id.item9), "电流误差")
        mbdlAgent = NewInsCalibrationAgent2(contentView.findViewById<View>(R.id.item10), "目标电流")
        mbdlAgent!!.setEditAble(true)
        // Requests the current parameters using the type the subclass set before calling
        // super.init().
        getValue(type)
        mbdlAgent!!.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (isTest)
                    differenceValueCalculate()
            }
            override fun afterTextChanged(editable: Editable?) {

            }
        })
        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_send).setOnClickListener {
            // The listener reads type when the button is clicked, not when the listener is
            // registered.
            setValue(type, cHelper!!.getCommStrKeys())
        }
        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_get).setOnClickListener {
            getValue(type)
        }
        contentView.findViewById<AutoAdaptiveCheckBox>(R.id.btn_test).setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                // Checked starts a test with this channel's type. Unchecked sends switch "0",
                // which also clears isTest.
                test(type)
                contentView.findViewById<AutoAdaptiveCheckBox>(R.id.btn_test).setText("取消")
            } else {
                test("0")
                contentView.findViewById<AutoAdaptiveCheckBox>(R.id.btn_test).setText("测试")
            }
        }
    }

    fun test(switch: String) {
        val mbdlStr = mbdlAgent!!.value
        // An empty target is sent as 0, giving the payload "1,0".
        val mbdl = if (TextUtils.isEmpty(mbdlStr)) "0" else mbdlStr
        isTest = switch != "0"
        sendTest(switch, "1,$mbdl")
        differenceValueCalculate()
    }

    /**
     * 计算误差值
     */
    fun differenceValueCalculate() {
        val mbdlStr = mbdlAgent!!.value    //目标电流
        val sjdlStr = sjdlAgent!!.value    //实际电流
        // Both values are needed; otherwise the error row keeps its previous text.
        if (!TextUtils.isEmpty(mbdlStr) && !TextUtils.isEmpty(sjdlStr))
            try {
                val mbdl = mbdlStr.toFloat()
                val sjdl = sjdlStr.toFloat()
                // Example: actual 5.5 and target 5 give "0.5".
                dlwcAgent!!.value = (sjdl - mbdl).toString()
            } catch (e: Exception) {
                // Non-numeric text is only logged, and the error row stays unchanged.
                e.printStackTrace()
            }
    }

}
