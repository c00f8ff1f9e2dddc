package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.MatchState;
import com.daltatix.bonbon.Model.model.SendApply;

/**
 * The match chat: tells the server this side's choice when the chat ends, and adds the friend when both go on.
 */
public interface MatchChatContract {

    interface Presenter extends BasePresenter<View> {
        void pushMatchedUserChatState(String token, MatchState state);

        void addFriend(String token, SendApply bean);
    }

    interface View extends BaseView {
        void showState(BaseModel baseModel, MatchState state);

        void showAddFriend(BaseModel baseModel);
    }
}
