/*
 * Gives one session access to both DAOs. The constructor copies each registered DaoConfig so that
 * identity caches belong to this session alone, and sets the cache kind. It then builds the DAOs
 * on those copies and registers them by entity class for the session's generic operations.
 */
package com.daltatix.bonbon.greendao.gen;

import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig viewRedBeanDaoConfig;
    private final DaoConfig matchHistoryModelDaoConfig;

    private final ViewRedBeanDao viewRedBeanDao;
    private final MatchHistoryModelDao matchHistoryModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache separate from those of other sessions built
        // from the same master map.
        viewRedBeanDaoConfig = daoConfigMap.get(ViewRedBeanDao.class).clone();
        viewRedBeanDaoConfig.initIdentityScope(type);

        matchHistoryModelDaoConfig = daoConfigMap.get(MatchHistoryModelDao.class).clone();
        matchHistoryModelDaoConfig.initIdentityScope(type);

        viewRedBeanDao = new ViewRedBeanDao(viewRedBeanDaoConfig, this);
        matchHistoryModelDao = new MatchHistoryModelDao(matchHistoryModelDaoConfig, this);

        registerDao(ViewRedBean.class, viewRedBeanDao);
        registerDao(MatchHistoryModel.class, matchHistoryModelDao);
    }

    /**
     * Drops the cached entities of both tables, so later reads load fresh objects from the
     * database.
     */
    public void clear() {
        viewRedBeanDaoConfig.clearIdentityScope();
        matchHistoryModelDaoConfig.clearIdentityScope();
    }

    public ViewRedBeanDao getViewRedBeanDao() {
        return viewRedBeanDao;
    }

    public MatchHistoryModelDao getMatchHistoryModelDao() {
        return matchHistoryModelDao;
    }
}
