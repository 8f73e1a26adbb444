package com.valledor.uiset.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valledor.data.WorkWidth;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.uiset.R;
import com.valledor.uiset.activity.AddFarmToolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Farm tools are WorkWidth rows: the list shows them, the add screen writes them, a deleted
 * row leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class FarmToolsSettingActivityTest {
    private ActivityController<FarmToolsSettingActivity> list;

    /** Nothing in the app opens the list: an intent to the activity the manifest declares */
    @Before
    public void setUp() {
        GreenDaoUtils.daoSession.getWorkWidthDao().deleteAll();
        list = Robolectric.buildActivity(FarmToolsSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmToolsSettingActivity.class)).setup();
    }

    @Test
    public void anAddedToolAppearsInTheListAndADeletedOneGoes() {
        assertEquals(new ArrayList<String>(), names());
        Intent add = clickRow(0);
        AddFarmToolActivity screen = Robolectric.buildActivity(AddFarmToolActivity.class, add).setup().get();
        this.<TextView>view(screen, R.id.txt_lx).setText(string(R.string.ditch));
        this.<EditText>view(screen, R.id.edt_zykd).setText("4.2");
        view(screen, R.id.rb_l).performClick();
        this.<EditText>view(screen, R.id.edt_zypy).setText("0.3");
        view(screen, R.id.btn_save).performClick();
        list.pause().resume();
        assertEquals(java.util.Collections.singletonList(string(R.string.ditch) + " 4.20"), names());
        WorkWidth row = GreenDaoUtils.daoSession.getWorkWidthDao().loadAll().get(0);
        assertEquals(-0.3f, row.getOffset(), 1e-6);

        GreenDaoUtils.daoSession.getWorkWidthDao().delete(row);
        list.pause().resume();
        assertEquals(new ArrayList<String>(), names());
    }

    @Test
    public void theAddScreenRefusesAMissingTypeOrWidthAndEditsARowInPlace() {
        AddFarmToolActivity screen = Robolectric.buildActivity(AddFarmToolActivity.class, clickRow(0)).setup().get();
        view(screen, R.id.btn_save).performClick();
        assertEquals(string(R.string.tool_type_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        this.<TextView>view(screen, R.id.txt_lx).setText(string(R.string.sow));
        this.<EditText>view(screen, R.id.edt_zykd).setText("0");
        view(screen, R.id.btn_save).performClick();
        assertEquals(string(R.string.enter_a_valid_job_width), ShadowToast.getTextOfLatestToast());
        this.<EditText>view(screen, R.id.edt_zykd).setText(".");
        ShadowToast.reset();
        view(screen, R.id.btn_save).performClick();
        assertEquals(string(R.string.enter_a_valid_job_width), ShadowToast.getTextOfLatestToast());
        assertEquals(0, GreenDaoUtils.daoSession.getWorkWidthDao().count());

        this.<EditText>view(screen, R.id.edt_zykd).setText("6");
        view(screen, R.id.btn_save).performClick();
        list.pause().resume();
        AddFarmToolActivity edit = Robolectric.buildActivity(AddFarmToolActivity.class, clickRow(0)).setup().get();
        assertEquals(string(R.string.edit_farm_tools), this.<TextView>view(edit, R.id.tv_title).getText().toString());
        assertEquals("6.0", this.<EditText>view(edit, R.id.edt_zykd).getText().toString());
        this.<EditText>view(edit, R.id.edt_zykd).setText("7.5");
        view(edit, R.id.rb_r).performClick();
        view(edit, R.id.btn_save).performClick();
        List<WorkWidth> rows = GreenDaoUtils.daoSession.getWorkWidthDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(7.5f, rows.get(0).getWorkWidth(), 0);
        assertEquals(2, rows.get(0).getOffsetType());
    }

    /** Each shown tool as "name width"; the trailing add row is left out */
    private List<String> names() {
        RecyclerView grid = list.get().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount() - 1; i++) {
            RecyclerView.ViewHolder row = grid.findViewHolderForAdapterPosition(i);
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_work_name)).getText() + " "
                    + ((TextView) row.itemView.findViewById(R.id.tv_work_width)).getText());
        }
        return shown;
    }

    private Intent clickRow(int position) {
        RecyclerView grid = list.get().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(list.get()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private <V extends android.view.View> V view(android.app.Activity screen, int id) {
        return (V) screen.findViewById(id);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
