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

/**
 * Handles topic lookup, the topic's dynamics, topic update, dynamic delete, likes, follows and
 * reports. Each method starts an independent request. Results reach the view only while it is
 * attached.
 */
public class TopicPresenter extends RxPresenter<TopicContract.View> implements TopicContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TopicPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 获取话题
     *
     * @param dynamicTitle
     * @param userID
     */
    @Override
    public void getConversion(String userID, String dynamicTitle) {
        // The helper is called with userID first, then dynamicTitle.
        Flowable<ConversionBean> flowable = mRetrofitHelper.getConversion(userID, dynamicTitle);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ConversionBean>() {
            @Override
            public void onNext(ConversionBean conversionBean) {
                // The topic is shown only if a view is still attached. A late reply after detach
                // is discarded.
                if (getView() != null) {
                    getView().showConversion(conversionBean);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The failure is logged, then its message, which may be null, goes to showError.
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
    public void getConversionDynamic(String userID, int page, int pageSize, String topic_id, String dynamicTitle) {
        // page, pageSize and topic_id are forwarded unchanged. No range, zero or null check is
        // done here.
        Flowable<BaseModel<DynamicBean>> flowable = mRetrofitHelper.getConversionDynamic(userID, page, pageSize, topic_id, dynamicTitle);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> word) {
                if (getView() != null) {
                    // Each page arrives through showConversionDynamic. Merging pages is left to
                    // the view.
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

    @Override
    public void updateConversionById(String topicId, ConversionBean.UpdateConversion conversion) {
        // The reply is an SmsCode and is delivered through showUpdateConversionById.
        Flowable<SmsCode> flowable = mRetrofitHelper.updateConversionById(topicId, conversion);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode baseModel) {
                if (getView() != null) {
                    getView().showUpdateConversionById(baseModel);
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
    public void getDeleteDynamic(String userId, String dynamicId) {
        // Deletes the dynamic for this user. The reply goes to showDeleteDynamic.
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteDynamic(userId, dynamicId);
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
     * @param dynamicId
     * @param status
     * @param addPraise
     */
    @Override
    public void getAddPraise(String dynamicId, int status, AddPraise addPraise) {
        // status is passed through as given. Its meaning is decided by the helper call, not
        // checked here.
        Flowable<BaseModel> flowable = mRetrofitHelper.getPraise(dynamicId, status, addPraise);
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
     * @param follow_id
     * @param user_id
     * @param type
     */
    @Override
    public void getConcern(String follow_id, String user_id, int type) {
        // The arguments go in the order follow_id, user_id, type, matching getAddConcern. Swapping
        // the ids would follow the wrong user.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(follow_id, user_id, type);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode baseModel) {
                if (getView() != null) {
                    getView().showConern(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Follow failures are only logged, with no view callback.
                t.printStackTrace();
                if (getView() != null) {
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }


    /***
     * 举报
     * @param userId
     * @param request
     */
    @Override
    public void getJuBao(String userId, Jubao request) {
        // Same request and delivery as ReportPresenter.getJuBao. The result goes through showJuBao
        // and a failure is only logged.
        Flowable<SmsCode> flowable = mRetrofitHelper.getReport(userId, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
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
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
