/*
 * Shows two calibration values from parsed control frames and lets the user record two positions,
 * A and B, from the current location, then start or stop a test that sends both points.
 * childImplView inflates the layout and creates cHelper. init wraps two item views in agents,
 * requests values with getValue(type) and wires the buttons. refreshUi then pushes each parsed
 * frame into the agents and the helper. Whether a point has been recorded is kept only in the
 * selected state of its tag view, which the B button and the test checkbox check.
 */
package com.valledor.uiset.fragment

import android.support.design.widget.Snackbar
import android.view.View
import android.widget.TextView
import com.valledor.data.bean.LocationStatus
import com.valledor.protocol.parser.data.Cmds
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.agent.NewInsCalibrationAgent2
import com.valledor.uiset.fragment.agent.CsjzHelper
import com.valledor.uiwidgets.view.AutoAdaptiveCheckBox
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView

class DistanceFragment2 : BaseFragment2() {
    /**
     * Command type passed to getValue, setValue and sendTest for this screen.
     */
    var type = "5"
    /**
     * Created in childImplView; the send button and refreshUi dereference it with !!, so they rely
     * on that having run first.
     */
    var cHelper: CsjzHelper? = null
    var jlwcAgent: NewInsCalibrationAgent2? = null
    var hxwcAgent: NewInsCalibrationAgent2? = null
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String, type: String) {
        // These lines run for every frame, whatever its header, so each frame must carry
        // controlStatus entries at indices 3 and 4; a null bean throws here.
        jlwcAgent!!.setValue((parseDataBean!!.controlStatus[4] as ParseDataBean.ControlStatus).value.toString())
        hxwcAgent!!.setValue((parseDataBean.controlStatus[3] as ParseDataBean.ControlStatus).value.toString())

        // The helper's set values are refreshed only from the $VALLEDOR CONTROLS frame, at set-value
        // index 4.
        if (header == "\$VALLEDOR" && type == Cmds.CONTROLS) cHelper!!.setDatas(parseDataBean.controlSetValues[4] as ParseDataBean.ControlSetValue)
    }

    override fun init() {
        var itemValue = contentView!!.findViewById<View>(R.id.item8)
        jlwcAgent = NewInsCalibrationAgent2(itemValue, "距离误差")
        itemValue = contentView.findViewById(R.id.item9)
        hxwcAgent = NewInsCalibrationAgent2(itemValue, "航向误差")
        getValue(type)
        // The send button passes the helper's commStrKeys, so it sends whatever keys the helper
        // holds at the time of the tap.
        contentView!!.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_send)!!.setOnClickListener { setValue(type, cHelper!!.commStrKeys) }
        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_get)!!.setOnClickListener { getValue(type) }
        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_recode_a)!!.setOnClickListener {
            val ck_test = contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)
            if (ck_test!!.isChecked) {
                showSnackbar("正在测试中,请不要重复操作")
                return@setOnClickListener
            }

            // When no fix has arrived yet, locationStatus is null, so A stays unrecorded and its
            // tag stays hidden.
            if (locationStatus != null) {
                contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.isSelected = true
                contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.visibility = View.VISIBLE
                // Copies the four coordinates into locationStatusA's own object, so A keeps the
                // values from the moment of the tap rather than pointing at locationStatus.
                locationStatusA.epsG3857_x = locationStatus!!.epsG3857_x
                locationStatusA.epsG3857_y = locationStatus!!.epsG3857_y
                locationStatusA.latitude = locationStatus!!.latitude
                locationStatusA.longitude = locationStatus!!.longitude
                showSnackbar("A点设置成功")
            } else {
                showSnackbar("未获取到定位数据")
            }
        }
        contentView.findViewById<AutoAdaptiveSizeTextView>(R.id.btn_recode_b)!!.setOnClickListener {
            val ck_test = contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)
            if (ck_test!!.isChecked) {
                showSnackbar("正在测试中,请不要重复操作")
                return@setOnClickListener
            }
            // B can be recorded only after A, judged by the A tag's selected state.
            if (!contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.isSelected) {
                showSnackbar("请先记录A点")
                return@setOnClickListener
            }
            if (locationStatus != null) {
                contentView.findViewById<TextView>(R.id.tv_tag_b_ri)!!.isSelected = true
                contentView.findViewById<TextView>(R.id.tv_tag_b_ri)!!.visibility = View.VISIBLE
                locationStatusB.epsG3857_x = locationStatus!!.epsG3857_x
                locationStatusB.epsG3857_y = locationStatus!!.epsG3857_y
                locationStatusB.latitude = locationStatus!!.latitude
                locationStatusB.longitude = locationStatus!!.longitude
                showSnackbar("B点设置成功")
            } else {
                showSnackbar("未获取到定位数据")
            }
        }
        contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)!!.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (!contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.isSelected || !contentView.findViewById<TextView>(R.id.tv_tag_b_ri)!!.isSelected) {
                contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)!!.isChecked = false
                showSnackbar("请先设置AB点")
                return@setOnCheckedChangeListener
            }
            // atan2(dx, dy) gives a bearing measured clockwise from the +y axis. For example, B 10
            // units east of A gives dx=10, dy=0 and 90°, while dx=-10, dy=-10 gives -135°, which
            // becomes 225°.
            angle = Math.toDegrees(Math.atan2(locationStatusB.epsG3857_x - locationStatusA.epsG3857_x, locationStatusB.epsG3857_y - locationStatusA.epsG3857_y))
            // Maps negative results so that angle lies in [0, 360).
            if (angle < 0) angle += 360.0
            if (isChecked) {
                contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)!!.text = "取消"
                // Payload is "1,1," followed by A's latitude and longitude, then B's, joined with
                // commas.
                sendTest(type, "1,1," + locationStatusA.latitude + "," + locationStatusA.longitude + "," + locationStatusB.latitude + "," + locationStatusB.longitude)
            } else {
                contentView.findViewById<AutoAdaptiveCheckBox>(R.id.ck_test)!!.text = "测试"
                // Stopping sends type "0" with payload "0". It then clears both tags, so A and B
                // must be recorded again before the next test.
                sendTest("0", "0")
                contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.isSelected = false
                contentView.findViewById<TextView>(R.id.tv_tag_b_ri)!!.isSelected = false
                contentView.findViewById<TextView>(R.id.tv_tag_a_ri)!!.visibility = View.GONE
                contentView.findViewById<TextView>(R.id.tv_tag_b_ri)!!.visibility = View.GONE
            }
        }
    }

    override fun childImplView(): View {
        val contentView = View.inflate(activity, R.layout.fragment_distance2, null)
        cHelper = CsjzHelper(contentView)
        return contentView
    }

    /**
     * Snackbar显示
     */
    fun showSnackbar(content: String) {
        // Uses a custom duration of 1000 ms rather than a Snackbar length constant.
        Snackbar.make(contentView, content, 1000).show()
    }

    /**
     * These hold the recorded points as filled in by the record buttons; they start as default
     * LocationStatus objects.
     */
    var locationStatusA = LocationStatus()
    var locationStatusB = LocationStatus()
    var angle = 0.0
}
