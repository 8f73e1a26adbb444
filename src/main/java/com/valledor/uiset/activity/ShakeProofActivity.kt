/*
 * Shows three shake-proof levels (off, simple, strengthened) as radio buttons, then stores and
 * broadcasts the one the user picks. initData loads the saved grader settings, or defaults when
 * none exist, and checks the button whose id matches the stored level. setListener hooks the radio
 * group to onCheckedChanged. That method writes the chosen level into the same settings object,
 * saves it through LocalDataManager and posts it on the "GRADER_SETTING" bus.
 */
package com.valledor.uiset.activity

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.valledor.base.bus.LiveDataBus
import com.valledor.data.LocalDataManager
import com.valledor.data.bean.GraderSettingConfig
import com.valledor.protocol.data.ParseDataBean
import com.valledor.uiset.R

class ShakeProofActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener {
    /**
     * These ids are the values kept in shakeProof.id; a stored id of 2, for example, checks the
     * strengthened button.
     */
    private var SHAKE_PROOF_NONE: Int = 0//抗震：关
    private val SHAKE_PROOF_SIMPLE: Int = 1//1：简单
    private val SHAKE_PROOF_STRENGTH: Int = 2//2增强
    private var graderSetting: GraderSettingConfig? = null//仪器设置信息

    override fun layout(): Int {
        return R.layout.activity_shake_proof
    }

    override fun init() {
        initData()
    }

    private fun initData() {
        graderSetting =
                LocalDataManager.getInstance().get(GraderSettingConfig::class.java) as GraderSettingConfig?
        if (null == graderSetting) {
            // The fallback leaves graderSetting non-null, which the !! calls in onCheckedChanged
            // depend on.
            graderSetting = GraderSettingConfig.defaultInstance()
        }
        graderSetting?.let {
            it.shakeProof?.let {
                // A stored id outside 0 to 2, or a null shakeProof, leaves every button unchecked.
                when (it.id) {
                    SHAKE_PROOF_NONE -> {
                        findViewById<RadioButton>(R.id.rb_shake_proof_none).isChecked = true
                    }
                    SHAKE_PROOF_SIMPLE -> {
                        findViewById<RadioButton>(R.id.rb_shake_proof_simple).isChecked = true
                    }
                    SHAKE_PROOF_STRENGTH -> {
                        findViewById<RadioButton>(R.id.rb_shake_proof_strength).isChecked = true
                    }
                }
            }
        }
    }


    override fun setListener() {
        // Closing needs no extra save, since each change is saved when it is checked.
        findViewById<ImageView>(R.id.iv_left).setOnClickListener({
            finish()
        })
        findViewById<RadioGroup>(R.id.rg_shake_proof).setOnCheckedChangeListener(this)
    }

    override fun toolBarTitle(): String {
        return getString(R.string.shake_proof)
    }

    /**
     * Incoming parsed device data is ignored on this screen.
     */
    override fun refreshUi(parseDataBean: ParseDataBean?, header: String?, type: String?) {
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rb_shake_proof_none -> {
                graderSetting!!.shakeProof = GraderSettingConfig.ShakeProof.NONE
                // The matching id is written back so the next initData run checks the same button.
                graderSetting!!.shakeProof.id = SHAKE_PROOF_NONE
            }
            R.id.rb_shake_proof_simple -> {
                graderSetting!!.shakeProof = GraderSettingConfig.ShakeProof.SIMPLE
                graderSetting!!.shakeProof.id = SHAKE_PROOF_SIMPLE
            }
            R.id.rb_shake_proof_strength -> {
                graderSetting!!.shakeProof = GraderSettingConfig.ShakeProof.STRENGTH
                graderSetting!!.shakeProof.id = SHAKE_PROOF_STRENGTH
            }
        }
        // Every change is saved first and then posted, so a new choice is stored and sent right
        // away.
        LocalDataManager.getInstance().save(graderSetting)
        LiveDataBus.get().with("GRADER_SETTING").postValue(graderSetting!!)

    }
}
