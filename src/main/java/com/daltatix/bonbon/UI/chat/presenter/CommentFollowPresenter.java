/*
 * Loads the user's follow list and sends follow requests. Each method turns its arguments into a
 * Flowable through RetrofitHelper, subscribes with startObservable and a ResourceSubscriber, and
 * registers the result through addSubscription. Results go to showFollow or showConern and
 * failures go to showError. Each of these is called only when getView() is not null.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentFollowContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CommentFollowPresenter extends RxPresenter<CommentFollowContract.View> implements CommentFollowContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CommentFollowPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;

    }


    @Override
    public void getMineFollow(String token, int page, int size, int status, String keyword) {
        // page, size, status and keyword pass straight to RetrofitHelper.getMineFollow. This
        // method does no paging of its own, so the caller must supply both the page number and the
        // page size.
        Flowable<FollowBean> mineFollow = mRetrofitHelper.getMineFollow(token, page, size, status, keyword);
        addSubscription(mRetrofitHelper.startObservable(mineFollow, new ResourceSubscriber<FollowBean>() {
            @Override
            public void onNext(FollowBean followBean) {
                if(getView() != null){
                    getView().showFollow(followBean);
                }
            }
            @Override
            public void onError(Throwable t) {
                // The failure is logged before the view check, so it is printed even after the
                // view has gone.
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
    public void getConcern(String token, String followId, int followType) {
        // The presenter method is named getConcern, but the request comes from getAddConcern.
        // followId and followType go through unchanged.
        Flowable<SmsCode> addConcern = mRetrofitHelper.getAddConcern(token, followId, followType);
        addSubscription(mRetrofitHelper.startObservable(addConcern, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null){
                    // The view receives the raw SmsCode, and this presenter does not inspect it.
                    getView().showConern(smsCode);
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
