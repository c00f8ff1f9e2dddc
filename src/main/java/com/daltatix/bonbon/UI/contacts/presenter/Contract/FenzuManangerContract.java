/*
 * Pairs a view and presenter for managing Fenzu entries: getList fetches a Fenzu for showList,
 * getFenList sends a list of FenzuSort and answers through showFenzuSort, and getAddGroup sends an
 * AddGroup and answers through showAddGroup.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.FenzuSort;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;

import java.util.List;

public interface FenzuManangerContract {

    public interface View extends BaseView {
        void showList(Fenzu bean);
        void showFenzuSort(SmsCode bean);
        void showAddGroup(SmsCode bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getList(String token,String id);
        void getFenList(String token,List<FenzuSort> fenzuSorts);
        void getAddGroup(String token, AddGroup addGroup);
    }
}
