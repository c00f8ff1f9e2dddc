/*
 * Backs a member-management screen. getList loads the team detail, and deleteMember removes a list
 * of members on behalf of an owner id. Both requests come from the injected RetrofitHelper, run
 * through startObservable with an inline ResourceSubscriber, and are registered with
 * addSubscription. Replies go to showList or showDeleteMember, errors go to showError, and nothing
 * reaches a view that is not attached.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.TeamMemberPost;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopMenberContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GruopMenberPresenter extends RxPresenter<GruopMenberContract.View> implements GruopMenberContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public GruopMenberPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getList(String token, String teamId) {
        Flowable<BaseModel<TeamResult>> d = mRetrofitHelper.getQueryDetail(token,teamId);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> teamResult) {
                if (getView() != null) {
                    // The full BaseModel<TeamResult> wrapper is passed on, and the view extracts
                    // the member data itself.
                    getView().showList(teamResult);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void deleteMember(String token, String ownerId, String teamId, List<TeamMemberPost> mem) {
        // The reply uses the raw BaseModel with no payload type, so the view receives only the
        // wrapper. ownerId, teamId and the member list are forwarded in that order without checks.
        Flowable<BaseModel> d = mRetrofitHelper.getRemoveTeamMember( token,ownerId, teamId,mem);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (getView() != null) {
                    // The member list is not reloaded after a deletion here; the view decides
                    // whether to call getList again.
                    getView().showDeleteMember(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing to do on completion, because the single reply has already gone through
            // onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
