/*
 * Page for the 12/24-hour format, automatic or manual time zone, and manual date and time. Each
 * switch writes its setting through TimeZoneUtil at once and redraws its label. The date and time
 * rows open dialogs built in initData, and their confirm buttons write the picked values. onResume
 * reads the settings back and sets the switches, the labels and whether the time-zone row can be
 * clicked, so changes made on the zone-choice page show on return. The row clicks in setListener
 * rely on initData having created the dialogs.
 */
package com.valledor.uiset.activity.othersetting;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.helper.TimeZoneUtil;
import com.valledor.uiwidgets.dialog.HideNavigationDialog;

/**
 * 时区和时间设置页面
 */

public class TimeZoneSettingActivity extends BaseActivity {
    private Switch swhHr12; //12小时还是24小时制
    private Switch swhAutoSetTimezone; //自动设置时区
    private View viewSelectTimezone; //点击条目选择时区
    private View viewSetDate; //点击条目设置日期
    private View viewSetTime; //点击条目设置时间
    private TextView tvSelectTimezone; //显示所选时区
    private TextView tvSetDate; //设置的日期
    private TextView tvSetTime; //设置的时间
    /**
     * Built once in initData and reused; confirm writes the value, while cancel only dismisses.
     */
    private HideNavigationDialog dateDialog;
    private HideNavigationDialog timeDialog;
    private DatePicker datePicker;
    private TimePicker timePicker;

    @Override
    protected int layout() {
        return R.layout.activity_time_zone_setting;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.date_and_time);
    }

    @Override
    protected void refreshUi(ParseDataBean data, String name, String keyFlag) {

    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    private void initView() {
        swhHr12 = findViewById(R.id.swh_hr_12);
        swhAutoSetTimezone = findViewById(R.id.swh_auto_set_timezone);
        viewSelectTimezone = findViewById(R.id.view_select_timezone);
        viewSetDate = findViewById(R.id.view_set_date);
        viewSetTime = findViewById(R.id.view_set_time);
        tvSelectTimezone = findViewById(R.id.tv_select_timezone);
        tvSetDate = findViewById(R.id.tv_set_date);
        tvSetTime = findViewById(R.id.tv_set_time);
    }

    @Override
    protected void setListener() {
        // Checked means 12-hour format; the label is redrawn in the new format right after the
        // setting is written.
        swhHr12.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TimeZoneUtil.setHR12(TimeZoneSettingActivity.this);
                // A getAmPm result of 0 picks the AM label and any other value picks PM; the
                // result is prefixed to the 12-hour time text.
                String amOrPm = TimeZoneUtil.getAmPm(TimeZoneSettingActivity.this) == 0 ?
                        getString(R.string.am) : getString(R.string.pm);
                tvSetTime.setText(amOrPm + TimeZoneUtil.getTime12(TimeZoneSettingActivity.this));
            } else {
                TimeZoneUtil.setHR24(TimeZoneSettingActivity.this);
                tvSetTime.setText(TimeZoneUtil.getTime24(TimeZoneSettingActivity.this));
            }
        });

        swhAutoSetTimezone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                TimeZoneUtil.setAutoTimeZone(TimeZoneSettingActivity.this);
                tvSelectTimezone.setText(getString(R.string.auto_set_timezone));
                // With an automatic zone, the row that opens the zone list cannot be clicked;
                // turning the switch off makes it clickable again and shows the zone name and GMT
                // offset.
                viewSelectTimezone.setClickable(false);
            } else {
                TimeZoneUtil.setManualTimeZone(TimeZoneSettingActivity.this);
                tvSelectTimezone.setText(TimeZoneUtil.getTimeZoneDisplayName() + " "
                        + TimeZoneUtil.getCurrentTimeZoneGmt());
                viewSelectTimezone.setClickable(true);
            }
        });

        // View.setOnClickListener makes the view clickable, so the setClickable calls in onResume
        // and in the switch listener must come after this registration to take effect.
        viewSelectTimezone.setOnClickListener(v -> {
            startActivity(new Intent(TimeZoneSettingActivity.this, ChoiceTimezoneActivity.class));
        });
        viewSetDate.setOnClickListener(v -> dateDialog.show());
        viewSetTime.setOnClickListener(v -> timeDialog.show());
    }

    private void initData() {
        //时间，日期弹窗初始化
        View dateView = View.inflate(this, R.layout.dialog_date_picker, null);
        dateDialog = new HideNavigationDialog(this);
        dateDialog.setContentView(dateView);
        TextView dateConfirm = dateView.findViewById(R.id.tv_confirm);
        TextView dateCancel = dateView.findViewById(R.id.tv_cancel);
        dateConfirm.setOnClickListener(v -> {
            int year = datePicker.getYear();
            int month = datePicker.getMonth();
            int day = datePicker.getDayOfMonth();
            // DatePicker months are zero-based: a picker on the third month returns 2, the label
            // shows 3, and setDate still gets 2.
            tvSetDate.setText(getString(R.string.date_placeholder, year, month + 1, day));
            TimeZoneUtil.setDate(TimeZoneSettingActivity.this, year, month, day);
            dateDialog.dismiss();
        });
        dateCancel.setOnClickListener(v -> dateDialog.dismiss());

        View timeView = View.inflate(this, R.layout.dialog_time_picker, null);
        timeDialog = new HideNavigationDialog(this);
        timeDialog.setContentView(timeView);
        TextView timeConfirm = timeView.findViewById(R.id.tv_confirm);
        TextView timeCancel = timeView.findViewById(R.id.tv_cancel);
        timeConfirm.setOnClickListener(v -> {
            // getHour and getMinute exist only from API 23; on older versions, confirm just closes
            // the dialog without writing a time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // getHour returns 0–23 whatever the 12/24-hour setting is.
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                tvSetTime.setText(getString(R.string.time_placeholder, hour, minute));
                TimeZoneUtil.setTime(TimeZoneSettingActivity.this, hour, minute);
            }
            timeDialog.dismiss();
        });
        timeCancel.setOnClickListener(v -> timeDialog.dismiss());
        // The confirm lambdas read these fields only when tapped, so assigning them after the
        // listeners are set is enough.
        datePicker = dateView.findViewById(R.id.date_picker);
        timePicker = timeView.findViewById(R.id.time_picker);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TimeZoneUtil.isHR12(this)) {
            // If the listeners are already registered, a setChecked call that changes the state
            // fires them, which writes the same format back and redraws the label again.
            swhHr12.setChecked(true);
            String amOrPm = TimeZoneUtil.getAmPm(this) == 0 ? getString(R.string.am) : getString(R.string.pm);
            tvSetTime.setText(amOrPm + TimeZoneUtil.getTime12(this));
        } else {
            swhHr12.setChecked(false);
            tvSetTime.setText(TimeZoneUtil.getTime24(this));
        }
        if (TimeZoneUtil.isAutoTimeZone(this)) {
            swhAutoSetTimezone.setChecked(true);
            tvSelectTimezone.setText(getString(R.string.auto_set_timezone));
            viewSelectTimezone.setClickable(false);
        } else {
            swhAutoSetTimezone.setChecked(false);
            tvSelectTimezone.setText(TimeZoneUtil.getTimeZoneDisplayName() + " " + TimeZoneUtil.getCurrentTimeZoneGmt());
            viewSelectTimezone.setClickable(true);
        }
        // The date label is refreshed here, and otherwise only by the date confirm button.
        tvSetDate.setText(TimeZoneUtil.getDate(this));
    }
}
