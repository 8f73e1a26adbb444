/*
 * Lists time zones with a marker on the one the device uses. setTimezone moves that marker by
 * flipping the current flag on two entries of the adapter's list and refreshing only those two
 * rows. Each holder turns the flag into the marker's image level.
 */
package com.valledor.uiset.adapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.base.BaseDefaultAdapter;
import com.valledor.base.BaseHolder;
import com.valledor.data.bean.TimezoneInfo;
import com.valledor.uiset.R;

import java.util.List;

public class ChoiceTimezoneAdapter extends BaseDefaultAdapter<TimezoneInfo> {
    public ChoiceTimezoneAdapter(List<TimezoneInfo> data) {
        super(data);
    }

    @NonNull
    @Override
    public BaseHolder<TimezoneInfo> getHolder(@NonNull View view, int viewType) {
        return new ChoiceTimezoneHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_timezone;
    }

    /**
     * 设置设备当前时区
     *
     * @param oldPosition 原始的mInfos索引
     * @param newPosition 现在的mInfos索引
     */
    public void setTimezone(int oldPosition, int newPosition) {
        // Both indexes must be valid for mInfos; when they are equal, the false is overwritten by
        // the true, so that row stays marked.
        mInfos.get(oldPosition).setCurrentTimezone(false);
        mInfos.get(newPosition).setCurrentTimezone(true);
        notifyItemChanged(oldPosition);
        notifyItemChanged(newPosition);

    }

    private static class ChoiceTimezoneHolder extends BaseHolder<TimezoneInfo> {
        private final TextView tvTimezone;
        private final ImageView ivSelectTimezoneButton;

        public ChoiceTimezoneHolder(View view) {
            super(view);
            tvTimezone = view.findViewById(R.id.tv_timezone);
            ivSelectTimezoneButton = view.findViewById(R.id.iv_select_timezone_button);
        }

        @Override
        public void setData(@NonNull TimezoneInfo data, int position) {
            // The label is the zone name and its GMT text joined by one space; level 1 draws the
            // marker as chosen, level 0 as not chosen.
            tvTimezone.setText(data.getName() + " " + data.getGmt());
            if (data.isCurrentTimezone()) {
                ivSelectTimezoneButton.setImageLevel(1);
            } else {
                ivSelectTimezoneButton.setImageLevel(0);
            }
        }
    }
}
