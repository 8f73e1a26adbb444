/*
 * Lets the user create or edit one farm-tool record (a WorkWidth) and save it. init receives the
 * record from the launching intent and decides the mode: a record with a workName fills the form
 * for editing, and a record without one gets a new id. The save listener checks the type and the
 * width, copies the form back into the same object, and writes it with insertOrReplace. The gwbj
 * value is the one form field kept outside the record: it lives in shared preferences.
 */
package com.valledor.uiset.activity

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import com.valledor.data.WorkWidth
import com.valledor.data.gen.GreenDaoUtils
import com.valledor.uiset.R
import com.valledor.util.RootCmdUtil

import kotlinx.android.synthetic.main.ac_addfarmtool.*

class AddFarmToolActivity : com.valledor.uiwidgets.BaseActivity() {
    override fun init() {
        //选择农具
        workWidth = intent.getParcelableExtra("data")
        tv_title.text = getString(R.string.add_farm_tools)
        val ss = arrayOf(getString(R.string.ditch), getString(R.string.plough_fields), getString(R.string.sow), getString(R.string.take_medicine), getString(R.string.apply_fertilizer))
        btn_showpp.setOnClickListener {
            AlertDialog.Builder(activity).setTitle(getString(R.string.agricultural_machinery_brand)).setItems(ss) { dialog, which ->
                txt_lx.setText(ss[which])
            }.show()
        }

        // A non-null workName marks an existing record, so the form is filled for editing.
        if (workWidth!!.workName != null) {
            tv_title.text = getString(R.string.edit_farm_tools)
            txt_lx.setText(workWidth!!.workName)
            edt_pp.setText(workWidth!!.brand)
            edt_xh.setText(workWidth!!.xinghao)
            edt_nf.setText(workWidth!!.year)
            edt_gwbj.setText(getGwBj().toString())
            edt_zykd.setText(workWidth!!.workWidth.toString())
            edt_hlj.setText(workWidth!!.distance.toString())
            // The offset is stored with a sign, so only its size is shown here; the radio buttons
            // show which side it is on.
            edt_zypy.setText(Math.abs(workWidth!!.offset).toString())
            rb_l.isChecked = workWidth!!.offsetType == 1
            rb_r.isChecked = workWidth!!.offsetType == 2
        } else {
            // A new record takes the current time in milliseconds as its id, which becomes the key
            // used by insertOrReplace on save.
            workWidth!!.id = System.currentTimeMillis()
        }
    }

    var workWidth: WorkWidth? = null


    // There is one value for all tools under the key gwbj_njnj, and it reads as 1 until it is
    // first saved.
    fun getGwBj(): Float {
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        return sp.getFloat("gwbj_njnj", 1f)
    }

    fun setGwBj(value: Float) {
        val sp = getSharedPreferences("data", Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putFloat("gwbj_njnj", value)
        // commit writes synchronously and returns only after the preference is stored.
        editor.commit()
    }


    override fun setListener() {
        iv_left.setOnClickListener {
            finish()
        }
        btn_save.setOnClickListener {
            if (TextUtils.isEmpty(txt_lx.text.toString())) {
                Toast.makeText(activity, getString(R.string.tool_type_cannot_be_empty), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Text that is not a number counts as 0, so this check rejects empty, non-numeric or
            // non-positive widths.
            if (TextUtils.isEmpty(edt_zykd.text.toString()) || (edt_zykd.text.toString().trim().toFloatOrNull() ?: 0f) <= 0) {
                Toast.makeText(activity, getString(R.string.enter_a_valid_job_width), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //保存编辑
            Toast.makeText(activity, getString(R.string.save_success), Toast.LENGTH_SHORT).show()
            workWidth!!.brand = edt_pp.text.toString()
            workWidth!!.type = txt_lx.text.toString()
            workWidth!!.workName = workWidth!!.type
            workWidth!!.xinghao = edt_xh.text.toString()
            // Blank or non-numeric input falls back to 1, the same default that getGwBj reads.
            val gwbj = if (TextUtils.isEmpty(edt_gwbj.text.toString())) 1f else (edt_gwbj.text.toString().trim().toFloatOrNull() ?: 1f)
            setGwBj(gwbj)
            workWidth!!.year = edt_nf.text.toString()
            workWidth!!.workWidth = getV(edt_zykd.text.toString())
            workWidth!!.distance = getV(edt_hlj.text.toString())
            workWidth!!.offsetType = if (rb_l.isChecked) 1 else 2
            // The left side gives a negative offset: left with "0.5" stores offsetType 1 and
            // offset -0.5, and right stores 2 and 0.5.
            workWidth!!.offset = (if (rb_l.isChecked) -1f else 1f) * getV(edt_zypy.text.toString())
            val workWidthDao = GreenDaoUtils.daoSession.getWorkWidthDao();
            // Because the id is unchanged when editing, the existing row is overwritten rather
            // than duplicated.
            workWidthDao.insertOrReplace(workWidth!!)
            RootCmdUtil.Inst().execRootCmd("sync")//将数据写入磁盘
        }
    }


    // Blank, all-space or other non-numeric text gives 0.
    private fun getV(v: String): Float {
        if (TextUtils.isEmpty(v) || TextUtils.isEmpty(v.trim())) {
            return 0f
        }
        return v.trim().toFloatOrNull() ?: 0f
    }


    override fun layout(): Int {
        return R.layout.ac_addfarmtool
    }
}
