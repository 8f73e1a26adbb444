package com.valledor.data;

import static org.junit.Assert.*;

import android.app.Application;

import com.valledor.data.dataBean.InclineAbPoint;
import com.valledor.data.gen.GreenDaoUtils;
import com.valledor.data.gen.PdGPSTrackDao;
import com.valledor.data.gen.PdJobDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The job and track tables as the history list, the purge of old jobs and the map page query them. */
@RunWith(RobolectricTestRunner.class)
public class JobTablesTest {

    private static PdJob job(String name, long created, InclineAbPoint ab) {
        return new PdJob(null, name, "2", "t", 3f, 10f, new Date(created), 1, 0f, 0f, 0f, 0f, 0f, 0, ab, null);
    }

    @Test
    public void historyPurgeAndMapQueries() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(GreenDaoUtils.databaseNotExists());
        assertFalse(GreenDaoUtils.checkOrCreateDatabase(app));

        PdJobDao jobDao = GreenDaoUtils.daoSession.getPdJobDao();
        PdGPSTrackDao trackDao = GreenDaoUtils.daoSession.getPdGPSTrackDao();
        long oldId = jobDao.insert(job("old", 1000L, new InclineAbPoint(null, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)));
        long edgeId = jobDao.insert(job("edge", 2000L, null));
        long newId = jobDao.insert(job("new", 5000L, null));
        for (int i = 0; i < 5; i++) {
            trackDao.insert(new PdGPSTrack(null, 1000L * i, 30.0 + i, 120.0 + i, 1, 0.01 * i, 0, 0, newId));
        }
        trackDao.insert(new PdGPSTrack(null, 9000L, 0, 0, 1, 0, 0, 0, oldId));

        // history: newest first
        List<PdJob> history = jobDao.queryBuilder().orderDesc(PdJobDao.Properties.CreateDate).build().list();
        assertEquals("new", history.get(0).getJobName());
        assertEquals("old", history.get(2).getJobName());

        // map page: the newest points of this job only
        List<PdGPSTrack> latest = trackDao.queryBuilder().where(PdGPSTrackDao.Properties.JobId.eq(newId))
                .orderDesc(PdGPSTrackDao.Properties.Date).limit(3).list();
        assertEquals(3, latest.size());
        assertEquals(4000L, latest.get(0).getDate());
        assertEquals(2000L, latest.get(2).getDate());
        assertEquals(124.0, latest.get(0).getLongitude(), 1e-9);
        assertEquals(0.04, latest.get(0).getAltitudeDifference(), 1e-9);

        // a job read back keeps its date and its A/B points
        jobDao.detachAll();
        PdJob loaded = jobDao.load(oldId);
        assertEquals(1000L, loaded.getCreateDate().getTime());
        assertNotNull(loaded.getInclineAbPoint());

        // purge: jobs and tracks at or before the cut-off go, the rest stays
        long cutoff = 2000L;
        List<PdJob> oldJobs = jobDao.queryBuilder().where(PdJobDao.Properties.CreateDate.le(cutoff)).list();
        assertEquals(2, oldJobs.size());
        jobDao.deleteInTx(oldJobs);
        trackDao.deleteInTx(trackDao.queryBuilder().where(PdGPSTrackDao.Properties.Date.le(cutoff)).list());
        assertNull(jobDao.load(edgeId));
        assertEquals(1, jobDao.count());
        assertEquals(3, trackDao.count());
    }
}
