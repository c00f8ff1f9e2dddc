/*
 * Runs the network requests behind a search screen of dynamics: topic list, keyword search,
 * deleting a dynamic, adding and cancelling praise, following, unfollowing and reporting. Each
 * method gets a Flowable from the injected RetrofitHelper, hands it with a ResourceSubscriber to
 * startObservable, and passes what that returns to addSubscription from RxPresenter. Results reach
 * the attached SearchDynamicContract.View through one show method per request, and failures are
 * printed and routed to showError. Each callback checks getView() first, so a response that
 * arrives after the view is detached is dropped.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.Word;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.Model.model.ConversionByAll;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchDynamicContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchDynamicPresenter extends RxPresenter<SearchDynamicContract.View> implements SearchDynamicContract.Presenter {

    /**
     * The only source of requests, assigned only in the constructor.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * SearchDynamicPresenter_Factory calls this constructor with the RetrofitHelper from its
     * provider.
     */
    @Inject
    public SearchDynamicPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
    @Override
    public void getConversionByAll(String token) {
        // The Flowable is not subscribed here; startObservable receives it together with the
        // subscriber.
        Flowable<ConversionByAll> conversionByAll = mRetrofitHelper.getConversionByAll(token);
        addSubscription(mRetrofitHelper.startObservable(conversionByAll, new ResourceSubscriber<ConversionByAll>() {
            @Override
            public void onNext(ConversionByAll conversionByAll) {
                // The view can be detached before the response arrives; this check skips the
                // update instead of calling a null view.
                if (getView() != null) {
                    getView().showConversionByAll(conversionByAll);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed even when no view is attached, so failures still
                // reach the log.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Left empty: all handling happens in onNext and onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * page, pageSize, userId and keyword go to RetrofitHelper.getSearch unchanged, and the Word
     * result goes to showSearch.
     */
    @Override
    public void getSearch(String token, int page, int pageSize, String userId, String keyword) {
        Flowable<Word> dynamic = mRetrofitHelper.getSearch(token, page, pageSize, userId, keyword);
        addSubscription(mRetrofitHelper.startObservable(dynamic, new ResourceSubscriber<Word>() {
            @Override
            public void onNext(Word word) {
                if (getView() != null) {
                    getView().showSearch(word);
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
    public void getDeleteDynamic(String token, String id) {
        // Each action request below (delete, praise, follow, report) passes its result to the view
        // on success. On failure it prints the stack trace and, if a view is attached, hands the
        // message to showError.
        Flowable<SmsCode> Dynamic = mRetrofitHelper.getDeleteDynamic(token, id);
        addSubscription(mRetrofitHelper.startObservable(Dynamic, new ResourceSubscriber<SmsCode>() {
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

    /**
     * Sends the AddPraise body and reports the SmsCode reply through showAddPraise.
     */
    @Override
    public void getAddPraise(String token, AddPraise addPraise) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddPraise(token, addPraise);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddPraise(smsCode);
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
     * Arguments go to RetrofitHelper in the order received, userId before id.
     * SearchPresenter.getCancelPraise takes id before type, so callers must match each signature.
     */
    @Override
    public void getCancelPraise(String token, String userId, String id) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getCancelPraise(token, userId,id);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showCancelPraise(smsCode);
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
     * Reports through showConern. Unlike SearchPresenter.getAddConcern it takes no list item and
     * changes no local state.
     */
    @Override
    public void getAddConcern(String token, Concern concern) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token, concern);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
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

    /**
     * Forwards to RetrofitHelper.getCancelFollow with userId before id.
     */
    @Override
    public void getCancelFoloow(String token, String userId, String id) {
        Flowable<SmsCode> Dynamic = mRetrofitHelper.getCancelFollow(token, userId, id);
        addSubscription(mRetrofitHelper.startObservable(Dynamic, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showCancelFollow(smsCode);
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
     * The report goes out through RetrofitHelper.getReportDynamic, and its reply goes to
     * showJuBao.
     */
    @Override
    public void getJuBao(String token, Jubao jubao) {
        Flowable<SmsCode> juBao = mRetrofitHelper.getReportDynamic(token, jubao);
        addSubscription(mRetrofitHelper.startObservable(juBao, new ResourceSubscriber<SmsCode>() {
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
}
