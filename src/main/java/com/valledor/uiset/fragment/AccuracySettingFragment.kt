/*
 * Lets the user pick an accuracy number from 1 to 99, shown as two-digit centimetre values or as
 * inches with three decimals, and keeps it in step with the device. `init` runs `initView` before
 * `initData`, so the picker's values and range exist before the stored position is restored.
 * `parseDataCallbackImpl` moves the picker when the device reports its radio. Stopping a scroll
 * sends `SETRADIO` at once, while Save stores the choice locally and posts it on `LiveDataBus`.
 * `onDestroyView` unregisters the callback that `initData` registered.
 */
package com.valledor.uiset.fragment

import android.view.View
import android.widget.Toast

import cn.carbswang.android.numberpickerview.library.NumberPickerView

import com.valledor.base.bus.LiveDataBus
import com.valledor.data.LocalDataManager
import com.valledor.data.bean.AccuracySettingConfig
import com.valledor.protocol.data.ParseDataBean
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.ParseDataManager
import com.valledor.protocol.parser.ParseDataManager.ParseDataCallbackImpl
import com.valledor.protocol.parser.data.Cmds
import com.valledor.uiset.R
import com.valledor.uiset.activity.listener.TransferStationIml
import com.valledor.uiwidgets.ToastUtils
import com.valledor.uiwidgets.view.CustomDialog
import com.valledor.util.UnitOfMeasureUtils

import kotlinx.android.synthetic.main.ac_njnj_fg_acset.view.*

import java.util.Locale

class AccuracySettingFragment : BaseFragment2() {

    override fun childImplView(): View {
        return View.inflate(activity,R.layout.ac_njnj_fg_acset,null)
    }

    override fun init() {
        initView()
        initListener()
        initData()
    }

    /**
     * Left empty: device updates reach this screen through `parseDataCallbackImpl`.
     */
    override fun refreshUi(parseDataBean: com.valledor.protocol.parser.data.ParseDataBean?, header: String, type: String) {
    }

    private val radios = ArrayList<String>()//精度选择器显示的值
    private lateinit var displayedValues: Array<String>
    /**
     * Holds the device's last reported 1-based radio number.
     */
    private var currentRadio = 1

    /**
     * Returns the same instance that `initData` registers with `ParseDataManager`.
     */
    fun  getParseDataCallbackImpl():ParseDataCallbackImpl{
        return  parseDataCallbackImpl
    }

    private val parseDataCallbackImpl:ParseDataCallbackImpl=object : ParseDataCallbackImpl() {//页面回调接口
        override fun onComplete(parseDataBean: ParseDataBean?, type: String?) {
            super.onComplete(parseDataBean, type)
            // Only radio reports are handled here, and `parseDataBean!!` throws if such a report
            // arrives with a null bean.
            if (type == "\$VALLEDOR\$\$RADIO") {//--------------------编号---------------------------------------------------
                val radio = parseDataBean!!.radio
                currentRadio = radio.current
                // Device radio numbers start at 1 and picker indices at 0, so radio 5 selects
                // index 4. A report of 1 selects index 0.
                if (currentRadio >= 1) contentView.numberPickerView_accuracy.value = currentRadio - 1
            }
        }
    }


    /**
     * 初始化精度选择器
     */
    private fun initView() {
        contentView.tv_numberPickerView_accuracy_unit.text=(UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(), context,
                UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES,getString(R.string.unit_m)))
        radios.clear()
        // Unit 1 selects the inch branch. Each centimetre value from 1 to 99 is converted, and
        // `Locale.CHINA` keeps a dot as the decimal separator.
        if (UnitOfMeasureUtils.getCurrentUnit() == 1) {//英制
            for (i in 1..99) {
                val s:String=String.format(Locale.CHINA,"%.3f", UnitOfMeasureUtils.conversionLength(0, UnitOfMeasureUtils.getCurrentUnit(),
                        UnitOfMeasureUtils.LengthOfMetric.CM, UnitOfMeasureUtils.LengthOfInch.INCHES,i.toDouble()))
                radios.add(s)
            }
        } else {
            for (i in 1..99) {
                var curradio = i.toString()
                // Pads single digits so every entry is two characters: 5 becomes "05", while 42
                // stays as it is.
                if (curradio.length < 2) {//合计2个字符
                    curradio = "0$curradio"
                }

                radios.add(curradio)
            }
        }
        displayedValues = radios.toTypedArray()
        contentView.numberPickerView_accuracy.setDisplayedValues(displayedValues, false)
        // With 99 entries the maximum index is 98, so indices 0 to 98 stand for numbers 1 to 99.
        contentView.numberPickerView_accuracy.maxValue = radios.size - 1

    }


    private fun initData() {
        // Registered under this class as key, which is also the key `onDestroyView` removes.
        ParseDataManager.getInstance().addParseDataCallback(AccuracySettingFragment::class.java, parseDataCallbackImpl)

        val config = LocalDataManager.getInstance().get(AccuracySettingConfig::class.java) as AccuracySettingConfig?
        if (config != null) {
            // `select_pos` holds a picker index, as written by `saveData`.
            contentView.numberPickerView_accuracy.value = config.select_pos
        } else {
            contentView.numberPickerView_accuracy.value = 0
        }

    }

    private fun initListener() {
        contentView.numberPickerView_accuracy.setOnScrollListener(object : NumberPickerView.OnScrollListener {//旋转
            override fun onScrollStateChange(view: NumberPickerView?, scrollState: Int) {
                // State 0 is the picker's idle state, so the command goes out once scrolling
                // stops; index 4 sends "5".
                if (scrollState==0){
                    DataManager.writeCmd(Cmds.SETRADIO, (contentView.numberPickerView_accuracy.value + 1).toString())//编号
                }

            }
        });

        contentView.btn_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {//保存
                val instance = TransferStationIml.getInstance()
                // Saving is refused with a toast while the device is at work.
                if (!instance.isAtWork) {
                    // Indices above 2, meaning numbers 4 and up, need confirmation. The first
                    // listener only dismisses the dialog; the second saves and then dismisses it.
                    if (contentView.numberPickerView_accuracy.value > 2) {
                        CustomDialog(activity, getString(R.string.used_precision), View.OnClickListener {
                            CustomDialog.getDialog().dismiss()
                        }, View.OnClickListener {

                            saveData()
                            CustomDialog.getDialog().dismiss()
                        })
                    } else {
                        saveData()
                    }
                } else {
                    ToastUtils.showToast(activity, getString(R.string.is_working))
                }


            }
        })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops device reports from reaching this fragment's view after it is destroyed.
        ParseDataManager.getInstance().removeParseDataCallback(AccuracySettingFragment::class.java)
    }

    internal fun saveData() {
        val config = AccuracySettingConfig()
        // Stores both forms of the choice: index 9 gives accuracy "10" and `select_pos` 9.
        config.accuracy=(contentView.numberPickerView_accuracy.value + 1).toString()
        config.select_pos=contentView.numberPickerView_accuracy.value

        Toast.makeText(activity, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
        LocalDataManager.getInstance().save(config)
        // Notifies observers of "ACCURACY_SETTING" with the saved config.
        LiveDataBus.get().with("ACCURACY_SETTING").postValue(config)
    }
}
