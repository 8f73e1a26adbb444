/*
 * Lets the user pick the app language from a spinner filled with the language_type string array,
 * and applies the choice through LanguageUtil. The spinner position is the shared key: the same
 * index picks the label, the locale from getLanguageLocal and the current locale from
 * getSystemLocale2Int. init finds the views and fills the adapter, and setListener needs both to
 * be in place first. onResume moves the selection to the current locale each time the page is
 * shown.
 */
package com.valledor.uiset.activity.othersetting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.valledor.protocol.data.ParseDataBean;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.BaseActivity;
import com.valledor.uiset.helper.LanguageUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 语言选择页面
 */

public class LanguageChoiceActivity extends BaseActivity{
    /**
     * Minimum gap in milliseconds between two drop-down taps that are both allowed to open the
     * spinner.
     */
    private static final int MIN_CLICK_SPINNER_INTERVAL = 500;

    private Spinner spinner;
    private ImageView ivDropDown;
    /**
     * Time of the last tap that opened the spinner; taps dropped by the interval check leave it
     * unchanged.
     */
    private long lastClickSpinnerTime;
    private List<String> languagesList;

    @Override
    protected int layout() {
        return R.layout.activity_language_choice;
    }

    @Override
    protected String toolBarTitle() {
        return getString(R.string.choose_langusge);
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
        spinner = findViewById(R.id.sp_custom_language);
        ivDropDown = findViewById(R.id.iv_drop_down);
    }

    private void initData() {
        languagesList = Arrays.asList(getResources().getStringArray(R.array.language_type));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.layout_spinner, languagesList);
        adapter.setDropDownViewResource(R.layout.layout_spinner);
        spinner.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips setSystemLocale when the chosen label already names the current language,
                // so a selection event that only mirrors the current locale, such as the one after
                // setSelection in onResume, does not apply it again.
                if (!LanguageUtil.isCurrentLanguage(languagesList.get(position))) {
                    LanguageUtil.setSystemLocale(LanguageUtil.getLanguageLocal(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ivDropDown.setOnClickListener(v -> {
            try {
                // Math.abs also covers a clock that was set backwards. If the last opening was at
                // 1000 ms, a tap at 1300 is 300 apart and dropped, while a tap at 1600 is 600
                // apart and opens the list.
                if (Math.abs(System.currentTimeMillis() - lastClickSpinnerTime) < MIN_CLICK_SPINNER_INTERVAL) {
                    return;
                }
                lastClickSpinnerTime = System.currentTimeMillis();
                spinner.performClick();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        spinner.setSelection(LanguageUtil.getSystemLocale2Int());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus gain so the bars stay hidden after another window, such as the
        // spinner drop-down, has held focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

}
