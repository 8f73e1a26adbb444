/*
 * Changes system day/night mode and screen brightness, and toggles automatic brightness. Spinner
 * index 0 is day and 1 is night. The seek bar is offset by the minimum brightness, so progress 0
 * means the minimum. A ContentObserver, registered from onStart to onStop, moves the bar whenever
 * the system brightness changes. onResume reloads the spinner, bar and switch from the system
 * settings. The drop-down icon opens the spinner, throttled to one press per 500 ms, and the
 * window goes immersive full screen whenever it gains focus.
 */
package com.valledor.uiset.activity.othersetting;

import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.helper.BrightnessUtil;
import com.valledor.uiset.helper.DisplayModeHelper;
import com.valledor.util.UIHelper;

/**
 * 显示模式调整
 */
public class DisplayModeActivity extends BaseActivity {
    /**
     * Minimum gap in milliseconds between accepted drop-down presses.
     */
    private static final int MIN_CLICK_SPINNER_INTERVAL = 500;
    private Spinner mSpinnerDisplayMode;
    private ImageView ivDropDown;
    private SeekBar mSeekBarBrightness;
    private Switch mSwitchAutoBrightness;
    /**
     * Offset between the system brightness and the seek bar progress.
     */
    private int mMinBrightness = 0;
    /**
     * Time of the last accepted press; it starts at 0, so the first press always passes.
     */
    private long lastClickSpinnerTime;
    /**
     * Created in setListener, registered in onStart and unregistered in onStop, so it must exist
     * before onStart runs.
     */
    private ContentObserver mBrightnessObserver;

    @Override
    protected int layout() {
        return R.layout.activity_display_mode;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.display_mode);
    }

    @Override
    protected void init() {
        initView();
        initData();
    }

    @Override
    protected void refreshUi(ParseDataBean parseDataBean, String cmd, String valueStr) {

    }

    private void initView() {
        mSpinnerDisplayMode = findViewById(R.id.sp_display_mode);
        ivDropDown = findViewById(R.id.iv_drop_down);
        mSeekBarBrightness = findViewById(R.id.seek_bar_brightness);
        mSwitchAutoBrightness = findViewById(R.id.swh_auto_brightness);
    }

    private void initData() {
        // Array order fixes the index mapping: 0 for daytime and 1 for night, as used by
        // onItemSelected and getCurrentDisplayModeIndex.
        String[] names = {getResources().getString(R.string.daytime_mode), getResources().getString(R.string.night_mode)};
        ArrayAdapter a = new ArrayAdapter(DisplayModeActivity.this, R.layout.layout_spinner, names);
        mSpinnerDisplayMode.setAdapter(a);

        mMinBrightness = BrightnessUtil.getMinimumBrightness();
        int brightness = BrightnessUtil.getMaximumBrightness();
        // Example: minimum 10 and maximum 255 give a bar maximum of 245, so progress p stands for
        // brightness p + 10.
        mSeekBarBrightness.setMax(brightness - mMinBrightness);
    }

    @Override
    protected void setListener() {
        mSpinnerDisplayMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                boolean isNightMode = position == 1;
                DisplayModeHelper.setSystemNightModeEnabled(DisplayModeActivity.this, isNightMode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mSeekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by code, as in updateCurrentBrightness, is ignored so that syncing
                // from the system never writes brightness back.
                if (!fromUser) {
                    return;
                }
                // Example: progress 100 with a minimum of 10 writes brightness 110.
                int brightness = progress + mMinBrightness;
                BrightnessUtil.setSystemBrightness(DisplayModeActivity.this, brightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSwitchAutoBrightness.setOnCheckedChangeListener((buttonView, isChecked) ->
                BrightnessUtil.setAutomaticBrightnessEnabled(DisplayModeActivity.this, isChecked));
        // Re-reads the brightness each time the watched setting changes, including changes made by
        // this screen's own seek bar.
        mBrightnessObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                updateCurrentBrightness();
            }
        };
        ivDropDown.setOnClickListener(view -> {
            try {
                // abs() also covers the clock moving backward. Example: a second press 300 ms
                // after an accepted one shows a toast and does not open the spinner. The timestamp
                // updates only on accepted presses.
                if (Math.abs(System.currentTimeMillis() - lastClickSpinnerTime) < MIN_CLICK_SPINNER_INTERVAL) {
                    UIHelper.showToast(getString(R.string.prompt_operation_too_frequent));
                    return;
                }
                lastClickSpinnerTime = System.currentTimeMillis();
                mSpinnerDisplayMode.performClick();
            } catch (NullPointerException ne) {
                ne.printStackTrace();
            }
        });
    }

    private void updateCurrentBrightness() {
        int brightness = BrightnessUtil.getSystemBrightness(this);
        // Converts system brightness to progress; for example, 110 with a minimum of 10 gives 100.
        brightness -= mMinBrightness;
        mSeekBarBrightness.setProgress(brightness);
    }

    private int getCurrentDisplayModeIndex() {
        boolean isNightMode = DisplayModeHelper.isSystemNightModeEnabled(this);
        if (isNightMode) {
            return 1;
        }
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // With notifyForDescendants false, only this exact settings URI triggers the observer.
        getContentResolver().registerContentObserver(uri, false, mBrightnessObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three controls are reloaded from the system on every resume, so changes made
        // elsewhere show up.
        mSpinnerDisplayMode.setSelection(getCurrentDisplayModeIndex());
        updateCurrentBrightness();
        mSwitchAutoBrightness.setChecked(BrightnessUtil.isAutomaticBrightnessEnabled(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart, so the observer is inactive while the screen is
        // stopped.
        getContentResolver().unregisterContentObserver(mBrightnessObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied each time the window regains focus, so system bars shown in the meantime are
        // hidden again.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        // Hides the status and navigation bars; the sticky immersive flag lets a swipe show them
        // briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
