/*
 * Sends a black-and-mute list request for chat settings and passes the reply to the view. The
 * method gets a Flowable from RetrofitHelper, wraps it with startObservable and a
 * ResourceSubscriber, and registers it through addSubscription. It then reports success through
 * showMuteTeam or failure through showError, each only when getView() is not null.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.BlackAndMuteList;
import com.daltatix.bonbon.UI.chat.presenter.Contract.ChatSettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ChatSettingPresenter extends RxPresenter<ChatSettingContract.View> implements ChatSettingContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ChatSettingPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;

    }


    @Override
    public void getListBlackAndMuteList(String token, BlackAndMuteList blackAndMuteList) {
        // The BlackAndMuteList comes from the caller and is forwarded unchanged. The reply is an
        // SmsCode, not a list object.
        Flowable<SmsCode> listBlackAndMuteList = mRetrofitHelper.getListBlackAndMuteList(token, blackAndMuteList);
        addSubscription(mRetrofitHelper.startObservable(listBlackAndMuteList, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    // Success is routed to showMuteTeam, so a view for this contract handles this
                    // reply there.
                    getView().showMuteTeam(smsCode);
                }
            }
            @Override
            public void onError(Throwable t) {
                // The failure is logged before the view check, so it is printed even when no view
                // is attached.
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
