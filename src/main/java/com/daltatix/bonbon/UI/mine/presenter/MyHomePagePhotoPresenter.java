/*
 * Loads, adds and deletes photo-wall entries for a home page view, passing each single reply to
 * the matching show method on the view. All three public methods follow the same path: build a
 * Flowable from RetrofitHelper, pass it with a new ResourceSubscriber to startObservable, and hand
 * the result to addSubscription from RxPresenter. The only state is the injected RetrofitHelper.
 * Nothing here orders or serializes the calls, so their replies can reach the view in any order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePagePhotoContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyHomePagePhotoPresenter  extends RxPresenter<MyHomePagePhotoContract.View> implements MyHomePagePhotoContract.Presenter {

     /**
      * Set once by the injected constructor and used by every request; it supplies both the
      * request Flowables and startObservable.
      */
     private  RetrofitHelper mRetrofitHelper;

    @Inject
    public MyHomePagePhotoPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getPhotoWall(String token, String userId, int photoType) {
        // photoType is passed on unchecked; this presenter sets no range or starting value for it.
        Flowable<PhotoWallList> photoWall = mRetrofitHelper.getPhotoWall(token, userId,photoType);
        addSubscription(mRetrofitHelper.startObservable(photoWall, new ResourceSubscriber<PhotoWallList>() {
            @Override
            public void onNext(PhotoWallList photoWallList) {
                // getView() is read again in each callback and null-checked, so a reply that lands
                // while no view is attached is dropped rather than throwing.
                if (getView() != null) {
                    getView().showPhotoWall(photoWallList);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures are both printed and reported; Throwable.getMessage() may return null,
                // so showError must accept a null text.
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
    public void addPhotowall(String token, Photowall photowall) {
        Flowable<SmsCode> flowable = mRetrofitHelper.addPhotowall(token, photowall);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showAddPhotoWall(smsCode);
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
    public void deletePhotowall(String token, Deleltephoto deleltephoto) {
        Flowable<SmsCode> flowable = mRetrofitHelper.deletePhotowall(token, deleltephoto);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showDeletePhotowall(smsCode);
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
