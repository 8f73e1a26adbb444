/*
 * Shows the system settings screen as a four-column grid of six entries, each with an icon, and
 * opens a settings screen for the entry that is tapped. init fills the inherited settingMenu and
 * builds systemSettingAdapter, onResume attaches that adapter to the RecyclerView, and setListener
 * sets up the back button and item taps on the same adapter. Because setListener uses the adapter,
 * the adapter has to exist before setListener is called. Every exit goes through finish, so the
 * caller always receives RESULT_OK with an empty Intent.
 */
package com.valledor.landleveler.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valledor.landleveler.R
import com.valledor.landleveler.adapter.PdSystemSettingAdapter
import com.valledor.uiset.activity.AboutMobileActivity
import com.valledor.uiset.activity.NjNjActivity
import com.valledor.uiset.activity.ShakeProofActivity
import com.valledor.uiset.activity.TerminalSettingActivity
import com.valledor.uiset.activity.diff.DiffSignalSourceActivity
import com.valledor.uiset.activity.listener.TransferStationIml
import com.valledor.uiset.activity.othersetting.OtherSettingActivity
import com.valledor.uiwidgets.ToastUtils
import com.valledor.uiset.activity.SystemSettingActivity

/**
 * 系统设置的页面
 */
class PdSystemSettingActivity : SystemSettingActivity() {
    override fun init() {
        val title = findViewById<View>(R.id.tv_title) as TextView
        title.text = getString(R.string.system_setting)
        // The titles and the icon list below reach the adapter as two separate lists in the same
        // order, so adding or moving an entry means changing both lists in step.
        settingMenu.add(getString(R.string.radio))
        settingMenu.add(getString(R.string.land_leveler))
        settingMenu.add(getString(R.string.signal_resource))
        settingMenu.add(getString(R.string.about_this_device))
        settingMenu.add(getString(R.string.shake_proof))
        settingMenu.add(getString(R.string.other_setting))

        //设置图标
        val list = listOf(
                ContextCompat.getDrawable(context, R.drawable.menu_radio),
                ContextCompat.getDrawable(context, R.drawable.menu_work_width),
                ContextCompat.getDrawable(context, R.drawable.menu_differential_source),
                ContextCompat.getDrawable(context, R.drawable.pd_about_mobile_setting),
                ContextCompat.getDrawable(context, R.drawable.pd_timezone_setting),
                ContextCompat.getDrawable(context, R.drawable.menu_setting))

        // The adapter is built here but attached only in onResume, and the layout manager is the
        // only thing set on the view now.
        systemSettingAdapter = PdSystemSettingAdapter(R.layout.item_system_setting, settingMenu, list, activity)
        // With four columns, the six entries fill one row and two cells of a second row.
        val mGridLayoutManager = GridLayoutManager(activity, 4)
        val mRcvSystemSetting = findViewById<View>(R.id.recyclerView) as RecyclerView
        mRcvSystemSetting.layoutManager = mGridLayoutManager

    }

    override fun onResume() {
        super.onResume()
        // The view is looked up again rather than kept from init, and the same adapter instance is
        // reattached on every resume.
        val mRcvSystemSetting = findViewById<View>(R.id.recyclerView) as RecyclerView
        mRcvSystemSetting.adapter = systemSettingAdapter
    }

    override fun finish() {
        // The back icon calls finish too, so this result is set whichever way the screen is left.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener { view -> finish() }

        systemSettingAdapter.setOnItemClickListener { adapter, view, position ->
            val items = settingMenu[position] as String
            if (items == getString(R.string.about_this_device)) {
                startActivity(Intent(activity, AboutMobileActivity::class.java))
            } else if (items == getString(R.string.radio)) {
                startActivity(Intent(activity, DiffSignalSourceActivity::class.java))
            } else if (items == getString(R.string.land_leveler)) {
                // While the shared TransferStationIml instance reports isAtWork, the screen does
                // not open and a toast is shown instead.
                if (!TransferStationIml.getInstance().isAtWork) {
                    startActivity(Intent(activity, NjNjActivity::class.java))
                } else {
                    ToastUtils.showToast(activity, getString(R.string.is_working))
                }
            } else if (items == getString(R.string.signal_resource)) {
                startActivity(Intent(activity, TerminalSettingActivity::class.java))
            } else if (items == getString(R.string.shake_proof)) {
                startActivity(Intent(activity, ShakeProofActivity::class.java))
            } else if (items == getString(R.string.other_setting)) {
                startActivity(Intent(activity, OtherSettingActivity::class.java))
            }
        }
    }
}
