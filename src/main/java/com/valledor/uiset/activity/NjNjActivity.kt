/*
 * Hosts two settings fragments in one container and switches between them with a radio group. init
 * finds or creates the grader and accuracy fragments and adds any that are not yet added, with the
 * accuracy fragment hidden. It then commits and adjusts the window's navigation bar. Afterwards
 * the radio listener hides one fragment and shows the other in a new transaction. Both fragment
 * fields must be set by init before a checked change arrives. Parsed device data is ignored.
 */
package com.valledor.uiset.activity

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.fragment.AccuracySettingFragment
import com.valledor.uiset.fragment.GraderSettingFragment
import com.valledor.uiwidgets.view.AutoAdaptiveRadioGroup
import com.valledor.util.NavigationBarUtil

class NjNjActivity : BaseActivity() {

    override fun layout(): Int = R.layout.ac_njnj

    override fun init() {
        findViewById<ImageView>(R.id.iv_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@NjNjActivity.finish()
            }
        })
        val transaction = supportFragmentManager.beginTransaction()
        // A recreated activity finds the fragments it restored by their tags.
        graderSettingFragment = supportFragmentManager.findFragmentByTag("grader") as GraderSettingFragment? ?: GraderSettingFragment()
        accuracySettingFragment = supportFragmentManager.findFragmentByTag("accuracy") as AccuracySettingFragment? ?: AccuracySettingFragment()
        // A fresh start therefore shows the grader fragment and keeps the accuracy fragment hidden
        // until rb2 is checked.
        if (!graderSettingFragment!!.isAdded) transaction.add(R.id.framelayout, graderSettingFragment!!, "grader")
        if (!accuracySettingFragment!!.isAdded) {
            transaction.add(R.id.framelayout, accuracySettingFragment!!, "accuracy")
            transaction.hide(accuracySettingFragment!!)
        }
        transaction.commit()
        NavigationBarUtil.focusNotAle(window)
        NavigationBarUtil.hideNavigationBar(window)
        NavigationBarUtil.clearFocusNotAle(window)
    }

    override fun setListener() {
        findViewById<AutoAdaptiveRadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, i: Int) {
                val transaction = this@NjNjActivity.supportFragmentManager.beginTransaction()
                // i is the id of the checked button. Any other id commits an empty transaction.
                if (i == R.id.rb1) {
                    transaction.hide(accuracySettingFragment!!)
                    transaction.show(graderSettingFragment!!)
                } else if (i == R.id.rb2) {
                    transaction.hide(graderSettingFragment!!)
                    transaction.show(accuracySettingFragment!!)
                }
                transaction.commit()
            }
        })
    }


    var graderSettingFragment: GraderSettingFragment? = null
    var accuracySettingFragment: AccuracySettingFragment? = null

    /**
     * This is left empty, so data handed to this screen changes nothing.
     */
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {
    }

    /**
     * The toolbar shows the grader setting title whichever fragment is visible.
     */
    override fun toolBarTitle(): String {
        return getString(R.string.grader_setting)
    }
}
