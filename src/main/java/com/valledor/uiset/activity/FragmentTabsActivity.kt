package com.valledor.uiset.activity

import android.support.v4.app.Fragment
import android.widget.RadioGroup

import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiwidgets.view.AutoAdaptiveRadioGroup

/**
 * A screen of fragment tabs: each radio button of R.id.radioGroup shows its fragment in
 * R.id.framelayout, the first tab's at the start.
 */
abstract class FragmentTabsActivity : BaseActivity() {

    /** Each radio button's id with its fragment, in tab order */
    protected abstract fun tabs(): Map<Int, Fragment>

    private var fragments: Map<Int, Fragment> = emptyMap()

    override fun init() {
        fragments = tabs().mapValues { (id, fragment) -> supportFragmentManager.findFragmentByTag("tab$id") ?: fragment }
        // All tabs are added once and only shown or hidden, so each keeps what was entered.
        val transaction = supportFragmentManager.beginTransaction()
        for ((id, fragment) in fragments) {
            if (fragment.isAdded) continue
            transaction.add(R.id.framelayout, fragment, "tab$id")
            if (id != fragments.keys.first()) transaction.hide(fragment)
        }
        transaction.commit()
    }

    override fun setListener() {
        findViewById<AutoAdaptiveRadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, i: Int) {
                val transaction = this@FragmentTabsActivity.supportFragmentManager.beginTransaction()
                for ((id, fragment) in fragments) {
                    if (id == i) transaction.show(fragment) else transaction.hide(fragment)
                }
                transaction.commit()
            }
        })
    }

    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {
    }
}
