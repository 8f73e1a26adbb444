/*
 * Lets the user pick a serial port and baud rate for each of three serial links, connect or
 * disconnect them, and read version details reported by the attached controller and grader
 * devices. init loads the three stored UART configs into six spinner labels, asks for permissions
 * and, 200 ms later, builds one popup that all six spinners share. A spinner click goes through
 * showPopList, which records the spinner in currentSelectSpw; onItemClick then writes the choice
 * into the matching config, and onDestroy saves the device config. The selected state of
 * tv_connect_or_disconnect serves as the connected flag: the ConnectListener callbacks set it, and
 * showPopList refuses edits while it is set. refreshUi and the connection callbacks rebuild the
 * info panels through setDeviceInfo and setDeviceStateText.
 */
package com.valledor.uiset.activity

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import android.widget.TextView

import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.controller.UartConnection
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.connectmode.UartType
import com.valledor.protocol.data.ParseDataBean
import com.valledor.protocol.parser.DataManager
import com.valledor.protocol.parser.data.Cmds
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.SpinerPopWindow
import com.valledor.util.Constants
import com.valledor.util.NavigationBarUtil
import com.valledor.util.UIHelper
import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.android.synthetic.main.activity_terminal_setting.*

class TerminalSettingActivity : BaseActivity(),ConnectHelper.ConnectListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    // Spinner whose popup was opened last; onItemClick uses its view id to choose which config
    // field to write, and onDismiss uses it to reset its arrow icon.
    private lateinit var currentSelectSpw: TextView

    // One popup serves all six spinners; showPopList swaps its list and width before each showing.
    private lateinit var spwSerialPort: SpinerPopWindow<String>

    // Text pieces for the controller info panel, joined by setDeviceStateText; setDeviceInfo
    // replaces the list, and the failure and disconnect callbacks clear it.
    private lateinit var controllerStateList: MutableList<String>

    private lateinit var graderStateList: MutableList<String>

    // Taken from ConfigKeeper's device config in init; onItemClick edits them and onDestroy calls
    // saveDeviceConfig.
    private lateinit var positionPateUartConfig: DeviceConfig.UARTConfig
    private lateinit var netDiffUartConfig: DeviceConfig.UARTConfig
    private lateinit var flatDriverUartConfig: DeviceConfig.UARTConfig
    private lateinit var rtkUartConfig: DeviceConfig.UARTConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.focusNotAle(window)
        NavigationBarUtil.hideNavigationBar(window)
        NavigationBarUtil.clearFocusNotAle(window)
    }

    override fun layout(): Int {
        return R.layout.activity_terminal_setting
    }

    override fun init() {
        controllerStateList = ArrayList()
        graderStateList = ArrayList()
        // If any one of the three links already reports connected, the button opens in its
        // disconnect state, which also locks the spinners.
        if (ConnectHelper.isConnect(UartType.PositionPlate) ||
                ConnectHelper.isConnect(UartType.NetDiffUart) ||
                ConnectHelper.isConnect(UartType.FlatDriverUart)) {
            tv_connect_or_disconnect.text = getString(R.string.serial_port_disconnect)
            tv_connect_or_disconnect.isSelected = true
        }

        // Fills the info panels from data the ParseDataBean singleton already holds, before any
        // new version reply arrives.
        setDeviceInfo(ParseDataBean.getInstance())

        positionPateUartConfig = ConfigKeeper.Inst().deviceConfig.positioningplateUartConfig
        netDiffUartConfig = ConfigKeeper.Inst().deviceConfig.netdiffUartConfig
        flatDriverUartConfig = ConfigKeeper.Inst().deviceConfig.flatdriverUartConfig
        rtkUartConfig = ConfigKeeper.Inst().deviceConfig.rtkUartConfig

        // setBtnText keeps the layout's default text when the stored port is empty.
        setBtnText(positionPateUartConfig.port,spinner_serialPortPath_1)
        setBtnText(positionPateUartConfig.baudRate.toString(),spinner_baud_rate_1)

        setBtnText(netDiffUartConfig.port,spinner_serialPortPath_2)
        setBtnText(netDiffUartConfig.baudRate.toString(),spinner_baud_rate_2)

        setBtnText(flatDriverUartConfig.port,spinner_serialPortPath_3)
        setBtnText(flatDriverUartConfig.baudRate.toString(),spinner_baud_rate_3)

        // A denial of any requested permission shows a dialog; confirming it finishes the
        // activity.
        RxPermissions(this)
                .request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe { granted ->
                    if (!granted) {
                        val dialog = AlertDialog.Builder(this@TerminalSettingActivity)
                                .setMessage(getString(R.string.request_hint))
                                .setPositiveButton(getString(R.string.confirm), object : DialogInterface.OnClickListener {
                                    override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                        finish()
                                    }
                                })
                                .create()
                        dialog.show()
                        // Set after show so that dismissing the dialog by any means also finishes
                        // the activity.
                        dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                            override fun onDismiss(di: DialogInterface) {
                                finish()
                            }
                        })
                    }
                }

        // spwSerialPort is assigned only here, so showPopList depends on this delayed call having
        // already run.
        UIHelper.postDelayed(object : Runnable {
            override fun run() {
                initUi()
            }
        }, 200)
    }

    private fun initUi() {
        val popupBackground = ColorDrawable(Color.WHITE)
        // Gives onDismiss a valid target before the user opens any spinner.
        currentSelectSpw = spinner_serialPortPath_1
        spwSerialPort = SpinerPopWindow(this@TerminalSettingActivity, Constants.uart_ports, this, popupBackground)
        spwSerialPort.setOnDismissListener(this)
    }

    private fun setBtnText(port: String,view: TextView) {
        if (!TextUtils.isEmpty(port)) {
            view.text = port
        }
    }

    // showDown false opens the popup above the anchor instead of below it; the third row's two
    // spinners use this.
    private fun showPopList(spinner: TextView, anchorView: View, data: ArrayList<String>, showDown: Boolean) {
        // Port and baud settings cannot be changed while the link is marked connected.
        if (tv_connect_or_disconnect.isSelected) {
            UIHelper.showToast(getString(R.string.please_disconnect_first))
            return
        }
        currentSelectSpw = spinner
        spwSerialPort.width = anchorView.width
        spwSerialPort.setList(data)
        if (showDown) {
            spwSerialPort.showDown(anchorView)
        } else {
            spwSerialPort.showUp(anchorView)
        }
        // Shows the up arrow while the list is open; onDismiss switches it back to the down arrow.
        setTextImage(R.drawable.ic_up, spinner)
    }

    override fun setListener() {
        iv_left.setOnClickListener { finish() }
        spinner_serialPortPath_1.setOnClickListener { v -> showPopList(spinner_serialPortPath_1, v, Constants.uart_ports, true) }
        spinner_serialPortPath_2.setOnClickListener { v -> showPopList(spinner_serialPortPath_2, v, Constants.uart_ports, true) }
        spinner_serialPortPath_3.setOnClickListener { v -> showPopList(spinner_serialPortPath_3, v, Constants.uart_ports, false) }
        spinner_baud_rate_1.setOnClickListener { v -> showPopList(spinner_baud_rate_1, v, Constants.baudRates, true) }
        spinner_baud_rate_2.setOnClickListener { v -> showPopList(spinner_baud_rate_2, v, Constants.baudRates, true) }
        spinner_baud_rate_3.setOnClickListener { v -> showPopList(spinner_baud_rate_3, v,Constants.baudRates, false) }
        tv_connect_or_disconnect.setOnClickListener {
            // The current selected state tells UartConnection whether to disconnect (true) or
            // connect (false); the activity passes itself as the ConnectHelper.ConnectListener.
            UartConnection.connect_or_disconnect(tv_connect_or_disconnect.isSelected, this@TerminalSettingActivity,dataCallbackImpl)
            // When the button is in its disconnect state, the toolbar readouts are reset to
            // placeholders: unknown status, "--S" delay, zero satellites and zero speed.
            if (tv_connect_or_disconnect.isSelected) {
                toolbar_tv_location_status_new.text = getString(R.string.undetermined)
                toolbar_iv_location_status_new.drawable.level = 0
                toolbar_tv_delay_new.text = "--S"
                toolbar_iv_bsv_power.drawable.level = 0
                toolbar_tv_satellite_sum_new.text = "0"
                toolbar_tv_speed.text = "0.0"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves whatever onItemClick changed, whether or not a connection was ever made.
        ConfigKeeper.Inst().saveDeviceConfig()
    }

    override fun onDismiss() {
        setTextImage(R.drawable.ic_down, currentSelectSpw)
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        spwSerialPort.dismiss()
        // position indexes the list given to setList for the clicked spinner, so with a baud-rate
        // list, choosing entry 2 stores that entry's text parsed as the baud rate and 2 as
        // bauRateIndex.
        currentSelectSpw.text = spwSerialPort.list[position].toString()
        // Port spinners store the string as picked, baud spinners store it parsed to Int, and both
        // store the list index; other ids change only the label.
        when (currentSelectSpw.id) {
            R.id.spinner_serialPortPath_1 -> {
                positionPateUartConfig.port = spwSerialPort.list[position].toString()
                positionPateUartConfig.portIndex = position
            }
            R.id.spinner_serialPortPath_2 -> {
                netDiffUartConfig.port = spwSerialPort.list[position].toString()
                netDiffUartConfig.portIndex = position
            }
            R.id.spinner_serialPortPath_3 -> {
                flatDriverUartConfig.port = spwSerialPort.list[position].toString()
                flatDriverUartConfig.portIndex = position
            }
            R.id.spinner_baud_rate_1 -> {
                positionPateUartConfig.baudRate = spwSerialPort.list[position].toString().toInt()
                positionPateUartConfig.bauRateIndex = position
            }
            R.id.spinner_baud_rate_2 -> {
                netDiffUartConfig.baudRate = spwSerialPort.list[position].toString().toInt()
                netDiffUartConfig.bauRateIndex = position
            }
            R.id.spinner_baud_rate_3 -> {
                flatDriverUartConfig.baudRate = spwSerialPort.list[position].toString().toInt()
                flatDriverUartConfig.bauRateIndex = position
            }
        }
    }

    /**
     * 给textview添加图标
     */
    private fun setTextImage(resId: Int, tv: TextView) {
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
        // the drawable's minimum size; the icon goes to the right of the text.
        val drawable = getDrawable(resId)
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv.setCompoundDrawables(null, null, drawable, null)
        }
    }

    override fun onConnectStart() {
        // Changes only the label; the selected flag stays as it was until success or failure is
        // reported.
        tv_connect_or_disconnect.text = getString(R.string.start_connect)
    }

    // Incoming raw data is ignored on this screen.
    override fun onNotifyData(p: String, byteArray: ByteArray) {
    }

    override fun onConnectSuccess() {
        // A successful connection also turns on autoConnect and saves the config at once, before
        // the activity is destroyed.
        UartConnection._bConnected = true
        val deviceConfig = ConfigKeeper.Inst().deviceConfig
        deviceConfig.autoConnect = true
        ConfigKeeper.Inst().saveDeviceConfig()
        tv_connect_or_disconnect.text = getString(R.string.serial_port_disconnect)
        tv_connect_or_disconnect.isSelected = true
    }

    override fun onConnectFail(fail: String) {
        // On failure the info panels are emptied, but the three state labels keep their last text.
        UartConnection._bConnected = false
        tv_connect_or_disconnect.text = getString(R.string.serial_port_connect)
        tv_connect_or_disconnect.isSelected = false
        controllerStateList.clear()
        graderStateList.clear()
        setDeviceStateText(controllerStateList, graderStateList)
    }

    override fun onDisconnect() {
        tv_connect_or_disconnect.isSelected = false
        tv_connect_or_disconnect.text = getString(R.string.serial_port_connect)
        controllerStateList.clear()
        graderStateList.clear()
        setDeviceStateText(controllerStateList, graderStateList)
        // Unlike onConnectFail, a disconnect also blanks the controller, network and grader state
        // labels.
        tv_controller_state.text = ""
        tv_network_state.text = ""
        tv_grader_state.text = ""
    }

    // Joins entries with no separator because each detail entry carries its own "\n\t" prefix,
    // e.g. ["Info", "\n\tModel\n\t\tX"] becomes "Info\n\tModel\n\t\tX"; an empty list blanks the
    // panel.
    private fun setDeviceStateText(controllerState: List<String>, graderState: List<String>) {
        if (!controllerState.isEmpty()) {
            var str = ""
            for (i in controllerState.indices) {
                str += controllerState[i]
            }
            tv_controller_info.text = str
        } else {
            tv_controller_info.text = ""
        }
        if (!graderState.isEmpty()) {
            var str = ""
            for (i in graderState.indices) {
                str += graderState[i]
            }
            tv_grader_info.text = str
        } else {
            tv_grader_info.text = ""
        }
    }

    override fun refreshUi(bp: ParseDataBean?, header: String?, type: String?) {
        // A type holding "VERSION" or Cmds.FACTORY triggers the same rebuild; a type matching both
        // rebuilds twice.
        if (type!!.contains("VERSION")) {
            setDeviceInfo(bp)
        }
        if (type.contains(Cmds.FACTORY)) {
            setDeviceInfo(bp)
        }
    }

    override fun toolBarTitle(): String {
        return getString(R.string.device_terminal_settings)
    }

    override fun onScanDevice(bleDevice: BleDevice?) {
    }

    // Builds both lists from scratch on every call; a null bean leaves the panels and labels
    // untouched.
    private fun setDeviceInfo(bp: ParseDataBean?) {
        if (bp != null) {
            controllerStateList = ArrayList()
            graderStateList = ArrayList()
            if (!TextUtils.isEmpty(bp.positionPlateVersion.mechanicalModel)) {
                // When a controller model is known, two fixed read commands are sent through
                // DataManager.
                DataManager.writeCmd("\$VALLEDOR", "rRTKBOARDSOURCE")
                DataManager.writeCmd("\$VALLEDOR", "rRTKBOARDBAUDRATE")
                tv_controller_state.text = getString(R.string.controller_connect_success)
                controllerStateList.add(getString(R.string.controller_device_info))
                // Each detail line starts with "\n\t" and puts the value after "\n\t\t", so the
                // label and its value sit on separate indented lines.
                controllerStateList.add("\n\t" + getString(R.string.machine_model) + "\n\t\t" + bp.positionPlateVersion.mechanicalModel)
            } else {
                tv_controller_state.text = getString(R.string.controller_no_connect)
            }
            if (!TextUtils.isEmpty(bp.positionPlateVersion.deviceSerialNumber)) {
                controllerStateList.add("\n\t" + getString(R.string.equipment_serial_number) + "\n\t\t" + bp.positionPlateVersion.deviceSerialNumber)
            }
            if (!TextUtils.isEmpty(bp.positionPlateVersion.softwareVersion)) {
                controllerStateList.add("\n\t" + getString(R.string.software_version) + "\n\t\t" + bp.positionPlateVersion.softwareVersion)
            }
            if (!TextUtils.isEmpty(bp.positionPlateVersion.activationDate)) {
                controllerStateList.add("\n\t" + getString(R.string.activation_date) + "\n\t\t" + bp.positionPlateVersion.getActivationDate(getContext()))
            }

            val rtk = bp.rtk
            // The network label reads connected only when the RTK mode equals 2 and the stored
            // cfType is "CF_TYPE_NET"; any other case reads not connected.
            if (rtk.getMode() == 2) {
                val deviceConfig = ConfigKeeper.Inst().deviceConfig
                if (deviceConfig.cfType.equals("CF_TYPE_NET")) {
                    tv_network_state.text = getString(R.string.network_differential_connection_successful)
                } else {
                    tv_network_state.text = getString(R.string.network_differential_no_connection)
                }
            } else {
                tv_network_state.text = getString(R.string.network_differential_no_connection)
            }

            // The grader header line is added only with a model, but the version and date lines
            // below are still added without one.
            if (!TextUtils.isEmpty(bp.driverInfo.driverMechanicalModel)) {
                tv_grader_state.text = getString(R.string.flat_drive_connection_successful)
                graderStateList.add(getString(R.string.level_drive_info))
                graderStateList.add("\n\t" + getString(R.string.machine_model) + "\n\t\t" + bp.driverInfo.driverMechanicalModel)
            } else {
                tv_grader_state.text = getString(R.string.flat_drive_no_connection)
            }
            if (!TextUtils.isEmpty(bp.driverInfo.driverSoftwareVersion)) {
                graderStateList.add("\n\t" + getString(R.string.software_version) + "\n\t\t" + bp.driverInfo.driverSoftwareVersion)
            }

            if (!TextUtils.isEmpty(bp.driverInfo.driverActivationDate)) {
                graderStateList.add("\n\t" + getString(R.string.activation_date) + "\n\t\t" + bp.driverInfo.getDriverActivationDate(getContext()))
            }
            // With neither a controller model nor a driver UID, both lists are emptied, so the
            // panels end up blank even if version or date fields were filled.
            if (TextUtils.isEmpty(bp.positionPlateVersion.mechanicalModel)) {
                if (TextUtils.isEmpty(bp.driverInfo.driverUID)) {
                    controllerStateList.clear()
                    graderStateList.clear()
                }
            }
            setDeviceStateText(controllerStateList, graderStateList)
        }
    }
}
