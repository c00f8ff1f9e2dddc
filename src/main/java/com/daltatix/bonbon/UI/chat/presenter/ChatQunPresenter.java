/*
 * Drives a team chat's settings screen. It loads team details and sends join, update, nickname,
 * leave, kick and mute requests. Every method gets a Flowable from RetrofitHelper, wraps it with
 * startObservable and a ResourceSubscriber, and registers the subscription through addSubscription
 * so RxPresenter holds it. Each success goes to its own view method, while all failures share
 * showError with the exception message. The presenter keeps no state between requests apart from
 * mRetrofitHelper, and every callback checks getView() before touching the screen.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.TeamAdd;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.Model.model.UpdateTeamNick;
import com.daltatix.bonbon.Model.model.kickTeam;
import com.daltatix.bonbon.UI.chat.presenter.Contract.ChatQunContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ChatQunPresenter extends RxPresenter<ChatQunContract.View> implements ChatQunContract.Presenter {

    /**
     * The only field. It is set by the constructor and shared by all seven requests below.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ChatQunPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getTeamDetail(String token, String teamId, String accid) {
        Flowable<BaseModel<TeamResult>> queryDetailInTeam = mRetrofitHelper.getQueryDetailInTeam(token, teamId);
        addSubscription(mRetrofitHelper.startObservable(queryDetailInTeam, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> teamResultModel) {
              // A reply with no body or with null data is dropped without calling the view, so in
              // that case the screen gets neither a list nor an error. The other methods here
              // forward whatever arrives.
              if(getView() != null && teamResultModel != null && teamResultModel.getData() != null){
                  getView().showList(teamResultModel);
              }
            }

            @Override
            public void onError(Throwable t) {
                // The failure is printed before the view check, so it is still logged when no view
                // is attached.
                t.printStackTrace();
                // The view may be gone by the time the request fails, and calling showError on a
                // null view would throw.
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            // onComplete is empty in every subscriber here, because results and failures are
            // handled entirely in onNext and onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getTeamAdd(String token, TeamAdd teamAdd) {
        // teamAdd is built by the caller and passed through unchanged.
        Flowable<SmsCode> teamAdd1 = mRetrofitHelper.getTeamAdd(token, teamAdd);
        addSubscription(mRetrofitHelper.startObservable(teamAdd1, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    // showTeamAdd gets the raw SmsCode, and this presenter does not inspect its
                    // contents.
                    getView().showTeamAdd(smsCode);
                }
            }
            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUpdateTeam(String token, UpdateTeam updateTeam) {
        // The UpdateTeam object is forwarded as given, with no field checks here.
        Flowable<SmsCode> updateTeam1 = mRetrofitHelper.getUpdateTeam(token, updateTeam);
        addSubscription(mRetrofitHelper.startObservable(updateTeam1, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    // A successful update is reported through showUpdataTeam, spelled as the
                    // contract declares it.
                    getView().showUpdataTeam(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUpdateTeamNick(String token, String teamId, String nick) {
        // Unlike the other calls, this one builds its request body here from teamId and nick. The
        // order of the constructor arguments has to match UpdateTeamNick.
        UpdateTeamNick updateTeamNick = new UpdateTeamNick(teamId, nick);
        Flowable<SmsCode> updateTeamNick1 = mRetrofitHelper.getUpdateTeamNick(token, updateTeamNick);
        addSubscription(mRetrofitHelper.startObservable(updateTeamNick1, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    // Reports success with the raw SmsCode, the same way the other team requests
                    // do.
                    getView().showUpdateTeamNick(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getLeave(String token, String teamId) {
        // Only the token and the team id are sent, and the reply goes to showLeav.
        Flowable<SmsCode> leave = mRetrofitHelper.getLeave(token, teamId);
        addSubscription(mRetrofitHelper.startObservable(leave, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    getView().showLeav(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getkick(String token, kickTeam kickTeam) {
        // Inside this method the name kickTeam refers to the parameter, not the type, because the
        // parameter shares the class's name.
        Flowable<SmsCode> kick = mRetrofitHelper.getkick(token, kickTeam);
        addSubscription(mRetrofitHelper.startObservable(kick, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    getView().showKick(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getMuteTeam(String token, String teamId, int valueType) {
        // valueType is passed to RetrofitHelper unchanged, and its allowed values are not checked
        // here.
        Flowable<SmsCode> muteTeam = mRetrofitHelper.getMuteTeam(token, teamId, valueType);
        addSubscription(mRetrofitHelper.startObservable(muteTeam, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    getView().showMuteTeam(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {

                // As in the other handlers, the failure is logged first and then forwarded only if
                // a view is attached.
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
