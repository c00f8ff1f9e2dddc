/*
 * Sends the group requests behind EditFenzuContract and passes their results to its view. Each of
 * the five public methods follows the same steps. It builds a Flowable from the injected
 * RetrofitHelper, subscribes to it with a ResourceSubscriber through startObservable, and
 * registers the returned Disposable with addSubscription. Each success value goes to one matching
 * view callback, and each failure goes to the shared showError. Requests do not depend on each
 * other and may be in flight at once, so the order of their replies is not controlled here.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.EditFenzuContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class EditFenzuPresenter extends RxPresenter<EditFenzuContract.View> implements EditFenzuContract.Presenter {
    /**
     * Set once by the injected constructor. Every request in this class is built and started
     * through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EditFenzuPresenter(RetrofitHelper retrofitHelper) {

        this.mRetrofitHelper = retrofitHelper;
    }


    /**
     * Fetches through getDebtList and hands each emitted Fenzu to showList. If the Flowable
     * completes without emitting, the view hears nothing, because onComplete is empty.
     */
    @Override
    public void getList(String token) {
        Flowable<Fenzu> flowable = mRetrofitHelper.getDebtList(token);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                // A view may not be attached when the reply arrives. In that case getView() is
                // null and the value is dropped instead of throwing a NullPointerException.
                if (getView() != null) {
                    getView().showList(fenzu);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The trace is printed before the view check, so it is logged even when no view is
                // attached.
                t.printStackTrace();
                if (getView() != null) {
                    // getMessage() can return null for some Throwables, and that null reaches
                    // showError unchanged.
                    getView().showError(t.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

        // The Disposable is not kept anywhere else in this class, so this call is the only
        // hand-off of the running request to the base presenter.
        addSubscription(disposable);
    }

    /**
     * Passes groupIds to getUpdateGroupsSort exactly as given, with no check for null, empty or
     * repeated ids. The SmsCode reply goes to showFenzuSort.
     */
    @Override
    public void getFenList(String token, List<String> groupIds) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdateGroupsSort(token,groupIds);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showFenzuSort(smsCode);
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
        });

        addSubscription(disposable);
    }

    /**
     * Sends the AddGroup body through getAddGroup and reports the SmsCode reply with showAddGroup.
     * The body is not validated here.
     */
    @Override
    public void getAddGroup(String token, AddGroup addGroup) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getAddGroup(token,addGroup);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddGroup(smsCode);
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
        });

        addSubscription(disposable);

    }

    /**
     * Sends the UpdataGroup body through getUpdataGroup. A success goes to showUpdateGroup, and a
     * failure goes to showError like the other requests.
     */
    @Override
    public void getUpdateGroup(String token, UpdataGroup updataGroup) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getUpdataGroup(token,updataGroup);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateGroup(smsCode);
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
        });

        addSubscription(disposable);
    }

    /**
     * Requests deletion of one group id through getDeleteGroup and reports the reply with
     * showDeleteGroup. The id is not checked for null or empty here.
     */
    @Override
    public void getDeleteGroup(String token, String groupId) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getDeleteGroup(token,groupId);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteGroup(smsCode);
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
        });

        addSubscription(disposable);
    }
}
