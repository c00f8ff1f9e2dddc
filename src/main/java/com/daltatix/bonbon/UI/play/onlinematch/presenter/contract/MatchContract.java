/*
 * Declares the match search screen's contract. Both presenter lookups take the session token, the
 * user's own sex and the wanted sex.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.MatchUser;

/**
 * Looking for a partner among the waiting users (or the vest accounts).
 */
public interface MatchContract {

    interface Presenter extends BasePresenter<View> {
        void findMatchingUser(String token, int sex, int matchingSex);

        void findMatchingVestUser(String token, int sex, int matchingSex);
    }

    interface View extends BaseView {
        /**
         * This is the only result callback the view declares, so replies from both lookups arrive
         * here.
         */
        void showMatchingUser(BaseModel<MatchUser> baseModel);
    }
}
