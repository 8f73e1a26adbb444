package com.valledor.data.gen;

import com.valledor.data.PdGPSTrack;
import com.valledor.data.PdJob;
import com.valledor.data.WorkHistory;
import com.valledor.data.WorkWidth;
import com.valledor.data.dataBean.QxNetPrice;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final PdJobDao pdJobDao;
    private final PdGPSTrackDao pdGPSTrackDao;
    private final WorkWidthDao workWidthDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        pdJobDao = new PdJobDao(config(daoConfigMap, PdJobDao.class, type), this);
        pdGPSTrackDao = new PdGPSTrackDao(config(daoConfigMap, PdGPSTrackDao.class, type), this);
        workWidthDao = new WorkWidthDao(config(daoConfigMap, WorkWidthDao.class, type), this);

        registerDao(PdJob.class, pdJobDao);
        registerDao(PdGPSTrack.class, pdGPSTrackDao);
        registerDao(WorkWidth.class, workWidthDao);
        registerDao(WorkHistory.class, new WorkHistoryDao(config(daoConfigMap, WorkHistoryDao.class, type), this));
        registerDao(QxNetPrice.class, new QxNetPriceDao(config(daoConfigMap, QxNetPriceDao.class, type), this));
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    public PdJobDao getPdJobDao() {
        return pdJobDao;
    }

    public PdGPSTrackDao getPdGPSTrackDao() {
        return pdGPSTrackDao;
    }

    public WorkWidthDao getWorkWidthDao() {
        return workWidthDao;
    }

}
