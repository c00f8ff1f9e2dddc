/*
 * Sends a birthday change for a token and UpdataInfo and returns the single SmsCode reply, or the
 * failure message, to the ChangeBirthdayContract view. RetrofitHelper.Updatabirthday builds the
 * request Flowable, and startObservable pairs it with a ResourceSubscriber. The result is
 * registered with addSubscription from RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataInfo;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeBirthdayContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ChangeBirthdayPresenter extends RxPresenter<ChangeBirthdayContract.View>
 implements ChangeBirthdayContract.Presenter {

    /**
     * Set once by the injected constructor; every request here goes through it.
     */
    private RetrofitHelper  mRetrofitHelper;

    @Inject
    public ChangeBirthdayPresenter(RetrofitHelper retrofitHelper) { mRetrofitHelper =retrofitHelper;}

    @Override
    public void getUpdatabirthday(String token, UpdataInfo updataInfo) {
        Flowable<SmsCode> getUpdatabirthday=mRetrofitHelper.Updatabirthday(token,updataInfo);
        // The callbacks call getView() when a reply arrives, not at subscribe time, so a reply
        // that comes when getView() returns null is dropped instead of raising a
        // NullPointerException.
        addSubscription(mRetrofitHelper.startObservable(getUpdatabirthday, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showUpdatabirthday(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    // Throwable.getMessage() may be null, so showError can receive null.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }
}
