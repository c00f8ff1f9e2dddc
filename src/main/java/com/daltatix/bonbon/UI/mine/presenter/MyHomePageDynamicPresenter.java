/*
 * Serves the user's home page list of dynamics: it loads pages of a user's dynamics and sends
 * collect, uncollect, delete, praise and report requests for single items. Every method follows
 * one pattern: fetch a Flowable from RetrofitHelper, wrap it with a ResourceSubscriber through
 * startObservable, and register that with addSubscription from RxPresenter. Replies go to one show
 * method on the view per request type, and failures are printed and their message is sent to
 * showError. getView() is checked before each call into the view, so replies after detachment are
 * ignored. Requests share only the helper and can run in any order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.UserDynamicRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageDynamicContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyHomePageDynamicPresenter extends RxPresenter<MyHomePageDynamicContract.View>
        implements MyHomePageDynamicContract.Presenter {
    /**
     * Assigned once by the injected constructor and never replaced; all six request methods read
     * it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyHomePageDynamicPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * token, page, pageSize and the req body go straight to the helper. Each call loads one
     * page, which is shown through showUserDynamic.
     */
    @Override
    public void getUserDynamic(String token, int page, int pageSize, UserDynamicRequest req) {
        // No paging state is kept here, so the caller must pass the next page number itself for
        // each further load.
        Flowable<BaseModel<DynamicBean>> listFlowable = mRetrofitHelper.getUserDynamic(token, page, pageSize, req);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<BaseModel<DynamicBean>>() {

                            @Override
                            public void onNext(BaseModel<DynamicBean> model) {
                                // Each page arrives as a separate showUserDynamic call, so the
                                // view decides whether to append or replace.
                                if (getView() != null) {
                                    getView().showUserDynamic(model);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // The stack trace goes to standard error, then the message goes to
                                // showError; t.getMessage() may be null, and the view receives it
                                // as is.
                                t.printStackTrace();
                                if (getView() != null) {
                                    getView().showError(t.getMessage());
                                }
                            }

                            // No action on completion; an empty stream gives the view neither a
                            // result nor an error.
                            @Override
                            public void onComplete() {
                            }
                        }));
    }

    /**
     * Adds dynamicId to the collection for token. Its counterpart is getDeleteCollectionDynamic
     * below, which takes the same two strings.
     */
    @Override
    public void getAddCollectionDynamic(String token, String dynamicId) {
        // The reply is an SmsCode passed untouched to showAddCollectionDynamic; nothing here
        // checks whether adding succeeded.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getAddCollectionDynamic(token, dynamicId);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<SmsCode>() {

                            @Override
                            public void onNext(SmsCode model) {
                                // Like every onNext here, it guards on getView(), so a view
                                // released while the request runs makes the reply vanish silently.
                                if (getView() != null) {
                                    getView().showAddCollectionDynamic(model);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                // Errors from any of the six requests end in the same showError
                                // call, so the view cannot tell from the callback alone which
                                // request failed.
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
        // Matches the collection presenter's removal: same helper call and same SmsCode reply,
        // reported through showDeleteCollectionDynamic.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getDeleteCollectionDynamic(token, dynamicId);
        addSubscription(
                mRetrofitHelper.startObservable(
                        listFlowable,
                        new ResourceSubscriber<SmsCode>() {

                            @Override
                            public void onNext(SmsCode model) {
                                if (getView() != null) {
                                    // Removal replies have their own callback, so the view can
                                    // tell them apart from additions even when both are in flight.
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
        // Calls getDeleteDynamic, not the collection removal, and reports to showDeleteDynamic.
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
     * isPraise is an int, 1 to praise and 0 to take the praise back.
     */
    @Override
    public void getAddPraise(String token, int isPraise, AddPraise addPraise) {
        // The reply is typed as a raw BaseModel, so showAddPraise gets it with no payload type;
        // the AddPraise body is sent unchanged.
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
        // getJuBao is routed to the helper's getReport; Jubao travels unchanged and the SmsCode
        // reply goes to showJuBao.
        Flowable<SmsCode> listFlowable = mRetrofitHelper.getReport(token, jubao);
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
