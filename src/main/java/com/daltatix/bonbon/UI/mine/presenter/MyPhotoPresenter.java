/*
 * Fetches, adds and deletes photo-wall entries for the user's own photo view, using the same
 * request flow as the home page photo presenter but reporting to MyPhotoContract.View. Each method
 * gets a Flowable from RetrofitHelper, subscribes a new ResourceSubscriber through startObservable
 * and registers it with addSubscription. The reply goes to a single show method and any error goes
 * to showError. The injected helper is the only state, and nothing ties the three calls to an
 * order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Deleltephoto;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyPhotoContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyPhotoPresenter extends RxPresenter<MyPhotoContract.View> implements MyPhotoContract.Presenter {

     /**
      * Injected once and shared by the three requests.
      */
     private  RetrofitHelper mRetrofitHelper;

    @Inject
    public MyPhotoPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getPhotoWall(String token, String userId, int photoType) {
        // photoType is forwarded as given; nothing here limits its range.
        Flowable<PhotoWallList> photoWall = mRetrofitHelper.getPhotoWall(token, userId,photoType);
        addSubscription(mRetrofitHelper.startObservable(photoWall, new ResourceSubscriber<PhotoWallList>() {
            @Override
            public void onNext(PhotoWallList photoWallList) {
                // This null check drops a reply that arrives with no view attached, instead of
                // letting it cause a NullPointerException.
                if (getView() != null) {
                    getView().showPhotoWall(photoWallList);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed, and only the message, possibly null, reaches the
                // view.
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
        // Adding and deleting both answer with SmsCode, but through separate view methods, so the
        // view can react to each differently.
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

            // Nothing to do on completion, since onNext has already delivered the reply.
            @Override
            public void onComplete() {

            }
        }));
    }
}
