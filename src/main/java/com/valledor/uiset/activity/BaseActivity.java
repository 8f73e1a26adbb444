/*
 * Runs a shared status toolbar that shows the positioning status, correction delay, base-station
 * power level, satellite count and speed, and it hands parsed device data on to subclasses.
 * onCreate looks up the toolbar views and makes the title and back icon close the screen. While
 * the screen is resumed, dataCallbackImpl is registered with ParseDataManager. Location updates
 * gain projected and local coordinates and then drive setGPSFixedStatus, and other parsed messages
 * are split and passed to refreshUi. toolbar_bsvLevel is shared by these steps and is kept across
 * pauses through LocalDataManager.
 */
package com.valledor.uiset.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.LocationStatus;
import com.valledor.data.interNetWork.NetWorkStatusListener;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.protocol.parser.ParseDataManager;
import com.valledor.uiset.R;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeImageView;
import com.valledor.uiwidgets.view.AutoAdaptiveSizeTextView;
import com.valledor.util.GeoHelper;
import com.valledor.util.UnitOfMeasureUtils;

import java.util.Locale;

public abstract class BaseActivity extends com.valledor.uiwidgets.BaseActivity {
    private TextView tv_title;
    private ImageView iv_back;
    private AutoAdaptiveSizeTextView tv_speed_unit_metric;
    protected LocationStatus locationStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These toolbar fields are filled by id lookups here, and updateToolbar and
        // setGPSFixedStatus use them without null checks, so each subclass layout must contain
        // these views.
        toolbar_tv_satellite_sum_new = findViewById(R.id.tv_satellite_sum_new);
        toolbar_iv_location_status_new = findViewById(R.id.iv_location_status_new);
        toolbar_tv_location_status_new = findViewById(R.id.tv_location_status_new);
        toolbar_iv_bsv_power = findViewById(R.id.iv_bsv_power);
        toolbar_tv_delay_new = findViewById(R.id.tv_delay_new);
        toolbar_tv_speed = findViewById(R.id.tv_speed);
        tv_speed_unit_metric = findViewById(R.id.tv_speed_unit_metric);
        tv_title = findViewById(R.id.tv_title);
        // The title is set only when the subclass supplies one and the layout has a title view,
        // and tapping it closes the screen just as the back icon does.
        if (toolBarTitle() != null && tv_title != null) {
            tv_title.setText(toolBarTitle());
            tv_title.setOnClickListener(o -> finish());
        }
        iv_back = findViewById(R.id.iv_left);
        if (iv_back != null) {
            iv_back.setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets the toolbar to placeholders (undetermined status, "--S", "0", "00") until the next
     * location update arrives, and restores the power level that onPause saved.
     */
    protected void updateToolbar() {
        toolbar_tv_location_status_new.setText(getString(R.string.undetermined));
        toolbar_iv_location_status_new.getDrawable().setLevel(0);
        toolbar_tv_delay_new.setText("--S");

        try {
            // If the stored value cannot be read, the exception is logged and the current field
            // value is kept, which is 0 on first use.
            toolbar_bsvLevel = LocalDataManager.getInstance().getInt("bsvLevel");
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        toolbar_iv_bsv_power.getDrawable().setLevel(toolbar_bsvLevel);

        toolbar_tv_satellite_sum_new.setText("0");
        toolbar_tv_speed.setText("00");
        // The unit label follows the current unit setting and chooses between the km/h and miles/h
        // text.
        tv_speed_unit_metric.setText(UnitOfMeasureUtils.conversionSpeedUnit(UnitOfMeasureUtils.getCurrentUnit(),
                this, UnitOfMeasureUtils.SpeedOfMetric.KM_H, UnitOfMeasureUtils.SpeedOfInch.MILES_H,
                getString(R.string.unit_speed)));
    }

    protected abstract String toolBarTitle();

    /**
     * Last base-station power level shown. setGPSFixedStatus writes it, onPause saves it and
     * updateToolbar reloads it.
     */
    protected int toolbar_bsvLevel = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The callback is keyed by the concrete activity class and removed in onPause, so data
        // reaches a screen only while it is resumed. updateToolbar runs right after registering,
        // so placeholders show until data arrives.
        ParseDataManager.getInstance().addParseDataCallback(getClass(), dataCallbackImpl);
        updateToolbar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ParseDataManager.getInstance().removeParseDataCallback(getClass());
        // Saving here lets the next resumed screen show the last known power level at once.
        LocalDataManager.getInstance().save("bsvLevel", toolbar_bsvLevel);
    }

    /**
     * Subclasses may override this hook. The default only keeps the latest status in
     * locationStatus.
     */
    protected void onLocationData(@NonNull LocationStatus locationStatus) {
        this.locationStatus = locationStatus;
    }

    /**
     * Maps the location type to a label and icon level: 0 is undetermined, 1 is single point and 4
     * is fixed. Any other value, for example 2 or 5, shows floating with level 5.
     */
    private void setGPSFixedStatus(int locationType, int delay, int satelliteSum, double speed) {
        switch (locationType) {
            case 0:// Undetermined
                toolbar_tv_location_status_new.setText(getString(R.string.undetermined));
                toolbar_iv_location_status_new.getDrawable().setLevel(0);
                break;
            case 1://single point
                toolbar_tv_location_status_new.setText(getString(R.string.single_point));
                toolbar_iv_location_status_new.getDrawable().setLevel(1);
                break;
            case 4://Fixed solution
                toolbar_tv_location_status_new.setText(getString(R.string.fixed));
                toolbar_iv_location_status_new.getDrawable().setLevel(4);
                break;
            default:// float solutions
                toolbar_tv_location_status_new.setText(getString(R.string.floating));
                toolbar_iv_location_status_new.getDrawable().setLevel(5);
                break;
        }
        // The power icon level depends on the RTK mode. Modes 1 and 3 use the base station voltage
        // level. Mode 2 shows 11 when the network-difference link is connected and 10 when it is
        // not. Other modes show 0.
        switch (ParseDataBean.getInstance().getRtk().getMode()) {
            case 1:
            case 3:
                toolbar_bsvLevel = ParseDataBean.getInstance().getRtk().getBaseStation().getVoltageLevel();
                break;
            case 2:
                if (NetWorkStatusListener.getInstance().isConnectFlag()) {//network diff device connect
                    toolbar_bsvLevel = 11;
                } else {
                    toolbar_bsvLevel = 10;
                }
                break;
            default:
                toolbar_bsvLevel = 0;
                break;
        }
        toolbar_iv_bsv_power.getDrawable().setLevel(toolbar_bsvLevel);
        // Delays up to 99 are shown in seconds, so 7 gives "7S", and larger values show "--S". In
        // mode 1, a delay strictly between 3 and 5, which means only 4, forces the power icon to
        // level 0.
        if (delay <= 99) {
            toolbar_tv_delay_new.setText(String.format("%dS", delay));
            if (ParseDataBean.getInstance().getRtk().getMode() == 1) {
                if (delay > 3 && delay < 5) {
                    toolbar_bsvLevel = 0;
                    toolbar_iv_bsv_power.getDrawable().setLevel(toolbar_bsvLevel);
                }
            }
        } else {
            toolbar_tv_delay_new.setText("--S");
        }
        toolbar_tv_satellite_sum_new.setText(String.valueOf(satelliteSum));
        // The speed arrives in km/h because the caller multiplies m/s by 3.6, so 10 m/s becomes 36
        // km/h. It is then converted to the current unit and printed with one decimal, and
        // Locale.CHINA keeps a dot as the separator.
        toolbar_tv_speed.setText(String.format(Locale.CHINA, "%.1f", UnitOfMeasureUtils.conversionSpeed(0,
                UnitOfMeasureUtils.getCurrentUnit(), UnitOfMeasureUtils.SpeedOfMetric.KM_H,
                UnitOfMeasureUtils.SpeedOfInch.MILES_H, speed)));
    }

    /**
     * command and data are the two parts of onComplete's tip ("$VALLEDOR$$P900": "$VALLEDOR" and "P900").
     */
    protected abstract void refreshUi(ParseDataBean dataBean, String command, String data);

    /**
     * Registered in onResume. Both handlers run the parent implementation first and then update
     * this activity.
     */
    protected ParseDataManager.ParseDataCallback dataCallbackImpl = new ParseDataManager.ParseDataCallbackImpl() {
        @Override
        public void onComplete(@Nullable ParseDataBean parseDataBean, String tip) {
            super.onComplete(parseDataBean, tip);
            // tip must contain "$$". For "$VALLEDOR$$P900", split is 9, which gives command
            // "$VALLEDOR" and data "P900".
            int split = tip.indexOf("$$");
            refreshUi(parseDataBean, tip.substring(0, split), tip.substring(split + 2));
        }

        @Override
        public void onLocationData(@Nullable LocationStatus locationData) {
            super.onLocationData(locationData);
            // The activity hook runs before the coordinates below are added, so onLocationData
            // overrides see the object before its EPSG:3857 and ENU fields are set.
            BaseActivity.this.onLocationData(locationData);
            // Longitude and latitude are projected to EPSG:3857 and written back onto the same
            // object, so later readers of locationStatus see the projected x and y.
            GeoHelper.Pt WGS84ToEPSG3857 = GeoHelper.WGS84ToEPSG3857(locationData.getLongitude(), locationData.getLatitude());
            locationData.setEPSG3857_x(WGS84ToEPSG3857.x);
            locationData.setEPSG3857_y(WGS84ToEPSG3857.y);

            // The ENU x, y and z, computed from longitude, latitude and altitude, are stored on
            // the same object as well.
            GeoHelper.Pt enu_fromBLH = GeoHelper.Enu_FromWGS84(locationData.getLongitude(),
                    locationData.getLatitude(), locationData.getAltitude());
            locationData.setENU_x(enu_fromBLH.x);
            locationData.setENU_y(enu_fromBLH.y);
            locationData.setENU_z(enu_fromBLH.z);
            //speed : m/s-----> km/h
            setGPSFixedStatus(locationData.getStatus(), (int) locationData.getDelay(), locationData.getSatelliteSum(), locationData.getSpeed() * 3.6);
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
}
