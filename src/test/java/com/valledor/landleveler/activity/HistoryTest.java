package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.landleveler.R;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.util.DateTimeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * History from the main screen lists the jobs, selects all, deletes a selected one with its
 * track, and continues another back on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    static final int FIX_DATE = 20261217, FIX_TIME = 81500000;
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Test
    public void historyListsDeletesAndContinuesAJob() throws Exception {
        GreenDaoUtils.daoSession.getPdGPSTrackDao().deleteAll();
        GreenDaoUtils.daoSession.getPdJobDao().deleteAll();
        long fixTime = DateTimeUtil.valledor2Unix(FIX_DATE, FIX_TIME);
        PdJob plane = job("plane", 1, fixTime - 7_200_000, 2.5f);
        PdJob incline = job("incline", 2, fixTime - 3_600_000, 1.0f);
        tracks(plane, 3);
        tracks(incline, 2);

        MainActivity main = host.start();
        host.plate.send(MainScreenHost.fix(FIX_DATE, FIX_TIME, 36.0661, 120.3826, 12.5, 0, 4));
        assertTrue(DeviceHost.idleUntil(() -> main.locationStatus != null, 5000));
        main.findViewById(R.id.tv_history_new).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HistoryListActivity.class.getName(), open.intent.getComponent().getClassName());
        HistoryListActivity history = host.open(HistoryListActivity.class, open.intent);
        RecyclerView list = history.findViewById(R.id.historylistview);
        assertTrue(DeviceHost.idleUntil(() -> rows(list) == 2, 5000));

        // newest first, with type, date and area
        View first = list.getChildAt(0);
        assertEquals(history.getString(R.string.incline_xy), text(first, R.id.txt_type));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(new Date(fixTime - 3_600_000)), text(first, R.id.txt_time));
        assertTrue(text(first, R.id.txt_area), text(first, R.id.txt_area).startsWith("1.00 "));
        assertEquals(history.getString(R.string.pd_plane), text(list.getChildAt(1), R.id.txt_type));
        assertTrue(text(list.getChildAt(1), R.id.txt_area).startsWith("2.50 "));

        // select all (a tap on the header's box), then clear it and pick the incline job alone
        CheckBox all = history.findViewById(R.id.ck_job);
        tap(all);
        DeviceHost.idleUntil(() -> false, 50);
        assertTrue(box(list.getChildAt(0)).isChecked() && box(list.getChildAt(1)).isChecked());
        tap(all);
        DeviceHost.idleUntil(() -> false, 50);
        box(list.getChildAt(0)).performClick();
        assertTrue(box(list.getChildAt(0)).isChecked() && !box(list.getChildAt(1)).isChecked());

        history.findViewById(R.id.iv_clean).performClick();
        confirm(history.getString(R.string.delete_select_job_history_confirmation, 1));
        assertTrue(DeviceHost.idleUntil(() -> rows(list) == 1, 5000));
        assertNull(GreenDaoUtils.daoSession.getPdJobDao().load(incline.getJobId()));
        assertEquals(0, trackCount(incline));
        assertEquals(3, trackCount(plane));
        confirm(history.getString(R.string.delete_jobs_success));

        // continue the plane job: needs a fixed solution on History's own toolbar
        host.plate.send(MainScreenHost.fix(FIX_DATE, FIX_TIME + 1000, 36.0661, 120.3826, 12.5, 0, 4));
        assertTrue(DeviceHost.idleUntil(() -> ((ImageView) history.findViewById(R.id.iv_location_status_new)).getDrawable().getLevel() == 4, 5000));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a frame: the list lays out its one row
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        menuItem(R.id.pd_history_go_on);
        confirm(history.getString(R.string.inquiry_continue_work));
        assertTrue(history.isFinishing());
        assertEquals(MainActivity.RESULT_CODE_ACTIVITY_HISTORYLIST_GO_ON, shadowOf(history).getResultCode());
        Intent result = shadowOf(history).getResultIntent();
        assertEquals((long) plane.getJobId(), result.getLongExtra(MainActivity.RESULT_KEY_JOBID, -1));

        shadowOf(main).receiveResult(open.intent, shadowOf(history).getResultCode(), result);
        DeviceHost.idleUntil(() -> false, 100);
        assertEquals(plane.getJobId(), main.current_jobId);
        assertEquals(MainActivity.STATUS_PLANE, main.working_status);
    }

    /** The list's branches: empty view and its reload, no menu for a survey, no continue without a fix, view */
    @Test
    public void listBranches() throws Exception {
        GreenDaoUtils.daoSession.getPdGPSTrackDao().deleteAll();
        GreenDaoUtils.daoSession.getPdJobDao().deleteAll();
        MainActivity main = host.start();
        main.findViewById(R.id.tv_history_new).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        HistoryListActivity history = host.open(HistoryListActivity.class, open.intent);
        RecyclerView list = history.findViewById(R.id.historylistview);
        assertTrue(DeviceHost.idleUntil(() -> list.getChildCount() == 1, 5000));
        assertEquals(history.getString(R.string.no_data), ((TextView) list.getChildAt(0)).getText().toString());

        // a tap on the empty view reloads: the jobs saved meanwhile appear
        long now = System.currentTimeMillis();
        PdJob survey = job("survey", 0, now - 60_000, 0f);
        PdJob plane = job("plane", 1, now - 120_000, 0f);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(DeviceHost.idleUntil(() -> rows(list) == 2, 5000));

        // a survey job has no menu
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // continue needs a fixed solution: none has come, so no question is asked
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        menuItem(R.id.pd_history_go_on);
        DeviceHost.idleUntil(() -> false, 50);
        assertNull(shown(history.getString(R.string.inquiry_continue_work)));
        assertFalse(history.isFinishing());

        // view: result 11, the job shown on the main screen without working
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        menuItem(R.id.pd_history_check);
        assertTrue(history.isFinishing());
        assertEquals(MainActivity.RESULT_CODE_ACTIVITY_HISTORYLIST_SHOW, shadowOf(history).getResultCode());
        shadowOf(main).receiveResult(open.intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        DeviceHost.idleUntil(() -> false, 100);
        assertEquals(plane.getJobId(), main.current_jobId);
        assertEquals(MainActivity.STATUS_STOP, main.working_status);
        assertFalse(main.isWorking);
    }

    static PdJob job(String name, int type, long created, float area) {
        PdJob job = new PdJob(null, name, "2", "t", 3f, 12.5f, new Date(created), type, 0f, area, 0f, Float.MAX_VALUE, 0f, 0, null, null);
        GreenDaoUtils.daoSession.getPdJobDao().insert(job);
        return job;
    }

    static void tracks(PdJob job, int n) {
        for (int i = 0; i < n; i++) {
            GreenDaoUtils.daoSession.getPdGPSTrackDao().insert(new PdGPSTrack(null, job.getCreateDate().getTime() + i, 4300000d + i, 13400000d, 12.5, 0d, 90d, 1.5, job.getJobId()));
        }
    }

    static long trackCount(PdJob job) {
        return GreenDaoUtils.daoSession.getPdGPSTrackDao().queryBuilder().where(PdGPSTrackDao.Properties.JobId.eq(job.getJobId())).count();
    }

    private static int rows(RecyclerView list) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.txt_type) != null) n++;
        }
        return n;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static CheckBox box(View row) {
        return row.findViewById(R.id.ck_job);
    }

    /** Picks an item of the shown row menu (a support-library PopupMenu in a PopupWindow) */
    private static void menuItem(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("row menu shown", window != null && window.isShowing());
        ListView items = find(window.getContentView(), ListView.class);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) {
                items.performItemClick(null, i, id);
                return;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger on the box: pressed while it clicks */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** Clicks the confirm button of the shown dialog whose message is content */
    static void confirm(String content) throws InterruptedException {
        assertTrue("dialog: " + content, DeviceHost.idleUntil(() -> shown(content) != null, 5000));
        shown(content).findViewById(R.id.tv_confirm).performClick();
        DeviceHost.idleUntil(() -> false, 50);
    }

    static Dialog shown(String content) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            for (int id : new int[]{R.id.tv_content, R.id.dialog_tv_content}) {
                TextView t = d.findViewById(id);
                if (t != null && content.contentEquals(t.getText())) return d;
            }
        }
        return null;
    }
}
