/*
 * Registers the user for matching with their own and wanted sex, and sends a sex and emotion edit
 * request, showing each reply on the OnLineMatchContract view. Both calls build a Flowable with
 * RetrofitHelper, start it through startObservable with a ResourceSubscriber, and keep the
 * subscription with addSubscription. Errors print the stack trace and show a fixed message instead
 * of the throwable's text.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.OnLineMatchContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class OnLineMatchPresenter extends RxPresenter<OnLineMatchContract.View> implements OnLineMatchContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public OnLineMatchPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void saveMatchingUser(String token, int sex,int matchingSex) {
        // sex and matchingSex go to saveMatchingUser as given, and the reply is handed to
        // matchingUser.
        Flowable<BaseModel> flowable = mRetrofitHelper.saveMatchingUser(token, sex, matchingSex);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                getView().matchingUser(baseModel);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    // Only the fixed text reaches the view, so failure details appear only in the
                    // printed stack trace.
                    getView().showError("加载失败");
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void editSexRequest(String token, EditSexEmotionRequest request) {
        // The EditSexEmotionRequest is sent through RetrofitHelper.updateInfo, and a non-null
        // SmsCode reply goes to showSex.
        Flowable<SmsCode> flowable = mRetrofitHelper.updateInfo(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (smsCode != null) {
                    getView().showSex(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError("加载失败");
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
