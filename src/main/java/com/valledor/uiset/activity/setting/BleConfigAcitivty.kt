/*
 * Lets the user choose and keep the BLE settings in the shared device config. These are a device
 * type from a fixed list, a scanned device's name and MAC, and, when the position-plate link is
 * up, a GATT service with its write and notify characteristics. init loads the BLEConfig, builds
 * the type and device popups, and registers a scan callback that adds found devices to the list
 * the device popup shows. The write and notify rows are shown, and their popups built, only after
 * a service is picked. Each choice goes into the BLEConfig, UUIDs also into BleHelper, and
 * onDestroy saves the config.
 */
package com.valledor.uiset.activity.setting

import android.bluetooth.BluetoothGattCharacteristic
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.valledor.config.ConfigKeeper
import com.valledor.config.DeviceConfig
import com.valledor.jblelib.ble.BleHelper
import com.valledor.jblelib.ble.bleoperation.BleConnect
import com.valledor.jblelib.ble.data.BleDevice
import com.valledor.protocol.ConnectHelper
import com.valledor.protocol.connectmode.UartType
import com.valledor.uiset.R
import com.valledor.uiset.adapter.DevicePopOptionsAdapter
import com.valledor.uiset.adapter.PopOptionsAdapter
import com.valledor.uiwidgets.BaseActivity
import com.valledor.uiwidgets.view.RtkPopupWindow
import com.valledor.util.Constants
import com.valledor.jblelib.ble.callback.BleStatusCallBackImpl
import kotlinx.android.synthetic.main.activity_ble_config.*
import java.util.UUID

class BleConfigAcitivty :BaseActivity() {
    private lateinit var  devicePopupWindow:RtkPopupWindow
    private lateinit var  devicePopOptionsAdapter:DevicePopOptionsAdapter
    /**
     * The scan callback adds devices to this list and then notifies the device adapter built from
     * it, and the device click handler reads the same list by position.
     */
    private lateinit var devices:ArrayList<BleDevice>
    private lateinit var deviceTypePopupWindow:RtkPopupWindow
    private lateinit var  deviceTypePopOptionsAdapter:PopOptionsAdapter
    /**
     * These four stay null until initServicePopup, or a later service pick, builds them from the
     * live GATT.
     */
    private var deviceServiceUUIDPopupWindow:RtkPopupWindow? = null
    private var deviceServiceUUIDOptionsAdapter:PopOptionsAdapter? = null
    private var deviceServiceWritePopupWindow:RtkPopupWindow?=null
    private var deviceServiceNotifyPopupWindow:RtkPopupWindow?=null
    private var bleConfig:DeviceConfig.BLEConfig? = null
    override fun layout(): Int =R.layout.activity_ble_config

    override fun init() {
        tv_title.text = getString(R.string.ble_config)
        iv_left.setImageResource(R.mipmap.back)
        // Every selection changes this object in place, and it is saved only in onDestroy.
        bleConfig = ConfigKeeper.Inst().getDeviceConfig().getBleConfig()
        setBtnText()
        initDevciePopup()
        initDeviceTypePop()
        BleHelper.addBleCallback(bleStatusCallBackImpl)
        // The GATT services are read once, here, so the service popup reflects what the connection
        // exposes when the screen opens.
        if(ConnectHelper.isConnect(UartType.PositionPlate)) {
            initServicePopup()
        }
    }

    private fun setBtnText() {
        if(bleConfig?.deviceType != null){
            item_device_type.setText(bleConfig!!.deviceType)
        }
        // The device label joins name and MAC with a dash, so a name X and MAC Y show as X-Y;
        // nothing is shown unless both are set.
        if(bleConfig?.deviceName != null && bleConfig?.deviceMac != null){
            item_device_name.setText(bleConfig!!.deviceName+"-"+bleConfig!!.deviceMac)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun setListener() {
        iv_left.setOnClickListener(onClickListener)
        item_device_type.setOnClickListener(onClickListener)
        item_device_name.setOnClickListener(onClickListener)
        item_device_service.setOnClickListener(onClickListener)
        item_device_write.setOnClickListener(onClickListener)
        item_device_notify.setOnClickListener(onClickListener)
        // The scan started by a click on the device row is stopped whenever this popup closes, so
        // scanning runs only while the list is open.
        devicePopupWindow.setOnDismissListener {
            BleHelper.stopScan()
        }
        devicePopOptionsAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            devicePopupWindow.dismiss()
            item_device_name.setText(devices[i].name+"-"+devices[i].mac)
            bleConfig?.setDeviceName(devices[i].name)
            bleConfig?.setDeviceMac(devices[i].mac)
        }
        deviceTypePopOptionsAdapter.setOnItemClickListener { adapter, view, i ->
            deviceTypePopupWindow.dismiss()
            // The same index i gives both the stored type text and the stored type index, so the
            // two always agree with Constants.device_type.
            item_device_type.setText(Constants.device_type[i])
            bleConfig?.setDeviceType(Constants.device_type[i])
            bleConfig?.setDeviceTypeIndex(i)
        }
    }
    /**
     * Duplicate results are dropped via contains, which relies on BleDevice equality, so repeated
     * advertisements of one device add one row.
     */
    private var bleStatusCallBackImpl:BleStatusCallBackImpl =object:BleStatusCallBackImpl(){
        override fun onScanRequest(bleDevice: BleDevice) {
            super.onScanRequest(bleDevice)
            if (!devices.contains(bleDevice)) {
                devices.add(bleDevice);
                devicePopOptionsAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun initDeviceTypePop(){
        deviceTypePopOptionsAdapter = PopOptionsAdapter(R.layout.item_options,Constants.device_type,activity)
        deviceTypePopupWindow = RtkPopupWindow(activity)
        deviceTypePopupWindow.setContentView(View.inflate(activity, R.layout.pop_recycleview, null))
        deviceTypePopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = (LinearLayoutManager(activity))

        deviceTypePopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = (deviceTypePopOptionsAdapter)
    }
    private fun initDevciePopup() {
        devices = ArrayList()
        devicePopupWindow = RtkPopupWindow(activity)
        devicePopOptionsAdapter = DevicePopOptionsAdapter(R.layout.item_ble_device,devices,activity)
        devicePopupWindow.setContentView(View.inflate(activity, R.layout.pop_recycleview, null))
        devicePopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = (LinearLayoutManager(activity))
        devicePopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = (devicePopOptionsAdapter)

    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun initServicePopup(){
        val gatt = BleConnect.getGatt()
        // With no GATT the method returns before showing the service row or building its popup.
        var deviceServiceUUIDList = gatt?.services ?: return
        item_device_service.visibility = View.VISIBLE
        val uuids = ArrayList<String>()
        for(acrService in deviceServiceUUIDList){
            uuids.add(acrService.uuid.toString())
        }
        deviceServiceUUIDOptionsAdapter = PopOptionsAdapter(R.layout.item_options ,uuids, activity)
        deviceServiceUUIDPopupWindow = RtkPopupWindow(activity)
        deviceServiceUUIDPopupWindow!!.contentView = View.inflate(activity, R.layout.pop_recycleview, null)
        deviceServiceUUIDPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(activity)
        deviceServiceUUIDPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = deviceServiceUUIDOptionsAdapter

        deviceServiceUUIDOptionsAdapter!!.setOnItemClickListener{_,_, i ->
            deviceServiceUUIDPopupWindow!!.dismiss()
            item_device_service.setText(uuids[i])
            bleConfig?.setBLE_serviceUUID(uuids[i])
            // BleHelper is given the value read back from bleConfig, right after it is set there.
            BleHelper.setServiceUUID1(bleConfig!!.getBLE_serviceUUID())

            // If the GATT is gone or no longer exposes the chosen service, the characteristic
            // popups are left as they were.
            var deviceServiceList=BleConnect.getGatt()?.getService(UUID.fromString(bleConfig!!.getBLE_serviceUUID()))
            val cList = deviceServiceList?.getCharacteristics() ?: return@setOnItemClickListener

            // Both characteristic popups are rebuilt on every service pick and replace the
            // previous ones.
            deviceServiceWritePopupWindow=initCharetPopup(1, cList)
            deviceServiceNotifyPopupWindow= initCharetPopup(2, cList)
        }
    }
    // type 1 selects the write characteristic, type 2 the notify characteristic
    private fun initCharetPopup(type:Int,cList: List<BluetoothGattCharacteristic>):RtkPopupWindow?{
        // The row is made visible before the list is examined, so it shows even when no
        // characteristic is auto-selected.
        if (type == 1) {
            item_device_write.visibility = View.VISIBLE
        }
        if (type == 2) {
            item_device_notify.visibility = View.VISIBLE
        }
        if(cList ==null) {
            return null
        }
        for (bluetoothGattCharacteristic in cList) {
            // The property mask must equal PROPERTY_WRITE exactly: a characteristic with
            // READ|WRITE (0x02|0x08 = 0x0A) is not 0x08 and is skipped here, though it still
            // appears in the popup below.
            if(type == 1 && bluetoothGattCharacteristic.properties == BluetoothGattCharacteristic.PROPERTY_WRITE){
                item_device_write.setText(bluetoothGattCharacteristic.uuid.toString());
                BleHelper.setWriteUUID1(bluetoothGattCharacteristic.uuid.toString())
                bleConfig?.setBLE_writeUUID(bluetoothGattCharacteristic.uuid.toString())
                // Only the first exact match is applied; with no match the label, BleHelper and
                // bleConfig keep their earlier values.
                break;
            }else if( type == 2 && bluetoothGattCharacteristic.properties == BluetoothGattCharacteristic.PROPERTY_NOTIFY){
                item_device_notify.setText(bluetoothGattCharacteristic.uuid.toString());
                bleConfig?.setBLE_notifyUUID(bluetoothGattCharacteristic.uuid.toString())
                BleHelper.setNotifyUUID1(bluetoothGattCharacteristic.uuid.toString())
                break;
            }
        }

        // The popup lists every characteristic of the service in GATT order, whatever its
        // properties, so the user can override the automatic choice.
        val uuids = ArrayList<String>()
        for(acrService in cList){
            uuids.add(acrService.uuid.toString())
        }
        val adapter = PopOptionsAdapter(R.layout.item_options, uuids, activity)
        val pWindow = RtkPopupWindow(activity)
        pWindow.contentView = View.inflate(activity, R.layout.pop_recycleview, null)
        pWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(activity)
        pWindow.contentView.findViewById<RecyclerView>(R.id.recycleView).adapter = adapter
        // Any type other than 1 is handled as notify in this handler.
        adapter.setOnItemClickListener{_,_, i ->
            pWindow.dismiss()
            if (type == 1) {
                item_device_write.setText(uuids[i])
                BleHelper.setWriteUUID1(uuids[i])
                bleConfig?.setBLE_writeUUID(uuids[i])
            } else {
                bleConfig?.setBLE_notifyUUID(uuids[i])
                item_device_notify.setText(uuids[i])
                BleHelper.setNotifyUUID1(uuids[i])
            }
        }
        return pWindow
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val onClickListener = View.OnClickListener {v->
        when (v.id) {
            R.id.iv_left -> {
                finish()
            }
            R.id.item_device_type ->{
                deviceTypePopupWindow.showAsDropDown(item_device_type)
            }
            R.id.item_device_name->{
                // A new scan starts on each click, but the devices list is never cleared, so
                // devices found earlier stay listed.
                BleHelper.startScan()
                devicePopupWindow.showAsDropDown(item_device_name)
            }
            R.id.item_device_service->{
                // The service, write and notify popups are used with !!, so these branches assume
                // the popups were already built.
                deviceServiceUUIDPopupWindow!!.showAsDropDown(item_device_service)
            }
            R.id.item_device_write->{
                deviceServiceWritePopupWindow!!.showAsDropDown(v)
            }
            R.id.item_device_notify->{
                deviceServiceNotifyPopupWindow!!.showAsDropDown(v)
            }
            else -> {
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops scan results from reaching this screen's list and adapter
        // once it is gone.
        BleHelper.removeBleCallback(bleStatusCallBackImpl)
        BleHelper.stopScan()
        // This is the one place the edited BLEConfig is persisted, so choices made on this screen
        // are kept only when it is destroyed.
        ConfigKeeper.Inst().saveDeviceConfig()
    }
}
