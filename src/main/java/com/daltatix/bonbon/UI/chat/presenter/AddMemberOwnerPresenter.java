/*
 * Connects a member-management screen to two network calls: one searches a chat's members and the
 * other adds managers to a chat. Each public method gets a Flowable from RetrofitHelper, pairs it
 * with a ResourceSubscriber through startObservable, and hands the result to addSubscription from
 * RxPresenter. Replies reach the view through showList or showAddManager, and failures through
 * showError. Every callback checks getView() first, so nothing is shown once the view is gone.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AddMemberOwnersContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class AddMemberOwnerPresenter extends RxPresenter<AddMemberOwnersContract.View> implements AddMemberOwnersContract.Presenter {

    /**
     * Set only by the constructor, and every request in this presenter goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddMemberOwnerPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * keyworkd and type go to RetrofitHelper.getQueryChatMember unchanged; nothing here checks
     * for null or empty values.
     */
    @Override
    public void getQueryChatMember(String token, String chatId, String keyworkd, int type) {
        Flowable<QueryChatMember> queryChatMember = mRetrofitHelper.getQueryChatMember(token, chatId, keyworkd, type);
        addSubscription(mRetrofitHelper.startObservable(queryChatMember, new ResourceSubscriber<QueryChatMember>() {
            @Override
            public void onNext(QueryChatMember queryChatMember) {
                // The view may already be detached when the reply arrives, and calling showList on
                // a null view would throw a NullPointerException.
                if(getView() != null){
                    getView().showList(queryChatMember);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view check, so the failure is still logged
                // when no view is attached.
                t.printStackTrace();
                if(getView() != null){
                    // t.getMessage() can be null for an exception built without a message, so
                    // showError must accept null text.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAddManager(String token, String chatId, List<String> list) {
        Flowable<SmsCode> smsCodeFlowable = mRetrofitHelper.getAddManager(token, chatId, list);
        addSubscription(mRetrofitHelper.startObservable(smsCodeFlowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    getView().showAddManager(smsCode);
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
