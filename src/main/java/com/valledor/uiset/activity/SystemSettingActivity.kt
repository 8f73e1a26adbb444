/*
 * Presents the system settings screen as a four-column grid of eight menu labels and sends each
 * tap to another screen or action. init fills settingMenu and builds systemSettingAdapter, and
 * setListener then attaches the item click handler. Because the adapter is lateinit, setListener
 * must run after init or it throws UninitializedPropertyAccessException. A tap is matched to its
 * action by the label text at the tapped position. The three calibration entries first pass
 * through a password dialog built by checkPwdAndGo. The class is open and its menu list and
 * helpers are protected, so subclasses can reuse them.
 */
package com.valledor.uiset.activity

import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.valledor.data.ABLinePointHistoryService
import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.diff.DiffSignalSourceActivity
import com.valledor.uiset.adapter.SystemSettingAdapter
import com.valledor.uiwidgets.ToastUtils

open class SystemSettingActivity : BaseActivity() {
    protected var settingMenu: ArrayList<String> = ArrayList<String>()
    protected lateinit var systemSettingAdapter : SystemSettingAdapter
    override fun layout(): Int = R.layout.activity_system_setting

    override fun init() {
        settingMenu.add(getString(R.string.radio))
        settingMenu.add(getString(R.string.agricultural_tools))
        settingMenu.add(getString(R.string.signal_resource))
        settingMenu.add(getString(R.string.clear_history))
        settingMenu.add(getString(R.string.about_this_device))
        settingMenu.add(getString(R.string.factory_calibration))
        settingMenu.add(getString(R.string.control_parameter_calibration))
        settingMenu.add(getString(R.string.ins_calibration))
        // The adapter receives the same list object, so entries added to settingMenu later appear
        // in the grid once the adapter is refreshed.
        systemSettingAdapter = SystemSettingAdapter(R.layout.item_system_setting,settingMenu,activity)
        val gridLayoutManager = GridLayoutManager(activity,4)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = systemSettingAdapter
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { finish() }
        // The action is chosen by comparing label text rather than position, so reordering or
        // trimming settingMenu keeps each label tied to its action. For example, position 3 in the
        // default order holds clear_history and leads to clearABLinePointHistory. A label that
        // matches no branch does nothing.
        systemSettingAdapter.setOnItemClickListener { adapter, view, position ->
            val menuText = settingMenu[position]
            if(menuText == getString(R.string.about_this_device)){
                startActivity(Intent(activity ,AboutMobileActivity::class.java))
            }else if(menuText == getString(R.string.radio)){
                startActivity(Intent(activity , DiffSignalSourceActivity::class.java))
            }else if(menuText == getString(R.string.agricultural_tools)){
                startActivity(Intent(activity , NjNjActivity::class.java))
            }else if(menuText == getString(R.string.clear_history)){
                clearABLinePointHistory()
            }else if(menuText ==  getString(R.string.factory_calibration)){
                checkPwdAndGo(1)
            }else if(menuText == getString(R.string.control_parameter_calibration)){
                checkPwdAndGo(2)
            }else if(menuText == getString(R.string.ins_calibration)){
                checkPwdAndGo(3)
            }else if(menuText == getString(R.string.signal_resource)){
                startActivity(Intent(activity , TerminalSettingActivity::class.java))
            }
        }
    }

    /**
     * This screen does not react to parsed device data, so the override is empty.
     */
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {

    }
    override fun toolBarTitle(): String =  getString(R.string.system_setting)

    /**
     * Cancel has a null listener, so it only dismisses the dialog. OK deletes every stored AB line
     * point through a fresh service instance and then shows a success toast.
     */
    protected fun clearABLinePointHistory() {
        AlertDialog.Builder(this).setMessage(getString(R.string.is_clear_history))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.ok), object : DialogInterface.OnClickListener{
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        ABLinePointHistoryService.getNewInstance().delAllPoint()
                        ToastUtils.showToast(this@SystemSettingActivity, getString(R.string.clear_history_success))
                    }
                })
                .show()
    }

    /**
     * type selects the target screen: 1 opens SensorActivity, 2 opens ParameterDebugActivity and 3
     * opens NewInsCalibration2Activity. Each entry is compared with a fixed string for that type.
     * With any other type, confirm does nothing.
     */
    protected  fun checkPwdAndGo(type:Int){
        // The dialog gets no builder buttons; the inflated layout's own cancel and confirm text
        // views handle the clicks.
        val dialog = AlertDialog.Builder(this).create()
        val contentView = View.inflate(this, R.layout.dialog_inputpwd, null)
        contentView.findViewById<TextView>(com.valledor.uiset.R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        contentView.findViewById<TextView>(com.valledor.uiset.R.id.tv_confirm).setOnClickListener {
            when(type){
                1 ->{
                    // The field is read at click time, so the current input is checked. On a
                    // mismatch only a toast appears and the dialog stays open for another try.
                    val edt_content = contentView.findViewById<EditText>(com.valledor.uiset.R.id.edt_content)
                    if (edt_content.text.toString() == "bhdh2019"){
                        dialog.dismiss()
                        startActivity(Intent(activity , SensorActivity::class.java))
                    }else{
                        ToastUtils.showToast(this@SystemSettingActivity , getString(R.string.password_is_incorrect))
                    }
                }
                2 ->{
                    val edt_content = contentView.findViewById<EditText>(com.valledor.uiset.R.id.edt_content)
                    if (edt_content.text.toString() == "bhdh2019"){
                        dialog.dismiss()
                        startActivity(Intent(activity , ParameterDebugActivity::class.java))
                    }else{
                        ToastUtils.showToast(this@SystemSettingActivity , getString(R.string.password_is_incorrect))
                    }
                }
                3 ->{
                    val edt_content = contentView.findViewById<EditText>(com.valledor.uiset.R.id.edt_content)
                    if (edt_content.text.toString() == "bhdh"){
                        dialog.dismiss()
                        startActivity(Intent(activity , NewInsCalibration2Activity::class.java))
                    }else{
                        ToastUtils.showToast(this@SystemSettingActivity , getString(R.string.password_is_incorrect))
                    }
                }
            }
        }
        // The custom view must be attached before show() so the dialog is displayed with this
        // content.
        dialog.setView(contentView)
        dialog.show()
    }
}
