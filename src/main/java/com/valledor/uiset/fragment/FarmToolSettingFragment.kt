/*
 * Lists stored WorkWidth records in a three-column grid and opens AddFarmToolActivity for a tapped
 * entry. On every resume, refresh reloads all rows from the GreenDao session and appends one blank
 * WorkWidth after them. Parsed frames are ignored.
 */
package com.valledor.uiset.fragment

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.valledor.data.WorkWidth
import com.valledor.data.gen.GreenDaoUtils
import com.valledor.protocol.parser.data.ParseDataBean
import com.valledor.uiset.R
import com.valledor.uiset.activity.AddFarmToolActivity
import com.valledor.uiset.adapter.WorkWidthAdapter

class FarmToolSettingFragment : BaseFragment2() {
    private lateinit var workWidthAdapter: WorkWidthAdapter
    override fun childImplView(): View {
        return View.inflate(activity, R.layout.ac_njnj_frg_farmtoolsetting, null)
    }

    override fun init() {
        workWidthAdapter = WorkWidthAdapter(R.layout.item_work_width, workWidths, activity)
        val layoutManager = GridLayoutManager(activity, 3)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = workWidthAdapter
        // Positions 0 through size-1 all pass the check, including the trailing blank entry, whose
        // empty WorkWidth is sent as the "data" extra.
        workWidthAdapter.setOnItemClickListener { adapter, view, i ->
            if (i <= workWidths.size - 1) {
                val intent = Intent(activity, AddFarmToolActivity::class.java)
                intent.putExtra("data", workWidths[i])
                startActivity(intent)
            }
        }
    }

    /**
     * refresh uses the lateinit adapter, so init must have run before the first onResume.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    private var workWidths: ArrayList<WorkWidth> = ArrayList()
    fun refresh() {
        val workWidthDao = GreenDaoUtils.daoSession.workWidthDao
        val list = workWidthDao.loadAll()
        // Clearing first keeps repeated resumes from duplicating rows or stacking blank entries.
        workWidths.clear()
        workWidths.addAll(list)
        workWidthAdapter.notifyDataSetChanged()
        // The list ends up with loadAll's count plus one; for example, two saved rows give three
        // items.
        workWidths.add(WorkWidth())
    }

    override fun refreshUi(parseDataBean: ParseDataBean?, header: String, type: String) {}
}
