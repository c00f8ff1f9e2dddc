/*
 * Drives the collection screen: it loads a page of the token user's collected dynamics and sends
 * remove-from-collection, delete, praise and report requests. Each method gets a Flowable from
 * RetrofitHelper, runs it through startObservable with a ResourceSubscriber, and registers that
 * with RxPresenter's addSubscription. The subscriber forwards the result to a matching show method
 * on the view, or prints the error and passes its message to showError. Every callback checks
 * getView() first, so replies that arrive after the view is detached are dropped. The only shared
 * state is the helper, so the calls need no particular order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyCollectionContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyCollectionPresenter extends RxPresenter<MyCollectionContract.View>
        implements MyCollectionContract.Presenter {
    /**
     * Injected through the constructor and used by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyCollectionPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Loads one page of collected dynamics for token's user. page and pageSize go to the helper
     * unchanged.
     */
    @Override
    public void getCollectDynamic(String token, int page, int pageSize) {
        // Nothing is checked before the call, so a null token or a page of zero goes to the helper
        // as given.
        Flowable<BaseModel<DynamicBean>> listFlowable = mRetrofitHelper.getCollectDynamic(token, page, pageSize);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<BaseModel<DynamicBean>>() {

                            @Override
                            public void onNext(BaseModel<DynamicBean> model) {
                                // The view check covers the gap between sending the request and
                                // getting the reply; without it, a reply that arrives after the
                                // view is gone would throw NullPointerException.
                                if (getView() != null) {
                                    getView().showCollectDynamic(model);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The stack trace goes to standard error, and showError gets
                                // t.getMessage(), which is null for exceptions made without a
                                // message.
                                t.printStackTrace();
                                if (getView() != null) {
                                    getView().showError(t.getMessage());
                                }
                            }

                            // Nothing happens on completion; if the stream ends without emitting,
                            // the view gets no callback at all.
                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    @Override
    public void getDeleteCollectionDynamic(String token, String dynamicId) {
        // The SmsCode reply is passed whole to showDeleteCollectionDynamic, and any success check
        // is left to the view.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getDeleteCollectionDynamic(token, dynamicId);
        // Each request gets its own subscriber, so two removals in flight report separately, each
        // through its own onNext or onError.
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<SmsCode>() {

                            @Override
                            public void onNext(SmsCode model) {
                                if (getView() != null) {
                                    getView().showDeleteCollectionDynamic(model);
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
    public void getDeleteDynamic(String token, String dynamicId) {
        // Uses getDeleteDynamic, a different helper call from the collection removal above even
        // though it takes the same token and dynamicId, and reports through showDeleteDynamic.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getDeleteDynamic(token, dynamicId);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<SmsCode>() {

                            @Override
                            public void onNext(SmsCode model) {
                                if (getView() != null) {
                                    getView().showDeleteDynamic(model);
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

    /**
     * isPraise is an int, 1 to praise and 0 to take the praise back. Token, isPraise and request
     * body go to getPraise as given.
     */
    @Override
    public void getAddPraise(String token, int isPraise, AddPraise addPraise) {
        // The raw BaseModel type drops the generic parameter, so showAddPraise receives the reply
        // with no typed payload.
        Flowable<BaseModel> listFlowable = mRetrofitHelper.getPraise(token,isPraise,addPraise);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<BaseModel>() {

                            @Override
                            public void onNext(BaseModel model) {
                                if (getView() != null) {
                                    getView().showAddPraise(model);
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
    public void getJuBao(String token, Jubao jubao) {
        // getJuBao maps to the helper's getReport; the Jubao body is sent unchanged and the
        // SmsCode reply goes to showJuBao.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getReport(token,jubao);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<SmsCode>() {

                            @Override
                            public void onNext(SmsCode model) {
                                if (getView() != null) {
                                    getView().showJuBao(model);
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
