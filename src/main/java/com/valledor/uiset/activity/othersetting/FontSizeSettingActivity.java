/*
 * Offers the font sizes from FontSizeUtil in a spinner and writes the chosen scale as the system
 * font scale. The spinner position indexes fontSizes directly, so the adapter names are built from
 * that array in the same order. onResume selects the entry whose scale equals the current system
 * scale. The drop-down icon opens the spinner, throttled to one press per 500 ms, and the window
 * goes immersive full screen whenever it gains focus.
 */
package com.valledor.uiset.activity.othersetting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valledor.data.bean.FontSize;
import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.helper.FontSizeUtil;
import com.valledor.util.UIHelper;

/**
 * 字体设置
 */
public class FontSizeSettingActivity extends BaseActivity {
    private static final int MIN_CLICK_SPINNER_INTERVAL = 500;
    /**
     * Filled in initData and indexed by spinner position, so it must not be reordered once the
     * adapter is built from it.
     */
    private FontSize[] fontSizes;
    private Spinner mSpinner;
    private ImageView ivDropDown;
    private long lastClickSpinnerTime;

    @Override
    protected int layout() {
        return R.layout.activity_font_size_setting;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.font_size);
    }

    @Override
    protected void init() {
        initView();
        initListener();
        initData();
    }

    @Override
    protected void refreshUi(ParseDataBean parseDataBean, String cmd, String valueStr) {

    }

    @Override
    protected void setListener() {
    }

    private void initView() {
        mSpinner = findViewById(R.id.sp_font_size);
        ivDropDown = findViewById(R.id.iv_drop_down);
    }

    private void initData() {
        fontSizes = FontSizeUtil.getFontSizes(this);
        // names[i] comes from fontSizes[i], keeping the spinner positions and the array indices
        // aligned.
        String[] names = new String[fontSizes.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = fontSizes[i].getName();
        }
        ArrayAdapter a = new ArrayAdapter(FontSizeSettingActivity.this, R.layout.layout_spinner, names);
        mSpinner.setAdapter(a);
    }

    private void initListener() {
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                float fontScale = fontSizes[position].getFontScale();
                // Exact float comparison; the write is skipped when the system already uses this
                // scale, as when onResume selects the current entry.
                if (FontSizeUtil.getSystemFontScale(FontSizeSettingActivity.this) == fontScale) {
                    return;
                }
                FontSizeUtil.setSystemFontScale(FontSizeSettingActivity.this, fontScale);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ivDropDown.setOnClickListener((v) -> {
            try {
                // Same throttle as elsewhere: a press within 500 ms of the last accepted one only
                // shows a toast.
                if (Math.abs(System.currentTimeMillis() - lastClickSpinnerTime) < MIN_CLICK_SPINNER_INTERVAL) {
                    UIHelper.showToast(getString(R.string.prompt_operation_too_frequent));
                    return;
                }
                lastClickSpinnerTime = System.currentTimeMillis();
                mSpinner.performClick();
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        });
    }

    private int getCurrFontScaleIndex() {
        float currFontScale = FontSizeUtil.getSystemFontScale(this);
        // Exact float equality is used; if no entry matches, the method returns
        // AdapterView.INVALID_POSITION.
        for (int i = 0; i < fontSizes.length; i++) {
            if (currFontScale == fontSizes[i].getFontScale()) {
                return i;
            }
        }
        return AdapterView.INVALID_POSITION;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reselects the entry for the current system scale every time the screen resumes.
        mSpinner.setSelection(getCurrFontScaleIndex());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on each focus gain so system bars shown in the meantime are hidden again.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
