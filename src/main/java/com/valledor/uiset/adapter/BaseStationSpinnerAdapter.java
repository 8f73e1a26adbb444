/*
 * Binds base-station records into spinner rows. The adapter supplies the layout and creates one
 * holder per inflated row. Each holder shows the station's serial text and a signal icon whose
 * level is the station quality. The holder keeps the label's original colors, so a row recycled
 * from an online station to an offline one loses its highlight.
 */
package com.valledor.uiset.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.data.dataBean.NetworkBaseStation;
import com.valledor.uiset.R;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.adapter.BaseHolder;

import java.util.List;

public class BaseStationSpinnerAdapter extends BaseDefaultAdapter<NetworkBaseStation> {
    /**
     * Kept only to hand to each holder, which needs it to resolve the highlight color.
     */
    private final Context mContext;

    public BaseStationSpinnerAdapter(Context context, List<NetworkBaseStation> data) {
        super(data);
        this.mContext = context;
    }

    @NonNull
    @Override
    public BaseHolder<NetworkBaseStation> getHolder(@NonNull View view, int viewType) {
        return new BaseStationSpinnerHolder(mContext, view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_base_station_spinner;
    }

    private static class BaseStationSpinnerHolder extends BaseHolder<NetworkBaseStation> {
        private final TextView tvName;
        private final ImageView ivSignal;
        private final Context mContext;
        private final ColorStateList defaultTextColors;

        BaseStationSpinnerHolder(Context context, View view) {
            super(view);
            this.mContext = context;
            tvName = view.findViewById(R.id.tv_name);
            ivSignal = view.findViewById(R.id.iv_signal);
            // Read before any setTextColor call, so it holds the layout's own colors and later
            // binds can restore them.
            defaultTextColors = tvName.getTextColors();
        }

        @Override
        public void setData(@NonNull NetworkBaseStation data, int position) {
            tvName.setText(data.getSn());
            // 判断是否在线
            int online = data.getQuality();
            // The quality number doubles as the drawable level, so each quality value can select a
            // different signal image.
            ivSignal.setImageLevel(online);
            // Only online stations get the highlight color; a zero quality restores the layout's
            // default text color.
            if (online != 0) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_317827));
            } else {
                tvName.setTextColor(defaultTextColors);
            }
        }
    }
}
