/*
 * Lists saved work widths, each row showing a name, the width and a metre unit, with an add icon
 * on rows that have no name.
 */
package com.valledor.uiset.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.data.WorkWidth;
import com.valledor.uiset.R;
import com.valledor.util.StringUtils;

import java.util.List;

public class WorkWidthAdapter extends BaseQuickAdapter<WorkWidth,BaseViewHolder>  {

    private Context context;

    public WorkWidthAdapter(int layoutResId, @Nullable List<WorkWidth> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkWidth item) {
        // A null workName marks the trailing add row: only the add icon is shown, and the text
        // views are cleared.
        if (item.workName==null){
            helper.setText(R.id.tv_work_width,"")
                    .setText(R.id.tv_work_name,"")
                    .setText(R.id.tv_wrok_unit,"")
                    .setVisible(R.id.iv_add,true);
        }else{
            // The width is passed through StringUtils with 2 as its accuracy argument and shown
            // beside a fixed m unit; the add icon is hidden on named rows.
            helper.setText(R.id.tv_work_width,""+ StringUtils.Companion.setAccuracy(item.workWidth,2))
                    .setText(R.id.tv_work_name,item.workName)
                    .setText(R.id.tv_wrok_unit,"m")
                    .setVisible(R.id.iv_add,false);
        }
    }
}
