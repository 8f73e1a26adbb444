/*
 * Edits grader settings: it loads a stored GraderSettingConfig into edit fields, lets the user
 * pick a farm type from a popup list, and on save persists the config, posts it on the
 * "GRADER_SETTING" bus key and sends channel commands. Lengths are kept in unit code 0 and shown
 * in the user's current unit, so getFeetValue runs on load and getMeterValue on save. init runs
 * initView, initData and initListener in that order. spinner_index is shared: initData seeds it,
 * the popup's item listener changes it, and the save handler stores it and derives the commands
 * from it.
 */
package com.valledor.uiset.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import com.valledor.base.bus.LiveDataBus
import com.valledor.data.LocalDataManager
import com.valledor.data.bean.GraderSettingConfig
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.listener.JsMapListener
import com.valledor.uiset.activity.listener.TransferStationIml
import com.valledor.uiwidgets.ToastUtils
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView
import com.valledor.uiwidgets.view.ClickChangeGrayImageView
import com.valledor.uiwidgets.view.SpinerPopWindow
import com.valledor.util.Constants
import com.valledor.util.UIHelper
import com.valledor.util.UnitOfMeasureUtils
import com.valledor.util.language.LanguageUtil

import java.util.Locale

class GraderSettingFragment : BaseFragment2() {
    private var bucketWidthLister: JsMapListener? = null
    private lateinit var spw_farmType: SpinerPopWindow<String>
    private var datas: List<String>? = null
    /**
     * Position of the chosen farm type in datas; 2 and above show the slave distance row and
     * select channel and location type 2 on save, while 0 and 1 select 1.
     */
    var spinner_index: Int = 0
    private lateinit var language: String

    override fun childImplView(): View {
        return View.inflate(activity, R.layout.ac_njnj_fg_gsset, null)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun init() {
        initView()
        // initData must run before initListener, which passes datas!! to the popup and would throw
        // on a null list.
        initData()
        initListener()
    }

    private fun getUnit(): String {
        // Label for the current length unit, shown beside each of the five length fields.
        return UnitOfMeasureUtils.conversionLengthUnit(UnitOfMeasureUtils.getCurrentUnit(),
                context,
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                getString(R.string.unit_m))
    }

    private fun getFeetValue(value: Double): Double {
        // Converts a stored value from unit code 0 into the current display unit; when the current
        // unit is 0 the value passes through unchanged.
        return if (UnitOfMeasureUtils.getCurrentUnit() == 0) {
            value
        } else UnitOfMeasureUtils.conversionLength(0,
                UnitOfMeasureUtils.getCurrentUnit(),
                UnitOfMeasureUtils.LengthOfMetric.M,
                UnitOfMeasureUtils.LengthOfInch.FEET,
                value)
    }

    fun getMeterValue(value: Double): Double {
        // Inverse of getFeetValue, so the save handler always stores values in unit code 0
        // whatever unit the user typed in.
        return if (UnitOfMeasureUtils.getCurrentUnit() == 0) {
            value
        } else {
            UnitOfMeasureUtils.conversionLength(UnitOfMeasureUtils.getCurrentUnit(), 0,
                    UnitOfMeasureUtils.LengthOfMetric.M,
                    UnitOfMeasureUtils.LengthOfInch.FEET,
                    value)
        }
    }

    private fun initView() {
        bucketWidthLister = TransferStationIml.getInstance().bucketWidthChange
        contentView.findViewById<TextView>(R.id.tv_bucket_width_unit).text = getUnit()
        contentView.findViewById<TextView>(R.id.tv_to_ground_distance_unit).text = getUnit()
        contentView.findViewById<TextView>(R.id.tv_to_ground2_distance_unit).text = getUnit()
        contentView.findViewById<TextView>(R.id.tv_to_rear_distance_unit).text = getUnit()
        contentView.findViewById<TextView>(R.id.tv_to_center_line_distance_unit).text = getUnit()

        setEditTextHintSize(contentView.findViewById<EditText>(R.id.edt_antenna2centerline),
                getString(R.string.positive_and_negative_1), 20)
        setEditTextHintSize(contentView.findViewById<EditText>(R.id.edt_antenna2rearaxle),
                getString(R.string.positive_and_negative_2), 20)
        setEditTextHintSize(contentView.findViewById<EditText>(R.id.edt_antenna2ground),
                getString(R.string.horizontal_ground_survey), 20)
        setEditTextHintSize(contentView.findViewById<EditText>(R.id.edt_antenna2ground2),
                getString(R.string.horizontal_ground_survey), 20)

    }

    private fun initData() {
        language = LanguageUtil.getAppLocale().language
        // Only "en" and "ug" have their own lists; every other language falls back to
        // Constants.farm_type.
        datas = if (language == "en") {
            Constants.farm_type_en
        } else if (language == "ug") {
            Constants.farm_type_ug
        } else Constants.farm_type
        val instance = LocalDataManager.getInstance().get(GraderSettingConfig::class.java) as GraderSettingConfig?
        if (instance != null) {
            // The stored index is used as a list position directly, so it must fall inside the
            // list chosen above; this line sits outside the try block.
            contentView.findViewById<EditText>(R.id.edit_farm_type).setText(datas?.get(instance.spinner_index))
            // Text before the first "m" is parsed, so "2.5m" gives "2.5"; an empty result falls
            // back to a width of 3.
            var w = instance.bucketWidth.split("m")[0]
            if (w.isEmpty()) {
                w = "3"
            }
            // A parse failure stops at the failing field: fields filled before it keep their new
            // text and the rest keep their layout text.
            try {
                // Empty distances become "0"; these two checks use isEmpty, so a whitespace-only
                // value still reaches parseDouble and throws, while the ground checks use isBlank.
                var to_slave_distance = if (instance.antenna2CenterLine.isEmpty()) "0" else instance.getAntenna2CenterLine()
                var to_rear_distance = if (instance.antenna2RearAxle.isEmpty()) "0" else instance.getAntenna2RearAxle()
                var to_ground_distance = if (instance.antenna2Ground.isBlank()) "0" else instance.getAntenna2Ground()
                var to_ground2_distance = if (instance.antenna2Ground2.isBlank()) "0" else instance.getAntenna2Ground2()
                // Locale.CHINA forces '.' as the decimal separator, so the text parses back with
                // parseDouble on save; 2.5 is shown as "2.500".
                contentView.findViewById<EditText>(R.id.edit_bucket_width).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(java.lang.Double.parseDouble(w))))
                contentView.findViewById<EditText>(R.id.edt_antenna2centerline).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(java.lang.Double.parseDouble(to_slave_distance))))
                contentView.findViewById<EditText>(R.id.edt_antenna2rearaxle).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(java.lang.Double.parseDouble(to_rear_distance))))
                contentView.findViewById<EditText>(R.id.edt_antenna2ground).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(java.lang.Double.parseDouble(to_ground_distance))))
                contentView.findViewById<EditText>(R.id.edt_antenna2ground2).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(java.lang.Double.parseDouble(to_ground2_distance))))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            spinner_index = instance.spinner_index
            // Only indices 2 and above reveal the slave distance row; for 0 and 1 it keeps its
            // layout visibility.
            if (spinner_index >= 2) {
                contentView.findViewById<LinearLayout>(R.id.layout_to_slave_distance).visibility = View.VISIBLE
            }
        } else {
            // With no stored config the screen shows the first farm type, a width of 3 converted
            // to the display unit, and 0 for each distance.
            contentView.findViewById<EditText>(R.id.edit_farm_type).setText(datas?.get(0))
            spinner_index = 0

            contentView.findViewById<EditText>(R.id.edit_bucket_width).setText(String.format(Locale.CHINA, "%.3f", getFeetValue(3.0)))
            contentView.findViewById<EditText>(R.id.edt_antenna2centerline).setText("0")
            contentView.findViewById<EditText>(R.id.edt_antenna2rearaxle).setText("0")
            contentView.findViewById<EditText>(R.id.edt_antenna2ground).setText("0")
            contentView.findViewById<EditText>(R.id.edt_antenna2ground2).setText("0")
        }
    }

    private fun initListener() {
        // The item listener writes the chosen entry into edit_farm_type and updates spinner_index.
        spw_farmType = SpinerPopWindow(context, datas, ItemClickListener(contentView.findViewById(R.id.edit_farm_type), datas!!),
                ColorDrawable(resources.getColor(R.color.farm_spinner_bg)), -1.0, 0.4)
        // Opening the popup sets btn_showpp to icon_arr_b, and dismissing it restores icon_arr_b2,
        // so the image tracks whether the list is open.
        spw_farmType.setOnDismissListener(DismissListener(contentView.findViewById(R.id.btn_showpp)))

        contentView.findViewById<EditText>(R.id.edit_farm_type).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The width is read on each click, so the popup matches the field's laid-out
                // width; the button handler below does the same.
                spw_farmType.width = contentView.findViewById<EditText>(R.id.edit_farm_type).width
                spw_farmType.showAsDropDown(contentView.findViewById<EditText>(R.id.edit_farm_type))
                setTextImage(R.mipmap.icon_arr_b, contentView.findViewById<ClickChangeGrayImageView>(R.id.btn_showpp))
            }
        })
        contentView.findViewById<ClickChangeGrayImageView>(R.id.btn_showpp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                spw_farmType.width = contentView.findViewById<EditText>(R.id.edit_farm_type).width
                spw_farmType.showAsDropDown(contentView.findViewById<EditText>(R.id.edit_farm_type))
                setTextImage(R.mipmap.icon_arr_b, contentView.findViewById<ClickChangeGrayImageView>(R.id.btn_showpp))
            }
        })

        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_save).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Nothing is stored or sent while TransferStationIml reports isAtWork.
                if (TransferStationIml.getInstance()!!.isAtWork) {
                    ToastUtils.showToast(activity, getString(R.string.is_working))
                    return
                }
                // The stored config is updated in place, so fields this screen does not edit keep
                // their saved values; defaultInstance is used only when nothing is stored.
                var config = LocalDataManager.getInstance().get(GraderSettingConfig::class.java) as GraderSettingConfig?
                if (config == null) {
                    config = GraderSettingConfig.defaultInstance()
                }
                // An empty or non-numeric field makes parseDouble throw; the catch then shows an
                // error, and save, bus post and commands are all skipped, though fields assigned
                // before the failure are already changed on the config object.
                try {
                    config!!.farmType = contentView.findViewById<EditText>(R.id.edit_farm_type).text.toString()
                    config!!.bucketWidth = String.format(Locale.CHINA, "%.3f", getMeterValue(java.lang.Double.parseDouble(contentView.findViewById<EditText>(R.id.edit_bucket_width).text.toString())))
                    config!!.antenna2CenterLine = String.format(Locale.CHINA, "%.3f", getMeterValue(java.lang.Double.parseDouble(contentView.findViewById<EditText>(R.id.edt_antenna2centerline).text.toString())))
                    config!!.antenna2RearAxle = String.format(Locale.CHINA, "%.3f", getMeterValue(java.lang.Double.parseDouble(contentView.findViewById<EditText>(R.id.edt_antenna2rearaxle).text.toString())))
                    config!!.antenna2Ground = String.format(Locale.CHINA, "%.3f", getMeterValue(java.lang.Double.parseDouble(contentView.findViewById<EditText>(R.id.edt_antenna2ground).text.toString())))
                    config!!.antenna2Ground2 = String.format(Locale.CHINA, "%.3f", getMeterValue(java.lang.Double.parseDouble(contentView.findViewById<EditText>(R.id.edt_antenna2ground2).text.toString())))
                    config!!.spinner_index = spinner_index
                    LocalDataManager.getInstance().save(config!!)
                    // postValue hands the config to observers of "GRADER_SETTING" on the main
                    // thread.
                    LiveDataBus.get().with("GRADER_SETTING").postValue(config!!)
                    UIHelper.postDelayed({
                        // Both commands get the same value: index 3 sends "2" to each, index 1
                        // sends "1".
                        DataManager.writeCmd("\$VALLEDOR", "GRADER_CHANNEL", (if (spinner_index >= 2) 2 else 1).toString())
                        DataManager.writeCmd("\$ICEPD", "GRADER_CHANNEL", (if (spinner_index < 2) 1 else 2).toString())
                    }, 10)
                    // Sent 500 ms after saving, after the channel commands; index 2 and above
                    // gives "2", otherwise "1".
                    UIHelper.postDelayed({ DataManager.writeCmd("\$VALLEDOR,LOCATIONTYPE", if (spinner_index > 1) "2" else "1") }, 500)
                    ToastUtils.showToast(activity, getString(R.string.save_success))
                } catch (exception: Exception) {
                    UIHelper.showToast(getString(R.string.farm_tool_value_error))
                }

            }
        })

    }

    private fun setTextImage(id: Int, btn: ImageView) {
        // Bounds are set from the drawable's minimum size before it is placed on the button.
        val drawable = resources.getDrawable(id)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        btn.setImageDrawable(drawable)
    }

    /**
     * Parsed device data does not change this screen.
     */
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String, type: String) {

    }

    /**
     * Acts only when bound to edit_farm_type; the choice updates the field and spinner_index but
     * is stored only when save is pressed.
     */
    private inner class ItemClickListener(private val tv: TextView, private val list: List<String>) : AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, l: Long) {
            if (tv.id == R.id.edit_farm_type) {
                spw_farmType.dismiss()
                tv.text = list[position]
                if (position >= 2) {
                    contentView.findViewById<LinearLayout>(R.id.layout_to_slave_distance).visibility = View.VISIBLE
                } else if (position >= 0 && 1 >= position) {
                    // INVISIBLE hides the row but keeps its space, so the layout does not shift
                    // when the farm type changes.
                    contentView.findViewById<LinearLayout>(R.id.layout_to_slave_distance).visibility = View.INVISIBLE
                }
                spinner_index = position

            }
        }
    }

    private inner class DismissListener(private val iv: ImageView) : PopupWindow.OnDismissListener {
        /**
         * Runs on any dismissal, whether an item was picked or the user tapped outside.
         */
        override fun onDismiss() {
            setTextImage(R.mipmap.icon_arr_b2, iv)
        }
    }
}
