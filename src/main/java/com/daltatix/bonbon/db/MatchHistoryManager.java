package com.daltatix.bonbon.db;

import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.greendao.gen.MatchHistoryModelDao;
import com.daltatix.bonbon.greendao.gen.MatchHistoryModelDao.Properties;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * Online matches of the logged-in user (myAccount), one record per matched account. A match is
 * running while myState is 0 and it is younger than 7 minutes; all others are history.
 */
public class MatchHistoryManager {
    private static final long MATCH_TIME = 7 * 60 * 1000;
    private final MatchHistoryModelDao dao;

    MatchHistoryManager(MatchHistoryModelDao dao) {
        this.dao = dao;
    }

    /** Saves a new record or replaces the stored one with the same id. */
    public void insertMatchHistoryModel(MatchHistoryModel model) {
        model.setMyAccount(SPUtil.getAccid());
        dao.insertOrReplace(model);
    }

    /** Saves the record; a new match (MatchActivity) has no id yet. */
    public void updateMatchHistoryModel(MatchHistoryModel model) {
        insertMatchHistoryModel(model);
    }

    public void deleteMatchHistoryModel(MatchHistoryModel model) {
        dao.delete(model);
    }

    public MatchHistoryModel queryMatchHistoryModel(String account) {
        return mine().where(Properties.Account.eq(account)).limit(1).unique();
    }

    public List<MatchHistoryModel> queryAll() {
        return mine().list();
    }

    public List<MatchHistoryModel> queryMatchingHistoryModel() {
        return mine().where(Properties.MyState.eq(0), Properties.CreateTime.gt(System.currentTimeMillis() - MATCH_TIME))
                .orderDesc(Properties.CreateTime).list();
    }

    public List<MatchHistoryModel> queryMatchedHistoryModel() {
        QueryBuilder<MatchHistoryModel> qb = mine();
        WhereCondition ended = qb.or(Properties.MyState.notEq(0), Properties.CreateTime.le(System.currentTimeMillis() - MATCH_TIME));
        return qb.where(ended).orderDesc(Properties.CreateTime).list();
    }

    private QueryBuilder<MatchHistoryModel> mine() {
        return dao.queryBuilder().where(Properties.MyAccount.eq(SPUtil.getAccid()));
    }
}
