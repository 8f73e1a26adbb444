/*
 * Lets the user pick a device type, UART port and baud rate from dropdown lists and writes each
 * choice into the UART section of the config held by ConfigKeeper. init loads that config, fills
 * the three button labels and builds one popup whose list is shared by all three buttons. Each
 * button click records which list is open in showType and refills the popup. The popup's item
 * listener reads showType to decide which field gets the picked value and its index. ConfigKeeper
 * saves the device config when the screen is destroyed.
 */
package com.valledor.uiset.activity.setting

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.uiset.R
import com.valledor.uiset.adapter.PopOptionsAdapter
import com.valledor.uiwidgets.BaseActivity
import com.valledor.uiwidgets.view.RtkBtnItem
import com.valledor.uiwidgets.view.RtkPopupWindow
import com.valledor.util.Constants

class UartConfigActivity : BaseActivity() {
    private lateinit var popupWindow: RtkPopupWindow
    private var uartConfig: DeviceConfig.UARTConfig? = null
    // Which option list the popup currently shows: DEVICE_TYPE, PORT or BAUD_RATE
    private var showType: Int = -1
    /**
     * Values for showType, one per button, so the single popup knows which field a pick belongs
     * to.
     */
    private val DEVICE_TYPE = 0
    private val PORT = 1
    private val BAUD_RATE = 2
    private lateinit var popOptionsAdapter: PopOptionsAdapter
    /**
     * The same list instance is handed to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private lateinit var datas: ArrayList<String>
    override fun layout() = R.layout.activity_uart_setting

    override fun init() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.device_type)
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        // Fields are edited directly on this object, so picks change it before onDestroy saves.
        uartConfig = ConfigKeeper.Inst().deviceConfig.uartConfig
        setBtnText()
        initPopup()

    }

    private fun initPopup() {
        datas = ArrayList()
        popupWindow = RtkPopupWindow(activity)
        // The adapter must exist before setListener attaches its item listener, or the lateinit
        // access throws.
        popOptionsAdapter = PopOptionsAdapter(R.layout.item_options, datas, activity)
        popupWindow.setContentView(View.inflate(activity, R.layout.pop_recycleview, null))
        popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(activity)
        popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = popOptionsAdapter
        OldParseDataManager.parseDataBean
    }

    private fun setBtnText() {
        if (uartConfig?.deviceType != null) {
            findViewById<RtkBtnItem>(R.id.item_device_type).setText(uartConfig!!.deviceType)
        }
        if (uartConfig?.port != null) {
            findViewById<RtkBtnItem>(R.id.item_port).setText(uartConfig!!.port)
        }
        // A baud rate of 0, or a null config, counts as unset and leaves the layout's own label;
        // 9600 would be shown as "9600".
        if ((uartConfig?.baudRate ?: 0) != 0) {
            findViewById<RtkBtnItem>(R.id.item_baud_rate).setText(uartConfig!!.baudRate.toString())
        }
    }


    /**
     * selIndex both marks the current choice in the adapter and scrolls the list so that entry is
     * visible.
     */
    private fun show(anchor: View, datas: ArrayList<String>, selIndex: Int) {

        // Clearing and refilling the adapter's own list, then notifying, is what makes the new
        // options appear.
        this.datas.clear()
        this.datas.addAll(datas)
        popOptionsAdapter.setSelIndex(selIndex)
        popOptionsAdapter.notifyDataSetChanged()
        popupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).scrollToPosition(selIndex)
        popupWindow.showAsDropDown(anchor)
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { finish() }
        findViewById<RtkBtnItem>(R.id.item_device_type).setOnClickListener {
            showType = DEVICE_TYPE
            show(findViewById<RtkBtnItem>(R.id.item_device_type), Constants.device_type, uartConfig!!.deviceTypeIndex)
        }
        findViewById<RtkBtnItem>(R.id.item_port).setOnClickListener {
            showType = PORT
            show(findViewById<RtkBtnItem>(R.id.item_port), Constants.uart_ports, uartConfig!!.portIndex)
        }
        findViewById<RtkBtnItem>(R.id.item_baud_rate).setOnClickListener {
            showType = BAUD_RATE
            show(findViewById<RtkBtnItem>(R.id.item_baud_rate), Constants.uart_baudrates, uartConfig!!.bauRateIndex)
        }
        // The index i is a position in whichever Constants list show was last called with, so it
        // is only valid alongside the current showType.
        popOptionsAdapter.setOnItemClickListener { adapter, view, i ->
            popupWindow.dismiss()
            if (showType == DEVICE_TYPE) {
                uartConfig?.deviceType = Constants.device_type[i]
                uartConfig?.deviceTypeIndex = i
                findViewById<RtkBtnItem>(R.id.item_device_type).setText(Constants.device_type[i])
            } else if (showType == PORT) {
                uartConfig?.port = Constants.uart_ports[i]
                uartConfig?.portIndex = i
                findViewById<RtkBtnItem>(R.id.item_port).setText(Constants.uart_ports[i])
            } else if (showType == BAUD_RATE) {
                // Each pick stores both the value and its list position, and the position is
                // passed back as selIndex when the popup reopens.
                uartConfig?.baudRate = Constants.uart_baudrates[i].toInt()
                uartConfig?.bauRateIndex = i
                findViewById<RtkBtnItem>(R.id.item_baud_rate).setText(Constants.uart_baudrates[i])
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ConfigKeeper.Inst().saveDeviceConfig()
    }
}
