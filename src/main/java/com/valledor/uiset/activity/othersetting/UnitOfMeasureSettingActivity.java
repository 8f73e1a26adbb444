/*
 * Lets the user choose metric or imperial units with a radio group and shows the units each system
 * uses for area, height, length, speed and volume. The choice is held in unitId, where 0 is metric
 * and 1 is imperial. It is read from the saved settings in init, pushed to UnitOfMeasureUtils on
 * every change, and written back to the settings file in onDestroy. onCreate calls changeView
 * after super.onCreate, so init must already have set mBinding by then.
 */
package com.valledor.uiset.activity.othersetting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valledor.data.othersetting.MeasureUnitBean;
import com.valledor.data.othersetting.OtherSettingBean;
import com.valledor.data.othersetting.SettingConfigKeeper;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.databinding.ActivityUnitOfMeasureSettingBinding;
import com.valledor.util.UnitOfMeasureUtils;

public class UnitOfMeasureSettingActivity extends BaseActivity {
    private ActivityUnitOfMeasureSettingBinding mBinding;
    /**
     * 0 selects metric and 1 selects imperial; the value stays 0 when no saved settings exist.
     */
    private int unitId;
    /**
     * Settings object that is read at start and saved on destroy; a new empty one replaces a
     * missing config so onDestroy has one to save.
     */
    private OtherSettingBean otherSettingBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeView();
    }

    @Override
    protected int layout() {
        return R.layout.activity_unit_of_measure_setting;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.unit_of_measure);
    }

    @Override
    protected void refreshUi(ParseDataBean data, String name, String keyFlag) {

    }

    @Override
    protected void init() {
        // The binding replaces the content view; its layout id matches the one layout() returns.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unit_of_measure_setting);
        otherSettingBean = SettingConfigKeeper.getInstance().obtainOtherSettingConfigFromJsonFile();
        if (otherSettingBean != null) {
            // The saved area unit string is parsed into unitId; for example, "1" restores
            // imperial.
            unitId = initUnitId(otherSettingBean.getCurrentMeasureUnit().getAreaUnit());
        } else {
            otherSettingBean = new OtherSettingBean();
        }
    }

    @Override
    protected void setListener() {
        mBinding.rgUnitChoice.setOnCheckedChangeListener((radioGroup, i) -> {
            // Any checked id other than the two buttons falls back to metric.
            if (i == mBinding.rbUnitOfMetric.getId()) {
                unitId = 0;
                mBinding.rgUnitChoice.check(mBinding.rbUnitOfMetric.getId());
            } else if (i == mBinding.rbUnitOfInch.getId()) {
                unitId = 1;
                mBinding.rgUnitChoice.check(mBinding.rbUnitOfInch.getId());
            } else {
                //默认使用公制单位
                unitId = 0;
                mBinding.rgUnitChoice.check(mBinding.rbUnitOfMetric.getId());
            }
            // The new unit reaches UnitOfMeasureUtils at once, while the config file is written
            // only in onDestroy.
            UnitOfMeasureUtils.setCurrentUnit(unitId);
            changeView();
        });
    }

    /**
     * 根据不同计量体系更新相应视图
     */
    private void changeView() {
       // Only 1 gives imperial; any other value, such as 2 parsed from the file, shows the metric
       // labels while unitId keeps 2.
       if (unitId == 1) { //英制 1英寸，1英尺（1英尺=12英寸），1英亩
            mBinding.rgUnitChoice.check(mBinding.rbUnitOfInch.getId());

            mBinding.tvAreaUnit.setText(getString(R.string.unit_acres));
            mBinding.tvHeightUnit.setText(getString(R.string.format_unit, getString(R.string.unit_inches), getString(R.string.unit_feet)));
            mBinding.tvLengthUnit.setText(getString(R.string.format_unit, getString(R.string.unit_inches), getString(R.string.unit_feet)));
            mBinding.tvSpeedUnit.setText(getString(R.string.format_unit, getString(R.string.unit_inches_s), getString(R.string.unit_miles_h)));
            mBinding.tvVolumeUnit.setText(getString(R.string.format_unit, getString(R.string.unit_cubic_inches), getString(R.string.unit_cubic_feet)));
        } else { //公制 1厘米，1米，1亩，1米/秒，1千米/时， 1立方厘米，1立方米
            mBinding.rgUnitChoice.check(mBinding.rbUnitOfMetric.getId());

           mBinding.tvAreaUnit.setText(getString(R.string.unit_mu));
           mBinding.tvHeightUnit.setText(getString(R.string.format_unit, getString(R.string.unit_cm), getString(R.string.unit_m)));
           mBinding.tvLengthUnit.setText(getString(R.string.format_unit, getString(R.string.unit_cm), getString(R.string.unit_m)));
           mBinding.tvSpeedUnit.setText(getString(R.string.format_unit, getString(R.string.unit_m_s), getString(R.string.unit_km_h)));
           mBinding.tvVolumeUnit.setText(getString(R.string.format_unit, getString(R.string.unit_cubic_cm), getString(R.string.unit_cubic_m)));
        }

        //更新标题栏
        updateToolbar();
    }

    @Override
    protected void onDestroy() {
        // unitId is saved as the area unit string, so 0 becomes "0", which initUnitId parses on
        // the next visit; the new MeasureUnitBean replaces the earlier one.
        MeasureUnitBean measureUnitBean = new MeasureUnitBean();
        measureUnitBean.setAreaUnit(String.valueOf(unitId));
        otherSettingBean.setCurrentMeasureUnit(measureUnitBean);

        SettingConfigKeeper.getInstance().saveOtherSettingConfig(getContext(), otherSettingBean);
        super.onDestroy();
    }

    private int initUnitId(String unitId) {
        // Null or empty saved text means metric; any other non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        if (unitId == null || TextUtils.isEmpty(unitId)) {
            return 0;
        }
        return Integer.parseInt(unitId);
    }
}
