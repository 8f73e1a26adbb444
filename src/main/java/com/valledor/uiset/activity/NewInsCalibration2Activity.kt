/*
 * Shows a calibration screen of nine labelled rows and hands its work to
 * NewInsCalibration2Presenter. init creates the presenter, binds each row view with its label, and
 * routes the four buttons to the presenter's start, stop, send and get, while the back arrow
 * closes the screen. The presenter's data callback is registered with OldParseDataManager in
 * setListener, and onDestroy removes it and stops getting data from the device.
 */
package com.valledor.uiset.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valledor.protocol.parser.OldParseDataManager
import com.valledor.uiset.R
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2
import com.valledor.uiset.activity.presenter.NewInsCalibration2Presenter
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView

class NewInsCalibration2Activity : com.valledor.uiwidgets.BaseActivity() {

    /**
     * Null until init runs. setListener, onDestroy and every click dereference it with !!, so init
     * must run before any of them.
     */
    var presenter: NewInsCalibration2Presenter? = null

    override fun layout(): Int = R.layout.activity_ins_new_calibration2

    override fun init() {
        presenter = NewInsCalibration2Presenter(this)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.ins_calibration)
        // Each call pairs a row view with its label. The indices 5 and 8 used below match the
        // sixth call (antenna correction) and the ninth call (corner correction) only while agents
        // keeps the order of these calls.
        presenter!!.setAgent(findViewById(R.id.item2_1), getString(R.string.line_direction))
        presenter!!.setAgent(findViewById(R.id.item2_2), getString(R.string.average_heading))
        presenter!!.setAgent(findViewById(R.id.item2_3), getString(R.string.current_speed))
        presenter!!.setAgent(findViewById(R.id.item2_4), getString(R.string.head_direction))
        presenter!!.setAgent(findViewById(R.id.item2_5), getString(R.string.average_head))
        presenter!!.setAgent(findViewById(R.id.item2_6), getString(R.string.antenna_correction))
        presenter!!.setAgent(findViewById(R.id.item2_7), getString(R.string.wheel_angle))
        presenter!!.setAgent(findViewById(R.id.item2_8), getString(R.string.average_angle))
        presenter!!.setAgent(findViewById(R.id.item2_9), getString(R.string.corner_correction))
        // Antenna correction and corner correction can be edited by the user
        (presenter!!.agents!![5] as NewInsCalibrationAgent2).setEditAble(true)
        (presenter!!.agents!![8] as NewInsCalibrationAgent2).setEditAble(true)
        findViewById<AutoAdaptiveSizeTextView>(R.id.btn_start2).setOnClickListener(clickListener)
        findViewById<AutoAdaptiveSizeTextView>(R.id.btn_end2).setOnClickListener(clickListener)
        findViewById<AutoAdaptiveSizeTextView>(R.id.btn_send2).setOnClickListener(clickListener)
        findViewById<AutoAdaptiveSizeTextView>(R.id.btn_get2).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(clickListener)
    }

    override fun setListener() {
        OldParseDataManager.addDataCallback(presenter!!.dataCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps the manager from delivering data to the presenter of a
        // destroyed screen.
        OldParseDataManager.removeDataCallback(presenter!!.dataCallback)
        presenter!!.stopGetDataFromDev()
    }

    /**
     * This is a custom getter, so each read builds a new listener. The five views in init
     * therefore each get their own instance, and all of them behave the same.
     */
    val clickListener: View.OnClickListener
        get() = object : View.OnClickListener {
            override fun onClick(view: View) {
                val id = view.id
                // Clicks on any view other than these five fall through and do nothing.
                if (id == R.id.btn_start2) {
                    presenter!!.start()
                } else if (id == R.id.btn_end2) {
                    presenter!!.stop()
                } else if (id == R.id.btn_send2) {
                    presenter!!.send()
                } else if (id == R.id.btn_get2) {
                    presenter!!.get()
                } else if (id == R.id.iv_left) {
                    this@NewInsCalibration2Activity.finish()
                }
            }
        }
}
