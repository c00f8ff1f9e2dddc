/*
 * Runs two independent server calls through the injected RetrofitHelper. verifyNickname checks a
 * nickname with a token, and updateInfo submits an EditNickSignBirLabelRequest. Each wraps its
 * Flowable in an inline ResourceSubscriber, passes it to startObservable and registers the result
 * with addSubscription. Replies go to separate view methods and every error goes to showError. No
 * order between the two calls is enforced here.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeNameContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ChangeNamePresenter extends RxPresenter<ChangeNameContract.View>
                    implements ChangeNameContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ChangeNamePresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void verifyNickname(String token,String nickname) {
        Flowable<SmsCode> verifyNickname = mRetrofitHelper.verifyNickname(token,nickname);
        addSubscription(mRetrofitHelper.startObservable(verifyNickname,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The answer goes to showVerifyNickname rather than showUpdateInfo, so a view can
                // tell which request replied.
                if (getView() != null) getView().showVerifyNickname(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // The stack trace is printed first, and the view then sees only the message, which
                // may be null.
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void updateInfo(String token,EditNickSignBirLabelRequest request) {
        Flowable<SmsCode> updateInfo = mRetrofitHelper.updateInfo(token,request);
        addSubscription(mRetrofitHelper.startObservable(updateInfo,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) getView().showUpdateInfo(smsCode);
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
