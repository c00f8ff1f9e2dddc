/*
 * Presenter for a topic screen that talks to the server through RetrofitHelper. It loads a topic
 * and the topic's paged dynamics, updates the topic, deletes a dynamic, likes, follows, and
 * reports. Each public method asks the helper for a Flowable, passes it with a ResourceSubscriber
 * to startObservable, and registers the result through addSubscription. Each onNext forwards the
 * reply to one matching view method. Each onError logs the trace and passes the message to
 * showError, both only when getView() is non-null, and onComplete does nothing.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddPraise;
import com.daltatix.bonbon.Model.model.ConversionBean;
import com.daltatix.bonbon.UI.center.presenter.Contract.TopicContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class TopicPresenter extends RxPresenter<TopicContract.View> implements TopicContract.Presenter {

    /**
     * The only field. It is assigned only in the constructor and is used by every request method.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TopicPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 获取话题
     *
     * @param topicName
     * @param token
     */
    @Override
    public void getConversion(String token, String topicName) {
        // The helper is called with token first, then topicName.
        Flowable<ConversionBean> flowable = mRetrofitHelper.getConversion(token, topicName);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ConversionBean>() {
            @Override
            public void onNext(ConversionBean conversionBean) {
                if (getView() != null) {
                    // The topic arrives as a ConversionBean and goes straight to showConversion
                    // without inspection.
                    getView().showConversion(conversionBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Because the trace is printed before the null check, a failure is logged even
                // after the view has gone.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Completion needs no action: the view learns of results only through onNext, and of
            // failures only through onError.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Loads one page of dynamics under a topic. The reply, a BaseModel<DynamicBean>, is passed
     * whole to showConversionDynamic, so any unwrapping is done by the view.
     */
    @Override
    public void getConversionDynamic(String token, int page, int pageSize, String userId, String topicName) {
        // page, pageSize and userId are forwarded unchanged. No range, zero or null check is
        // done here.
        Flowable<BaseModel<DynamicBean>> flowable = mRetrofitHelper.getConversionDynamic(token, page, pageSize, userId, topicName);
        // Like every request in this class, the subscription is handed to addSubscription.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> word) {
                if (getView() != null) {
                    getView().showConversionDynamic(word);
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
     * Sends an UpdateConversion for the topic and reports the server's SmsCode reply through
     * showUpdateConversionById.
     */
    @Override
    public void updateConversionById(String token, ConversionBean.UpdateConversion conversion) {
        // conversion is sent as given, and this presenter fills in none of its fields.
        Flowable<SmsCode> flowable = mRetrofitHelper.updateConversionById(token, conversion);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateConversionById(smsCode);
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
     * Deletes the dynamic with the given id and passes the reply to showDeleteDynamic.
     */
    @Override
    public void getDeleteDynamic(String token, String dynamicId) {
        // dynamicId is forwarded unchanged, so an empty or null id is not rejected here.
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteDynamic(token, dynamicId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteDynamic(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed delete is logged, then its message goes to showError so the view can
                // tell failure from a pending request.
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
     * P 点赞
     * @param token
     * @param status
     * @param addPraise
     */
    @Override
    public void getAddPraise(String token, int status, AddPraise addPraise) {
        // status is passed untouched to getPraise, and this presenter gives it no meaning of its
        // own. The reply goes to showAddPraise whatever status was sent.
        Flowable<BaseModel> flowable = mRetrofitHelper.getPraise(token, status, addPraise);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (getView() != null) {
                    getView().showAddPraise(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A failed like is logged, then its message goes to showError so the view learns
                // the like was not recorded.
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
     * 添加 关注
     *
     * @param token
     * @param user_id
     * @param type
     */
    @Override
    public void getConcern(String token, String user_id, int type) {
        // The arguments go in the order token, user_id, type, matching getAddConcern. Swapping
        // the two would send the user id as the token.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token, user_id, type);
        // type is forwarded as given, and the SmsCode reply goes to showConern whatever type was
        // sent.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showConern(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Same error path as the other methods: log first, then call showError only if a
                // view is attached.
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


    /***
     * 举报
     * @param token
     * @param request
     */
    @Override
    public void getJuBao(String token, Jubao request) {
        // Same request and delivery as ReportPresenter.getJuBao. The result goes through showJuBao
        // and a failure through showError.
        Flowable<SmsCode> flowable = mRetrofitHelper.getReport(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Reports filed from this presenter reach the topic view through its own
                // showJuBao.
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
