/*
 * Implements WatchGroupContract's two requests with the same pipeline as NoticePresenter: a
 * RetrofitHelper call yields a Flowable, startObservable runs it against a ResourceSubscriber, and
 * addSubscription registers the result. getList fetches detail through getQueryDetail and hands
 * the BaseModel of TeamResult to showList. getTeamInvitationVerification sends a
 * TeamInvitationVerifi and hands the SmsCode to showWatchGruop. Errors from either request go to
 * showError.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.TeamInvitationVerifi;
import com.daltatix.bonbon.UI.chat.presenter.Contract.WatchGroupContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class WatchGroupPresenter extends RxPresenter<WatchGroupContract.View> implements WatchGroupContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public WatchGroupPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getList(String token,String teamId) {
        // The helper call is getQueryDetail, and the whole BaseModel wrapper is forwarded without
        // unwrapping or inspecting its contents.
        Flowable<BaseModel<TeamResult>> flowable = mRetrofitHelper.getQueryDetail(token,teamId);


        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> result) {

                // getView() is re-read on each onNext; if it is null, the result is dropped rather
                // than dereferenced.
                if (getView() != null) {
                    getView().showList(result);

                }

            }

            @Override
            public void onError(Throwable t) {
                // Printed even when no view is attached, because the print comes before the null
                // check.
                t.printStackTrace();
                if (getView() != null) {
                    // showError gets only the message, which may be null, and not the Throwable
                    // itself.
                    getView().showError(t.getMessage());
                }
            }

            // There is no view call on completion, so the view gets no signal that the stream has
            // finished.
            @Override
            public void onComplete() {
            }
        }));

    }

    @Override
    public void getTeamInvitationVerification(String token, TeamInvitationVerifi post) {
        // post is passed to the helper unchanged, together with the token.
        Flowable<SmsCode> flowable = mRetrofitHelper.getTeamInvitationVerification(token, post);


        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {

                if (getView() != null) {
                    // The SmsCode is forwarded exactly as received, leaving any status it carries
                    // for the view to interpret.
                    getView().showWatchGruop(result);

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
}
