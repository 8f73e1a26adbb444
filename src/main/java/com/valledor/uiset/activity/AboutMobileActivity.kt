/*
 * Shows this device's identity and version details, and checks for, downloads and starts three
 * kinds of upgrade: the app APK, the position plate board and the driver box board. Each resume
 * starts one background thread that runs the three checks in turn. Each check posts a result map
 * to the main-thread handler, which stores it in upgradeConfig, saves it under a per-type key and
 * shows or hides that row's badge and clickability. Tapping an enabled row loads the saved entry
 * into the dialog and sets path and storePath. The dialog's button then downloads on another
 * thread, reports progress through the same handler, and finally installs the APK or opens the
 * firmware update screen.
 */
package com.valledor.uiset.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valledor.config.ConfigKeeper
import com.valledor.config.bean.UpgradeConfig
import com.valledor.data.LocalDataManager
import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.setting.FirmwareUpdateActivity
import com.valledor.uiset.adapter.SystemSettingAdapter
import com.valledor.uiwidgets.view.AutoAdaptiveSizeEditText
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView
import com.valledor.util.AppSetting
import com.valledor.util.AppUpgrade
import com.valledor.util.AppVersionUtils
import com.valledor.util.FileUtil
import com.valledor.util.FirmwareUpgrade
import com.valledor.util.HttpUtil
import com.valledor.util.NavigationBarUtil

import java.lang.ref.WeakReference

/**
 * 关于本机：显示设备与版本信息，检查并下载APK、位置板、驾驶盒的升级包
 */

class AboutMobileActivity : BaseActivity() {
    /**
     * Codes 100 to 103 are the what values the handler dispatches on; the upgrade type codes also
     * arrive as the type entry of check results and are stored in TYPE.
     */
    companion object {
        const val CHECK_RESULT        = 100
        const val DOWNLOAD_PROGRESS   = 101
        const val DOWNLOAD_COMPLETE   = 102
        const val DOWNLOAD_FAILED     = 103

        /**
         * The download thread tests TYPE against 0 to choose APK install over the firmware update
         * screen; the keys upgrade_apk, upgrade_position and upgrade_driver follow these three
         * codes.
         */
        const val UPGRADE_TYPE_APK      = 0
        const val UPGRADE_TYPE_POSITION = 1 //位置板的控制板
        const val UPGRADE_TYPE_DRIVER   = 3 //驾驶盒APK的板

        /**
         * Whole-number download percentage written from the download thread (0.374 becomes 37) and
         * reset to 0 after a successful download; it lives in the companion, so all instances
         * share it.
         */
        var cur_process : Int = 0
        /**
         * Read from the settings adapter when the companion is first used; onPause writes slot 3
         * and pushes the array back.
         */
        internal var newIconShow: BooleanArray = SystemSettingAdapter.getShowNewInfo()
    }

    override fun layout(): Int {
        return R.layout.ac_abort_mobile
    }

    private var mContext: Context? = null

    override fun toolBarTitle(): String {
        return getString(R.string.about_this_device)
    }

    /**
     * Parsed data pushed to this screen is ignored; the version fields are read straight from
     * ParseDataBean in init and onResume.
     */
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {

    }

    /**
     * Both are created in prepareUpgradeDialog, so that must run before showUpgradeDialog or any
     * handler branch touches them; reading a lateinit earlier throws.
     */
    private lateinit var popupLayout : View
    private lateinit var dialog : AlertDialog

    /**
     * Upgrade type of the dialog now shown; set by a row click or by onActivityResult and read by
     * the download thread after a successful download.
     */
    var TYPE : Int=0

    /**
     * Before a download, path is the remote URL and storePath the target folder, both copied from
     * the saved config by showUpgradeDialog; after success path holds the local file path.
     */
    lateinit var path : String
    lateinit var storePath : String

    /**
     * Builds the dialog first, then starts with every badge hidden and every row disabled until a
     * CHECK_RESULT enables it, and fills serial number, mechanical model, app version and
     * activation date.
     */
    override fun init() {
        prepareUpgradeDialog()
        mContext = this
        val igDriver = findViewById<TextView>(R.id.ig_driver)
        igDriver.setVisibility(View.INVISIBLE)
        val igController = findViewById<TextView>(R.id.ig_controller)
        igController.setVisibility(View.INVISIBLE)
        val igApk = findViewById<TextView>(R.id.ig_apk)
        igApk.setVisibility(View.INVISIBLE)
        val llApk = findViewById<LinearLayout>(R.id.ll_apk)
        llApk.setEnabled(false)
        val llController = findViewById<LinearLayout>(R.id.ll_controller)
        llController.setEnabled(false)
        val llDriver = findViewById<LinearLayout>(R.id.ll_driver)
        llDriver.setEnabled(false)
        val txtSn = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_sn)
        val parseDataBean = ParseDataBean.getInstance()
        val positionPlateVersion = parseDataBean.getPositionPlateVersion()
        txtSn.setText(positionPlateVersion.getDeviceSerialNumber())
        val txtYjbb = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_yjbb)
        val parseDataBean1 = ParseDataBean.getInstance()
        val positionPlateVersion1 = parseDataBean1.getPositionPlateVersion()
        txtYjbb.setText(positionPlateVersion1.getMechanicalModel())
        val editUpgradeUrl = findViewById<AutoAdaptiveSizeEditText>(R.id.edit_upgrade_url)
        editUpgradeUrl.setText(check_APP_Upgrade_URL)
        val changeUpgradeurl = findViewById<Button>(R.id.change_upgradeurl)
        // The new URL goes into the field and the box is locked; it takes effect at the next
        // check, which onResume starts.
        changeUpgradeurl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val editUpgradeUrl1 =
                    findViewById<View>(R.id.edit_upgrade_url) as AutoAdaptiveSizeEditText
                this@AboutMobileActivity.check_APP_Upgrade_URL =
                    editUpgradeUrl1.getText().toString()
                val editUpgradeUrl2 =
                    findViewById<View>(R.id.edit_upgrade_url) as AutoAdaptiveSizeEditText
                editUpgradeUrl2.setEnabled(false)
            }
        })
        val ivLeft = findViewById<ImageView>(R.id.iv_left)
        ivLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        val txtSoftv = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_softv)
        // Version name and code joined by a dash, for example 2.1.0-35.
        txtSoftv.setText(String.format("%s-%s", AppVersionUtils.getVerName(this), AppVersionUtils.getVersionCode(this)))
        val txtJhrq = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_jhrq)
        val parseDataBean2 = ParseDataBean.getInstance()
        txtJhrq.setText(parseDataBean2.getPositionPlateVersion().getActivationDate(this))
    }

    /**
     * Loads the saved UpgradeConfig for the type, fills the dialog's name and size, copies URL and
     * store folder into path and storePath, and resets the button text so an old progress or error
     * label does not remain.
     */
    private fun showUpgradeDialog(i: Int) {
        // Starts from the APK entry, so a type other than the three codes shows APK data.
        var result : UpgradeConfig = LocalDataManager.getInstance().get(UpgradeConfig::class.java,
            "upgrade_apk" ) as UpgradeConfig
        when( i ){
            UPGRADE_TYPE_APK ->{
                result = LocalDataManager.getInstance().get(UpgradeConfig::class.java,
                    "upgrade_apk" ) as UpgradeConfig
                val tvIconTxt = (popupLayout.findViewById(R.id.tv_icon_txt) as TextView)
                tvIconTxt.setText("apk")
            }
            UPGRADE_TYPE_POSITION ->{
                result = LocalDataManager.getInstance().get(UpgradeConfig::class.java,
                    "upgrade_position" ) as UpgradeConfig
                val tvIconTxt = (popupLayout.findViewById(R.id.tv_icon_txt) as TextView)
                tvIconTxt.setText("zip")
            }
            UPGRADE_TYPE_DRIVER ->{
                result = LocalDataManager.getInstance().get(UpgradeConfig::class.java,
                    "upgrade_driver" ) as UpgradeConfig
                val tvIconTxt = (popupLayout.findViewById(R.id.tv_icon_txt) as TextView)
                tvIconTxt.setText("zip")
            }
        }

        // Must be set before the download button is pressed, because the download thread reads
        // these fields rather than the dialog.
        storePath = result.getStorePath()
        path = result.getDownloadPath()
        (popupLayout.findViewById(R.id.tv_name) as TextView).setText(result.getName())
        (popupLayout.findViewById(R.id.tv_size) as TextView).setText(FileUtil.getNetFileSizeDescription(result.getSize()))
        val downloadInstall: Button = popupLayout.findViewById(R.id.btn_download_install) as Button
        downloadInstall.setText(getString(R.string.download_install))

        // The navigation bar helper calls bracket show(): one before it and two after.
        NavigationBarUtil.focusNotAle(dialog.getWindow()!!)
        dialog.show()
        NavigationBarUtil.hideNavigationBar(dialog.getWindow()!!)
        NavigationBarUtil.clearFocusNotAle(dialog.getWindow()!!)
    }

    /**
     * 准备升级提示页面，但是呢，现在这个页面还不能显示。
     */
    fun prepareUpgradeDialog(){
        // Inflated once; the same view and dialog serve all three upgrade types.
        popupLayout = View.inflate(this, R.layout.dialog_upgrade, null) as LinearLayout
        dialog = AlertDialog.Builder(this).create()

        // The button and dialog are locked before the thread starts, so a second tap or a dismiss
        // cannot start another download.
        popupLayout.findViewById<Button>(R.id.btn_download_install).setOnClickListener {
            popupLayout.findViewById<Button>(R.id.btn_download_install).setEnabled(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            // The download call blocks, so it runs on its own thread and reports progress and
            // outcome through mHandler.
            Thread(Runnable {
                val res = HttpUtil.DownloadFile(path, storePath,
                    object : HttpUtil.DownloadCallback {
                        // progressPercent is a fraction: 0.374 is sent as 37.4, shown by the
                        // handler as 37% and stored as 37 in cur_process.
                        override fun onProgress(progressPercent: Float) {
                            val msg = Message()
                            msg.what = DOWNLOAD_PROGRESS
                            msg.obj = progressPercent * 100
                            cur_process = (msg.obj as Float).toInt()
                            mHandler.sendMessage(msg)
                        }
                    })

                // Only status 200 counts as success; any other status sends DOWNLOAD_FAILED, which
                // makes the button usable again.
                if( res["status"] as Int == 200 )
                {
                    val msg = Message()
                    msg.what = DOWNLOAD_COMPLETE
                    msg.obj = res["filepath"] as String
                    // The local file path replaces the remote URL, so the install below uses the
                    // downloaded file.
                    path = msg.obj as String

                    mHandler.sendMessage(msg)

                    // The file path is written to the firmware config and saved for every type,
                    // APK included.
                    ConfigKeeper.Inst().getFirmwareUpgradeConfig()
                        .setFilePath(msg.obj as String)

                    ConfigKeeper.Inst().saveFirmwareConfig()

                    // Types 1 and 3 open the firmware update screen with the type as an extra; a
                    // result code of 1 from it reopens this dialog through onActivityResult.
                    if( TYPE == 0 ) AppUpgrade.Inst().InstallAPK(path)
                    else {
                        var intent = Intent(this, FirmwareUpdateActivity::class.java)
                        intent.putExtra("type",TYPE)
                        startActivityForResult(intent, 0)
                    }

                    cur_process = 0
                }
                else	mHandler.sendEmptyMessage(DOWNLOAD_FAILED)

            }).start()
        }
        // Outside a download, back or an outside touch dismisses the dialog; the click handler and
        // DOWNLOAD_PROGRESS turn this off, and complete or failed turn it back on.
        dialog.setView(popupLayout)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
    }

    /**
     * Runs on every resume, so versions and badges are refreshed each time the screen comes back,
     * including from the firmware update screen.
     */
    override fun onResume() {
        super.onResume()

        val txtDriver = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_driver)
        val parseDataBean = ParseDataBean.getInstance()
        val driverInfo = parseDataBean.getDriverInfo()
        txtDriver.setText(driverInfo.getDriverSoftwareVersion())
        val txtController = findViewById<AutoAdaptiveSizeTextView>(R.id.txt_controller)
        val parseDataBean1 = ParseDataBean.getInstance()
        val positionPlateVersion = parseDataBean1.getPositionPlateVersion()
        txtController.setText(positionPlateVersion.getSoftwareVersion())

        // The three checks run one after another on one thread, each posting its own CHECK_RESULT,
        // so the handler gets them in the order APK, position plate, driver box.
        Thread(Runnable{
            val result = AppUpgrade.Inst().CheckUpgrade(check_APP_Upgrade_URL)
            val msg = Message()
            msg.what = CHECK_RESULT
            msg.obj = result
            mHandler.sendMessage(msg)



            var model = ParseDataBean.getInstance().getPositionPlateVersion().getMechanicalModel()
            var version = ParseDataBean.getInstance().getPositionPlateVersion().getSoftwareVersion()
            // FirmwareUpgrade is one shared instance, so init must come right before each
            // CheckUpgrade to set the model and version that check uses.
            FirmwareUpgrade.Inst().init(model,version)
            FirmwareUpgrade.Inst().CheckUpgrade(check_Firmware_Upgrade_URL,
                UPGRADE_TYPE_POSITION).let {
                val msg = Message()
                msg.what = CHECK_RESULT //发送出去说明，检查固件升级已经有结果啦~
                msg.obj = it
                mHandler.sendMessage(msg)
            }


            model = ParseDataBean.getInstance().getDriverInfo().getDriverMechanicalModel()
            version = ParseDataBean.getInstance().getDriverInfo().getDriverSoftwareVersion()
            FirmwareUpgrade.Inst().init(model,version)
            FirmwareUpgrade.Inst().CheckUpgrade(check_Firmware_Upgrade_URL,
                UPGRADE_TYPE_DRIVER).let {
                val msg = Message()
                msg.what = CHECK_RESULT //发送出去说明，检查固件升级已经有结果啦~
                msg.obj = it
                mHandler.sendMessage(msg)
            }
        }).start()
    }

    /**
     * Slot 3 is true when any badge is visible: APK hidden, controller visible and driver hidden
     * gives true.
     */
    override fun onPause() {
        super.onPause()

        val newIconShow: BooleanArray = AboutMobileActivity.newIconShow
        newIconShow[3] = (((findViewById<View>(R.id.ig_apk) as TextView).visibility == View.VISIBLE) || ((findViewById<View>(
            R.id.ig_controller
        ) as TextView).visibility == View.VISIBLE) || ((findViewById<View>(R.id.ig_driver) as TextView).visibility == View.VISIBLE))
        SystemSettingAdapter.setShowNewInfo(newIconShow)
    }

    /**
     * Created during construction, so it is tied to the main thread's looper and handleMessage may
     * update views.
     */
    private var mHandler : Handler = NoLeakHandlerFirmware(this)

    /**
     * Holds the activity only through a weak reference; each branch fetches it before touching
     * views.
     */
    private class NoLeakHandlerFirmware(activity: AboutMobileActivity) : Handler() {
        private var mActivity: WeakReference<AboutMobileActivity>

        init {
            //创建弱引用，避免handler导致的内存泄露
            mActivity = WeakReference<AboutMobileActivity>(activity)
        }


        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                CHECK_RESULT -> {
                    val activity = mActivity.get()

                    /**
                     * 升级信息包括：
                     *  是否需要升级
                     *  升级文件名称
                     *  升级文件大小
                     *  升级文件下载链接
                     * */
                    val upgradeInfoMap = msg.obj as Map<String, Any>
                    // upgrade may be absent or false; either leaves the row disabled and its badge
                    // hidden.
                    val res = upgradeInfoMap["upgrade"]
                    // type must be present and an Int, because the cast is unconditional; it picks
                    // the row, the store folder and the save key.
                    val type = upgradeInfoMap["type"] as Int //对应APK、位置板控制板、驾驶盒板卡等
                    // A missing name, size or url falls back to the text null, 0 or an empty
                    // string, so the saved entry has every field set.
                    val name : String = if(upgradeInfoMap["name"] != null) {
                        upgradeInfoMap["name"] as String
                    }
                    else "null"
                    val size = if(upgradeInfoMap["size"] != null) {
                        upgradeInfoMap["size"] as Long
                    }
                    else 0L
                    val downloadPath = if(upgradeInfoMap["url"] != null) {
                        upgradeInfoMap["url"] as String
                    }
                    else ""

                    // Every result is written into the same upgradeConfig object, with a per-type
                    // store path, before it is saved under that type's key.
                    activity!!.upgradeConfig.setDownloadPath(downloadPath)
                    activity.upgradeConfig.setName(name)
                    activity.upgradeConfig.setSize(size)

                    when (type) {
                        UPGRADE_TYPE_APK -> {
                            activity.upgradeConfig.setStorePath(AppSetting.Inst().getAPKStorePath())
                            if (res != null && res as Boolean) {
                                val igApk = activity.findViewById<TextView>(R.id.ig_apk)
                                igApk.setVisibility(View.VISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_apk)
                                llApk.setEnabled(true)
                            } else {
                                val igApk = activity.findViewById<TextView>(R.id.ig_apk)
                                igApk.setVisibility(View.INVISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_apk)
                                llApk.setEnabled(false)
                            }
                            // Saved even when no upgrade is available, so a later
                            // showUpgradeDialog reads the latest result for this type.
                            LocalDataManager.getInstance().save(
                                "upgrade_apk", activity.upgradeConfig
                            )
                        }
                        UPGRADE_TYPE_POSITION -> {
                            activity.upgradeConfig.setStorePath(AppSetting.Inst().firmwareStorePath)
                            if (res != null && res as Boolean) {
                                val igApk = activity.findViewById<TextView>(R.id.ig_controller)
                                igApk.setVisibility(View.VISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_controller)
                                llApk.setEnabled(true)
                            } else {
                                val igApk = activity.findViewById<TextView>(R.id.ig_controller)
                                igApk.setVisibility(View.INVISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_controller)
                                llApk.setEnabled(false)
                            }
                            LocalDataManager.getInstance().save(
                                "upgrade_position", activity.upgradeConfig
                            )
                        }
                        UPGRADE_TYPE_DRIVER -> {
                            activity.upgradeConfig.setStorePath(AppSetting.Inst().firmwareStorePath)
                            if (res != null && res as Boolean) {
                                val igApk = activity.findViewById<TextView>(R.id.ig_driver)
                                igApk.setVisibility(View.VISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_driver)
                                llApk.setEnabled(true)
                            } else {
                                val igApk = activity.findViewById<TextView>(R.id.ig_driver)
                                igApk.setVisibility(View.INVISIBLE)
                                val llApk = activity.findViewById<LinearLayout>(R.id.ll_driver)
                                llApk.setEnabled(false)
                            }
                            LocalDataManager.getInstance().save(
                                "upgrade_driver", activity.upgradeConfig
                            )
                        }
                    }
                }
                // msg.obj is the Float percentage from onProgress; repeating the lock keeps the
                // dialog non-cancelable for the whole download.
                DOWNLOAD_PROGRESS-> {
                    val progress = msg.obj as Float
                    val activity = mActivity.get()
                    if (activity == null) {
                        throw NullPointerException()
                    }
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setText(
                        activity.getString(R.string.downloading) + String.format(
                            "%.0f%%",
                            progress
                        )
                    )
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setEnabled(false)
                    activity.dialog.setCanceledOnTouchOutside(false)
                    activity.dialog.setCancelable(false)
                }
                // Restores the button and cancelability, then closes the dialog; the install or
                // firmware screen is started by the download thread, not here.
                DOWNLOAD_COMPLETE-> {
                    val file = msg.obj as String
                    val activity = mActivity.get()
                    if(activity == null) throw NullPointerException()
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setText(activity.getString(R.string.download_install_complete))
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setEnabled(true)
                    activity.dialog.setCanceledOnTouchOutside(true)
                    activity.dialog.setCancelable(true)
                    activity.dialog.dismiss()
                }
                // The dialog stays open with an error label and an enabled button, so a retry uses
                // the same path and storePath.
                DOWNLOAD_FAILED-> {
                    val activity = mActivity.get()
                    if(activity == null) throw NullPointerException()
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setText(activity.getString(R.string.download_error))
                    activity.popupLayout.findViewById<Button>(R.id.btn_download_install).setEnabled(true)
                    activity.dialog.setCanceledOnTouchOutside(true)
                    activity.dialog.setCancelable(true)
                }
            }
        }
    }

    /**
     * Only result code 1 reopens the dialog, for the type in the returned extras; requestCode is
     * not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 1) {
            if(data == null) throw NullPointerException()
            val type = data.getExtras().getInt("type");
            TYPE = type
            showUpgradeDialog(type)
        }
    }

    /**
     * Both URLs come from the server API settings during construction; the APK URL can be replaced
     * from the edit box, while the firmware URL stays fixed.
     */
    private var check_APP_Upgrade_URL = AppSetting.Inst().getServerAPIs().getAppUpgrade()
    private var check_Firmware_Upgrade_URL = AppSetting.Inst().getServerAPIs().getFirmwareUpgrade()
    /**
     * Working object filled by each CHECK_RESULT and then saved; showUpgradeDialog reads from
     * LocalDataManager, not from this field.
     */
    val upgradeConfig = UpgradeConfig()

    /**
     * A row can be clicked only after a CHECK_RESULT has enabled it; the click stores the type in
     * TYPE before opening the dialog.
     */
    override fun setListener() {
        findViewById<LinearLayout>(R.id.ll_apk).setOnClickListener { TYPE = UPGRADE_TYPE_APK; showUpgradeDialog(TYPE) }
        findViewById<LinearLayout>(R.id.ll_controller).setOnClickListener { TYPE = UPGRADE_TYPE_POSITION; showUpgradeDialog(TYPE) }
        findViewById<LinearLayout>(R.id.ll_driver).setOnClickListener { TYPE = UPGRADE_TYPE_DRIVER; showUpgradeDialog(TYPE) }
    }
}
