/*
 * Fills a pick list of Bluetooth devices, one row per device showing its name and address through
 * the quick-adapter helper.
 */
package com.valledor.uiset.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valledor.jblelib.ble.data.BleDevice;
import com.valledor.uiset.R;

import java.util.List;

public class DevicePopOptionsAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public DevicePopOptionsAdapter(int layoutResId, @Nullable List<BleDevice> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // The placeholder is written into the device object itself, so any later reader of that
        // item sees it instead of null.
        if (item.getName()==null){
            item.setName("NULL");
        }
        helper.setText(R.id.tv_device_name,item.getName()).setText(R.id.tv_device_mac, item.getMac());
    }
}
