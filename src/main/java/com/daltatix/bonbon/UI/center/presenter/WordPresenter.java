/*
 * Runs the WordContract requests with RxJava and hands each reply to the view. Each network method
 * follows the same path: it asks the injected RetrofitHelper for a Flowable, passes that Flowable
 * with a ResourceSubscriber to startObservable, and registers the result through addSubscription
 * from RxPresenter. In the subscriber, onNext forwards the reply to the matching View method, and
 * onError prints the trace and calls showError, both only while getView() is non-null.
 * getCenterFragmentWordCacheData takes a separate path: it reads a list stored through SPUtil on
 * an io thread and delivers it on the Android main thread.
 */
package com.daltatix.bonbon.UI.center.presenter;

import android.annotation.SuppressLint;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.UI.center.presenter.Contract.WordContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class WordPresenter extends RxPresenter<WordContract.View> implements WordContract.Presenter {

    /**
     * Supplies every network Flowable and the startObservable wrapper. It is assigned once, in the
     * constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Dagger calls this through WordPresenter_Factory. No view or request state is set up here, so
     * nothing runs until a request method is called.
     */
    @Inject
    public WordPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDynamic(String token, int page, DynamicRequest request) {
        // page and request are forwarded unchanged, and the paged DynamicBean reply reaches
        // showDynamic whole, still inside its BaseModel wrapper.
        Flowable<BaseModel<DynamicBean>> dynamic = mRetrofitHelper.getDynamic(token, page, request);
        // The value that startObservable returns is handed to addSubscription. The
        // ResourceSubscriber itself is not kept in a field.
        addSubscription(mRetrofitHelper.startObservable(dynamic, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> dynamicBeanBaseModel) {
                // The view is looked up inside each callback, not captured when the request
                // starts, because the reply arrives later. If getView() returns null at that
                // point, the reply is dropped without notice.
                if (getView() != null) {
                    getView().showDynamic(dynamicBeanBaseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The trace is printed even when no view is present, so the failure still reaches
                // standard error. getMessage() is null for an exception created without a message,
                // and in that case showError receives null.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Left empty because all handling happens in onNext and onError.
            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void getDeleteDynamic(String token, String dynamicId) {
        // dynamicId goes straight to RetrofitHelper.getDeleteDynamic, and only the SmsCode reply
        // reaches showDeleteDynamic. No list is reloaded here.
        Flowable<SmsCode> deleteDynamic = mRetrofitHelper.getDeleteDynamic(token, dynamicId);
        addSubscription(mRetrofitHelper.startObservable(deleteDynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteDynamic(smsCode);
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
    public void getAddPraise(String token, int type, AddPraise model) {
        // The RetrofitHelper call is named getPraise. type and model pass through unchanged, and
        // the untyped BaseModel reply goes to showAddPraise.
        Flowable<BaseModel> praiseFlowable = mRetrofitHelper.getPraise(token, type, model);
        addSubscription(mRetrofitHelper.startObservable(praiseFlowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (getView() != null) {
                    getView().showAddPraise(baseModel);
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
    public void getConcern(String token, String userId, int type) {
        // getConcern's (token, userId, type) are passed in the same order to getAddConcern. The
        // result is reported through showConern.
        Flowable<SmsCode> addConcern = mRetrofitHelper.getAddConcern(token, userId, type);
        // As with the other requests, a failure reaches the view only through showError, and
        // showConern is not called.
        addSubscription(mRetrofitHelper.startObservable(addConcern, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showConern(smsCode);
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
    public void getAddCollectionDynamic(String token, String dynamicId) {
        // Adding and removing a collection use separate RetrofitHelper calls and separate View
        // callbacks, so the view can tell which action an SmsCode answers.
        Flowable<SmsCode> addCollectionDynamic = mRetrofitHelper.getAddCollectionDynamic(token, dynamicId);
        addSubscription(mRetrofitHelper.startObservable(addCollectionDynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddCollectionDynamic(smsCode);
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
    public void getDeleteCollectionDynamic(String token, String dynamicId) {
        // Mirrors getAddCollectionDynamic. Only the RetrofitHelper call and the callback,
        // showDeleteCollectionDynamic, differ.
        Flowable<SmsCode> deleteCollectionDynamic = mRetrofitHelper.getDeleteCollectionDynamic(token, dynamicId);
        addSubscription(mRetrofitHelper.startObservable(deleteCollectionDynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteCollectionDynamic(smsCode);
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
    public void getJuBao(String token, Jubao model) {
        // The Jubao model is sent through RetrofitHelper.getReport, and its SmsCode reply is shown
        // by showJuBao.
        Flowable<SmsCode> report = mRetrofitHelper.getReport(token, model);
        addSubscription(mRetrofitHelper.startObservable(report, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showJuBao(smsCode);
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

    @SuppressLint("CheckResult")
    @Override
    public void getCenterFragmentWordCacheData() {
       // Flowable.create calls SPUtil.getCenterFragmentWord only when subscribed, and subscribeOn
       // runs that read on an io thread. observeOn then moves delivery to the Android main thread,
       // where the view can be updated. The emitter sends one onNext and no completion. The
       // Disposable that subscribe returns goes to addSubscription, just as the network requests'
       // subscriptions do.
       addSubscription(Flowable
                .create((FlowableOnSubscribe<List<DynamicBean.Dynamic>>) emitter -> emitter.onNext(SPUtil.getCenterFragmentWord()), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DynamicBean.Dynamic>>() {
                    @Override
                    public void accept(List<DynamicBean.Dynamic> data) {
                        // Uses the same null-view guard as the network callbacks. With no view,
                        // the cached list is discarded.
                        if (getView() != null) getView().showCenterFragmentWordCacheData(data);
                    }
                }));
    }

}
