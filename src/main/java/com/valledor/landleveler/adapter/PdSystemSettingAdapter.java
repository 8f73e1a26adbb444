/*
 * Extends the settings-menu adapter to show an icon on each row and an optional red "new" marker.
 * Icons are taken from iconList by layout position. Rows beyond the end of the list use the
 * default settings drawable and never show the marker.
 */
package com.valledor.landleveler.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.landleveler.R;
import com.valledor.uiset.adapter.SystemSettingAdapter;

import java.util.List;

public class PdSystemSettingAdapter extends SystemSettingAdapter {
    private List<Drawable> iconList;

    public PdSystemSettingAdapter(int layoutResId, @Nullable List<String> data, List<Drawable> iconList, Context context) {
        super(layoutResId, data,context);
        this.iconList = iconList;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Drawable drawable;
        boolean isShowNew = false;
        int layoutPosition = helper.getLayoutPosition();
        // showNewInfo is read only for positions that have an icon, at the same index, so it needs
        // an entry for each icon position. With 3 icons, the row at position 3 gets the default
        // drawable and no marker.
        if (iconList.size() > layoutPosition) {
            drawable = iconList.get(layoutPosition);
            if (showNewInfo[layoutPosition]) {
                isShowNew = true;
            }
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.menu_setting);
        }

        // The marker's visibility is set on every bind, so a recycled row never keeps a marker
        // from an earlier item.
        helper.setText(R.id.tv_menu, item)
                .setImageDrawable(R.id.iv_menu, drawable)
                .setVisible(R.id.rl_new_red, isShowNew);
    }
}
