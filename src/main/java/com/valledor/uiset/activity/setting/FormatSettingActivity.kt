/*
 * Screen for the position output format. On init it registers the base BLE handling, builds a
 * dropdown of three format names and asks the device for the current setting. Replies tagged
 * Cmds.POSITIONFORMAT fill the format button and frequency field. Choosing a dropdown entry only
 * changes the button text. The set button joins both values with Cmds.appendCmd and writes them
 * straight to BleHelper, while the get button repeats the query.
 */
package com.valledor.uiset.activity.setting

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valledor.jblelib.ble.BleHelper
import com.valledor.protocol.Cmds
import com.valledor.uiset.R
import com.valledor.uiset.adapter.PopOptionsAdapter
import com.valledor.uiwidgets.view.RtkBtnItem
import com.valledor.uiwidgets.view.RtkEditItem
import com.valledor.uiwidgets.view.RtkPopupWindow

class FormatSettingActivity : BaseSettingActivity() {
    /**
     * Replies are comma fields with the tag at index 1. For example, fields [x, POSITIONFORMAT
     * tag, "ECEF", "5"] put "ECEF" on the button and "5" in the frequency item. Replies with other
     * tags are ignored.
     */
    override fun refreshUi(data: String?) {
        var data = data!!.split(",")
        if (data[1] == Cmds.POSITIONFORMAT) {
            findViewById<RtkBtnItem>(R.id.item_format).text = data[2]
            findViewById<RtkEditItem>(R.id.item_frequency).text = data[3]
        }
    }

    override fun layout(): Int {
        return R.layout.activity_format_setting
    }

    /**
     * A dropdown click at position p takes formats[p], and the adapter is built from this same
     * list, so the shown entry and the chosen text stay in step.
     */
    private var formats = arrayListOf(
            "NMEA0183",
            "ECEF",
            "CGCS2000"
    )
    override fun init() {
        // super.init() registers the BLE callback first, so the reply to the query below can be
        // parsed.
        super.init()
        initDevciePopup()
        findViewById<TextView>(R.id.tv_title).text = "坐标输出格式设置"
        sendCmd(Cmds.GETPOSITIONFORMAT)

    }
    override fun setListener() {
        findViewById<RtkBtnItem>(R.id.item_format).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Anchors the list under the format item each time the item is tapped.
                formatPopupWindow.showAsDropDown(findViewById<RtkBtnItem>(R.id.item_format))
            }

        })
        formaptPopOptionsAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var device_type = formats[position]
                findViewById<RtkBtnItem>(R.id.item_format).text = device_type
                formatPopupWindow.dismiss()
            }

        })


        findViewById<Button>(R.id.btn_get).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                sendCmd(Cmds.GETPOSITIONFORMAT)
            }

        })
        findViewById<Button>(R.id.btn_set).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var format = findViewById<RtkBtnItem>(R.id.item_format).text
                var frequency = findViewById<RtkEditItem>(R.id.item_frequency).text
                if (TextUtils.isEmpty(format)) {
                    format = ""
                }
                if (TextUtils.isEmpty(frequency)) {
                    frequency = ""
                }
                // Built with Cmds.appendCmd from the two texts rather than through sendCmd, then
                // queued as bytes directly.
                val cmd = Cmds.appendCmd(Cmds.SETPOSITIONFORMAT, format, frequency)
                BleHelper.addWriteRequest(cmd.toByteArray())
            }
        })
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    /**
     * Both lateinit fields are set by initDevciePopup. setListener reads them, so calling it
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var formatPopupWindow: RtkPopupWindow
    private lateinit var formaptPopOptionsAdapter: PopOptionsAdapter
    private fun initDevciePopup() {
        this.formatPopupWindow = RtkPopupWindow(activity)
        this.formaptPopOptionsAdapter = PopOptionsAdapter(R.layout.item_options, formats, activity)
        this.formatPopupWindow.setContentView(View.inflate(activity, R.layout.pop_recycleview, null))
        // The popup's RecyclerView gets a vertical LinearLayoutManager and the options adapter.
        // The content is inflated once here and reused on every showAsDropDown.
        this.formatPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(activity)
        this.formatPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = formaptPopOptionsAdapter
    }
}
