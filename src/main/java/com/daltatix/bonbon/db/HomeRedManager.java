package com.daltatix.bonbon.db;

import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.greendao.gen.ViewRedBeanDao;

/**
 * Red-dot counts of the logged-in user, one row per view tag: 10 home notices, 20 friends,
 * 30 discover/match, 1 notice centre, 3 match history. Push notification counts of push type
 * "1".."5" are kept under tag JPUSH_TAG + type; each push also counts on the home notice dot (10).
 */
public class HomeRedManager {
    private static final int JPUSH_TAG = 1000;
    private static final int HOME_NOTICE = 10;
    private final ViewRedBeanDao dao;

    HomeRedManager(ViewRedBeanDao dao) {
        this.dao = dao;
    }

    public ViewRedBean queryViewRedByType(int type) {
        return dao.queryBuilder()
                .where(ViewRedBeanDao.Properties.Accid.eq(SPUtil.getAccid()), ViewRedBeanDao.Properties.ViewTag.eq(type))
                .unique();
    }

    public void setRedStateByType(int type, int state) {
        ViewRedBean bean = queryViewRedByType(type);
        if (bean == null) {
            bean = new ViewRedBean(null, type, state, SPUtil.getAccid());
        }
        bean.setRedNumber(state);
        dao.insertOrReplace(bean);
    }

    public void setRedClearByType(int type) {
        setRedStateByType(type, 0);
    }

    public void addJPushMessageRedCountByType(String type) {
        add(JPUSH_TAG + Integer.parseInt(type));
        add(HOME_NOTICE);
    }

    public void clearJPushMessageRedCountByType(String type) {
        setRedClearByType(JPUSH_TAG + Integer.parseInt(type));
    }

    public int queryJPushMessageRedCountByType(String type) {
        ViewRedBean bean = queryViewRedByType(JPUSH_TAG + Integer.parseInt(type));
        return bean == null ? 0 : bean.getRedNumber();
    }

    private void add(int type) {
        ViewRedBean bean = queryViewRedByType(type);
        setRedStateByType(type, bean == null ? 1 : bean.getRedNumber() + 1);
    }
}
