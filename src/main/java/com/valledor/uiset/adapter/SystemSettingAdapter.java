/*
 * Shows the system settings menu, pairing each title string with an icon chosen by the row's
 * position. A static flag array, sized to the menu items when data is given, is shared by every
 * instance and is read and replaced through the static accessors.
 */
package com.valledor.uiset.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.uiset.R;

import java.util.List;

public class SystemSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected Context context;
    /**
     * Because it is static, each new adapter built with data replaces it with a fresh all-false
     * array sized to that data, dropping earlier flags.
     */
    protected static boolean[] showNewInfo = new boolean[9];

    public SystemSettingAdapter(int layoutResId, @Nullable List<String> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        if (data != null) {
            showNewInfo = new boolean[data.size()];
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Drawable drawable = null;
        // Icons follow a fixed order: row 0 radio, 1 work width, 2 differential source, 3 clear
        // data, 4 about, 5 factory calibration, and 6 and 7 share the work parameter icon; any
        // later row gets a null drawable.
        switch (helper.getPosition()) {
            case 0://无线电数据修改
                drawable = ContextCompat.getDrawable(context, R.drawable.menu_radio);
                break;
            case 1:
                drawable = ContextCompat.getDrawable(context, R.drawable.menu_work_width);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(context, R.drawable.menu_differential_source);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(context, R.mipmap.menu_clear_data);
                break;
            case 4:
                drawable = ContextCompat.getDrawable(context, R.drawable.menu_about);
                break;
            case 5:
                drawable = ContextCompat.getDrawable(context, R.mipmap.menu_factory_calibration);
                break;
            case 6:
                drawable = ContextCompat.getDrawable(context, R.mipmap.menu_work_parameter);
                break;
            case 7:
                drawable = ContextCompat.getDrawable(context, R.mipmap.menu_work_parameter);
                break;
        }

        helper.setText(R.id.tv_menu, item).setImageDrawable(R.id.iv_menu, drawable);
    }

    public static void setShowNewInfo(boolean[] notRead) {
        showNewInfo = notRead;
    }

    public static boolean[] getShowNewInfo() {
        return showNewInfo;
    }
}
