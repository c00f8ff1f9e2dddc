/*
 * Backs an owner-transfer screen: it can search a chat's members and send a change-of-owner
 * request. Both methods follow the same path. RetrofitHelper builds a Flowable, startObservable
 * pairs it with a ResourceSubscriber, and addSubscription registers the result with RxPresenter.
 * Replies go to showList or showChange and failures go to showError. Each callback checks
 * getView() first, so a closed screen is skipped.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.NewOwner;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AssignmentOwnersContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AssignmentOwnerPresenter extends RxPresenter<AssignmentOwnersContract.View> implements AssignmentOwnersContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AssignmentOwnerPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getQueryChatMember(String token, String chatId, String keyworkd, int type) {
        // This is the same member search that AddMemberOwnerPresenter runs, and keyworkd and type
        // reach RetrofitHelper unchanged.
        Flowable<QueryChatMember> queryChatMember = mRetrofitHelper.getQueryChatMember(token, chatId, keyworkd, type);
        addSubscription(mRetrofitHelper.startObservable(queryChatMember, new ResourceSubscriber<QueryChatMember>() {
            @Override
            public void onNext(QueryChatMember queryChatMember) {
                if(getView() != null){
                    getView().showList(queryChatMember);
                }
            }
            @Override
            public void onError(Throwable t) {
                // The failure is printed before the view check, so it is still logged when no view
                // is attached. showError receives t.getMessage(), which may be null.
                t.printStackTrace();
                if(getView() != null){
                    getView().showError(t.getMessage());
                }
            }
            // onComplete does nothing, so the screen changes only through onNext or onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getChangeOwner(String token, NewOwner newOwer) {
        // The NewOwner object is passed on exactly as the caller built it, and nothing here reads
        // or checks its fields.
        Flowable<SmsCode> changeOwner = mRetrofitHelper.getChangeOwner(token, newOwer);
        addSubscription(mRetrofitHelper.startObservable(changeOwner, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    getView().showChange(smsCode);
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
}
