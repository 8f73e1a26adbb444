package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RadioButton;

import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.uiset.R;
import com.valledor.uiset.SettingsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J19: Settings > shake proof: each choice is saved at once and checked again on the next open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeProofActivityTest {
    @Before
    public void setUp() throws Exception {
        SettingsHost.startApp();
    }

    @Test
    public void eachChoiceIsSavedAndCheckedOnTheNextOpen() {
        assertTrue("default none", open().<RadioButton>findViewById(R.id.rb_shake_proof_none).isChecked());
        int[] buttons = {R.id.rb_shake_proof_strength, R.id.rb_shake_proof_simple, R.id.rb_shake_proof_none};
        GraderSettingConfig.ShakeProof[] saved = {GraderSettingConfig.ShakeProof.STRENGTH,
                GraderSettingConfig.ShakeProof.SIMPLE, GraderSettingConfig.ShakeProof.NONE};
        for (int i = 0; i < buttons.length; i++) {
            open().findViewById(buttons[i]).performClick();
            assertEquals(saved[i], LocalDataManager.getInstance().get(GraderSettingConfig.class).getShakeProof());
            assertTrue(open().<RadioButton>findViewById(buttons[i]).isChecked());
        }
    }

    private static ShakeProofActivity open() {
        return Robolectric.buildActivity(ShakeProofActivity.class).setup().get();
    }
}
