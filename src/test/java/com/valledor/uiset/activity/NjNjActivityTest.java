package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;
import com.valledor.util.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Settings > land leveller from the main screen, the grader and accuracy tabs, with the device
 * on serial ptys.
 */
@RunWith(RobolectricTestRunner.class)
public class NjNjActivityTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = host.start();
        host.settle(host.plate, host.driver);
    }

    private NjNjActivity open() {
        return host.settings(main, R.string.land_leveler);
    }

    @Test
    public void graderSettingIsSavedSentAsChannelCommandsAndShownOnTheNextOpen() throws Exception {
        NjNjActivity screen = open();
        View grader = screen.getGraderSettingFragment().getView();
        grader.findViewById(R.id.edit_farm_type).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        ((EditText) grader.findViewById(R.id.edit_bucket_width)).setText("4.5");
        ((EditText) grader.findViewById(R.id.edt_antenna2centerline)).setText("0.25");
        ((EditText) grader.findViewById(R.id.edt_antenna2rearaxle)).setText("-1.2");
        ((EditText) grader.findViewById(R.id.edt_antenna2ground)).setText("2.8");
        ((EditText) grader.findViewById(R.id.edt_antenna2ground2)).setText("2.75");
        grader.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("$VALLEDOR,GRADER_CHANNEL,2|$VALLEDOR,LOCATIONTYPE,2", bodies(host.sent(host.plate, 2)));
        assertEquals("$ICEPD,GRADER_CHANNEL,2", bodies(host.sent(host.driver, 1)));
        GraderSettingConfig saved = LocalDataManager.getInstance().get(GraderSettingConfig.class);
        assertEquals("4.500", saved.getBucketWidth());
        assertEquals("-1.200", saved.getAntenna2RearAxle());
        assertEquals(2, saved.getSpinner_index());

        screen.finish();
        View again = open().getGraderSettingFragment().getView();
        assertEquals(farmTypes().get(2), text(again, R.id.edit_farm_type));
        assertEquals("4.500", text(again, R.id.edit_bucket_width));
        assertEquals("0.250", text(again, R.id.edt_antenna2centerline));
        assertEquals("2.750", text(again, R.id.edt_antenna2ground2));
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_to_slave_distance).getVisibility());
    }

    @Test
    public void anEmptyWidthIsRefusedAndNothingIsSavedOrSent() throws Exception {
        View grader = open().getGraderSettingFragment().getView();
        ((EditText) grader.findViewById(R.id.edit_bucket_width)).setText("");
        grader.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.farm_tool_value_error),
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, LocalDataManager.getInstance().get(GraderSettingConfig.class));
        assertEquals("", host.sent(host.plate, 1) + host.sent(host.driver, 1));
    }

    @Test
    public void accuracyPickerSends5cmAsSetRadioWhenItSettles() throws Exception {
        NjNjActivity screen = open();
        screen.findViewById(R.id.rb2).performClick();
        View picker = screen.getAccuracySettingFragment().getView().findViewById(R.id.numberPickerView_accuracy);
        ((cn.carbswang.android.numberpickerview.library.NumberPickerView) picker).setValue(4);
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));

        assertEquals("$VALLEDOR,SETRADIO,5", bodies(host.sent(host.plate, 1)));
    }

    private static java.util.List<String> farmTypes() {
        String language = com.valledor.util.language.LanguageUtil.getAppLocale().getLanguage();
        return "en".equals(language) ? Constants.farm_type_en : "ug".equals(language) ? Constants.farm_type_ug : Constants.farm_type;
    }

    private static String text(View root, int id) {
        return ((EditText) root.findViewById(id)).getText().toString();
    }

    /** The sentences' bodies joined by '|', each line checked for its "*hh" XOR checksum and CRLF */
    static String bodies(String received) {
        StringBuilder sb = new StringBuilder();
        for (String line : received.split("\r\n")) {
            int star = line.lastIndexOf('*');
            assertTrue("framed: " + line, line.startsWith("$") && star > 0);
            int sum = 0;
            for (int i = 1; i < star; i++) {
                sum ^= line.charAt(i);
            }
            assertEquals("checksum of " + line, sum, Integer.parseInt(line.substring(star + 1), 16));
            sb.append(sb.length() == 0 ? "" : "|").append(line, 0, star);
        }
        assertTrue("ends with CRLF", received.endsWith("\r\n"));
        return sb.toString();
    }
}
