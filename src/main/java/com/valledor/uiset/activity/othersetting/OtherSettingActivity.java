/*
 * Summary page of other settings where each row opens a sub-page. onResume rewrites the language,
 * date-and-time and font-size labels so they show what those pages changed. init loads the
 * language labels and font sizes once, and onResume needs both to be filled before it runs.
 */
package com.valledor.uiset.activity.othersetting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valledor.data.bean.FontSize;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.helper.FontSizeUtil;
import com.valledor.uiset.helper.LanguageUtil;
import com.valledor.uiset.helper.TimeZoneUtil;

/**
 * 其他设置页面
 */

public class OtherSettingActivity extends BaseActivity {
    private TextView dateAndTime;
    private TextView language;
    private TextView tvFontSize;
    /**
     * Same language_type array the language spinner uses, so a locale index selects the matching
     * label.
     */
    private String[] languageArray;
    private FontSize[] fontSizes;

    @Override
    protected int layout() {
        return R.layout.activity_other_setting;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.other_setting);
    }

    @Override
    protected void refreshUi(ParseDataBean data, String name, String keyFlag) {

    }

    @Override
    protected void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        dateAndTime = findViewById(R.id.tv_date_and_time);
        language = findViewById(R.id.tv_language);
        tvFontSize = findViewById(R.id.tv_font_size);
    }

    @Override
    protected void setListener() {

    }

    private void initData() {
        languageArray = getResources().getStringArray(R.array.language_type);
        fontSizes = FontSizeUtil.getFontSizes(this);
    }

    /**
     * Public with a single View parameter, which is the form that android:onClick layout handlers
     * take.
     */
    public void jumpToMeasureSetting(View view) {
        startActivity(new Intent(this, UnitOfMeasureSettingActivity.class));
    }

    public void jumpToTimeZoomSetting(View view) {
        startActivity(new Intent(this, TimeZoneSettingActivity.class));
    }

    public void jumpToLanguageChoice(View view) {
        startActivity(new Intent(this, LanguageChoiceActivity.class));
    }

    public void jumpToFontSizeSetting(View view) {
        startActivity(new Intent(this, FontSizeSettingActivity.class));
    }

    public void jumpToDisplayMode(View view) {
        startActivity(new Intent(this, DisplayModeActivity.class));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The index from getSystemLocale2Int must lie within languageArray, or the lookup throws
        // ArrayIndexOutOfBoundsException.
        language.setText(languageArray[LanguageUtil.getSystemLocale2Int()]);
        // In automatic mode the label shows fixed text instead of the zone name and its GMT
        // offset.
        if (TimeZoneUtil.isAutoTimeZone(this)) {
            dateAndTime.setText(getString(R.string.auto_set_timezone));
        } else {
            dateAndTime.setText(TimeZoneUtil.getTimeZoneDisplayName() + " " + TimeZoneUtil.getCurrentTimeZoneGmt());
        }
        // getCurrentFontSize chooses among the sizes loaded in initData, and the label shows that
        // entry's name.
        tvFontSize.setText(FontSizeUtil.getCurrentFontSize(this, fontSizes).getName());
    }

    private void initListener() {
    }
}
