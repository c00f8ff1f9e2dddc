/*
 * Fetches a follow list and changes a follow relation through the injected RetrofitHelper.
 * getFollow passes its token, paging, relationFlag and userId to getMineFollow and shows the
 * FollowBean. getConcern sends token, userId and flag to getAddConcern and shows the SmsCode reply
 * through showConern. Each call builds its own subscription via startObservable and
 * addSubscription, and both send errors to showError after printing the stack trace.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FollowContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FollowPresenter extends RxPresenter<FollowContract.View>
                implements FollowContract.Presenter{
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FollowPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getFollow(String token,int page, int pageSize, int relationFlag, String userId) {
        // All filters, including page size and userId, pass through unchanged; no default is
        // applied here.
        Flowable<FollowBean> mineFollow = mRetrofitHelper.getMineFollow(token, page, pageSize, relationFlag, userId);
        addSubscription(mRetrofitHelper.startObservable(mineFollow,new ResourceSubscriber<FollowBean>() {
            @Override
            public void onNext(FollowBean followBean) {
                // When getView() returns null, the list is dropped and no screen is updated.
                if (getView() != null) getView().showFollow(followBean);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * flag is forwarded untouched, and this method does not check its value.
     */
    @Override
    public void getConcern(String token, String userId, int flag) {
        Flowable<SmsCode> addConcern = mRetrofitHelper.getAddConcern(token, userId, flag);
        addSubscription(mRetrofitHelper.startObservable(addConcern,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Replies go to showConern, separate from showFollow, so a view serving both calls
                // can tell them apart.
                if (getView() != null) getView().showConern(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
