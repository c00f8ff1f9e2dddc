/*
 * Member-list contract in which getList takes a token and a teamId. deleteMember takes a token, an
 * ownerId, a teamId and a List of TeamMemberPost entries. The view's showList takes a BaseModel of
 * TeamResult.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.TeamMemberPost;
import com.daltatix.bonbon.Model.bean.TeamResult;

import java.util.List;

public interface GruopMenberContract {
    interface Presenter extends BasePresenter<View> {
        void getList(String token,String teamId);
        /**
         * teamId is passed as a String. showDeleteMember receives a raw BaseModel with no type
         * argument.
         */
        void deleteMember(String token,String ownerId, String teamId, List<TeamMemberPost> member);

    }

    interface View extends BaseView {
        void showList(BaseModel<TeamResult> detail);
        /**
         * Because the BaseModel parameter is raw, reading its payload in the view needs an
         * unchecked cast or handling as Object.
         */
        void showDeleteMember(BaseModel result);

    }
}
