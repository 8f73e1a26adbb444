package com.valledor.uiset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.valledor.data.LocalDataManager;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.MainScreenHost;
import com.valledor.uiset.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings > shake proof from the main screen: each choice is saved at once and checked again
 * on the next open.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeProofActivityTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Test
    public void eachChoiceIsSavedAndCheckedOnTheNextOpen() throws Exception {
        MainActivity main = host.start();
        assertTrue("default none", open(main).<RadioButton>findViewById(R.id.rb_shake_proof_none).isChecked());
        int[] buttons = {R.id.rb_shake_proof_strength, R.id.rb_shake_proof_simple, R.id.rb_shake_proof_none};
        GraderSettingConfig.ShakeProof[] saved = {GraderSettingConfig.ShakeProof.STRENGTH,
                GraderSettingConfig.ShakeProof.SIMPLE, GraderSettingConfig.ShakeProof.NONE};
        for (int i = 0; i < buttons.length; i++) {
            ShakeProofActivity screen = open(main);
            screen.findViewById(buttons[i]).performClick();
            assertEquals(saved[i], LocalDataManager.getInstance().get(GraderSettingConfig.class).getShakeProof());
            screen.finish();
            assertTrue(open(main).<RadioButton>findViewById(buttons[i]).isChecked());
        }
    }

    private ShakeProofActivity open(MainActivity main) {
        return host.settings(main, R.string.shake_proof);
    }
}
