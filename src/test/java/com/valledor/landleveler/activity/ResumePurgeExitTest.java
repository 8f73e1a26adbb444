package com.valledor.landleveler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valledor.data.LocalDataManager;
import com.valledor.data.PdJob;
import com.valledor.data.bean.GraderSettingConfig;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.landleveler.R;
import com.valledor.testhost.DeviceHost;
import com.valledor.testhost.MainScreenHost;
import com.valledor.util.DateTimeUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At start the main screen offers to resume the job a previous run left working, the first
 * fix purges jobs and tracks past the limit, and Back asks before leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumePurgeExitTest {
    static final long DAY = 24L * 3600 * 1000;
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Before
    public void setUp() throws Exception {
        LocalDataManager.getInstance().save(GraderSettingConfig.defaultInstance());
    }

    @Test
    public void interruptedJobIsResumedOldJobsPurgedAndBackAsksBeforeLeaving() throws Exception {
        GreenDaoUtils.daoSession.getPdGPSTrackDao().deleteAll();
        GreenDaoUtils.daoSession.getPdJobDao().deleteAll();
        long fixTime = DateTimeUtil.valledor2Unix(HistoryTest.FIX_DATE, HistoryTest.FIX_TIME);
        PdJob old = HistoryTest.job("old", 1, fixTime - 8 * DAY, 1f);
        HistoryTest.tracks(old, 2);
        PdJob interrupted = HistoryTest.job("interrupted", 1, fixTime - 3_600_000, 1f);
        HistoryTest.tracks(interrupted, 2);
        LocalDataManager.getInstance().save("work_status", MainActivity.STATUS_PLANE); // the last run stopped while working

        MainActivity main = host.start();
        assertNotNull("resume offered", HistoryTest.shown(main.getString(R.string.pd_aborted_continue_work)));
        assertEquals("asked once", MainActivity.STATUS_STOP, LocalDataManager.getInstance().getInt("work_status"));

        host.plate.send(MainScreenHost.fix(HistoryTest.FIX_DATE, HistoryTest.FIX_TIME, 36.0661, 120.3826, 12.5, 0, 4));
        assertTrue("old job and its track purged", DeviceHost.idleUntil(() -> HistoryTest.trackCount(old) == 0, 5000));
        assertNull(GreenDaoUtils.daoSession.getPdJobDao().load(old.getJobId()));

        HistoryTest.confirm(main.getString(R.string.pd_aborted_continue_work));
        assertEquals(interrupted.getJobId(), main.current_jobId);
        assertEquals(MainActivity.STATUS_PLANE, main.working_status);
        assertEquals("the resume marks a gap in the track", 3, HistoryTest.trackCount(interrupted));

        main.onBackPressed();
        assertFalse(main.isFinishing());
        HistoryTest.confirm(main.getString(R.string.pd_exit_app));
        assertTrue(main.isFinishing());
    }
}
