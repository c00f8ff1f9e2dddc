/*
 * Sends three search requests through RetrofitHelper (dynamic feed, users and circle types) and
 * hands each response to the attached view. Each method builds a Flowable, starts it with
 * startObservable, and registers the returned subscription with addSubscription so the base
 * presenter holds it. The methods share only the helper, so separate calls run side by side and
 * their answers may arrive in any order. Each onNext and onError checks getView() first, so a
 * response that lands after the view is gone is dropped rather than dereferenced. Errors are
 * printed and only their message goes to showError; onComplete does nothing.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchAllContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchAllPresenter extends RxPresenter<SearchAllContract.View> implements SearchAllContract.Presenter{
   /**
    * Set once by injection and used by every request method.
    */
   private RetrofitHelper mRetrofitHelper;
    @Inject
    public SearchAllPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    /**
     * Loads the dynamic feed for the given pageIndex and passes the whole response to showDynamic.
     */
    @Override
    public void getDynamic(String token, int pageIndex, DynamicRequest request) {
        Flowable<BaseModel<DynamicBean>> flowable=mRetrofitHelper.getDynamic(token, pageIndex, request);
        // Registering the subscription ties it to the presenter, and nothing here cancels an
        // earlier page before a new one starts.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> findBaseModel) {
                if (getView() != null)
                    getView().showDynamic(findBaseModel);
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace goes to the log, while the view gets only t.getMessage(), which
                // may be null.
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
     * pageIndex and pageSize go to the helper unchanged. The answer is a bare SearchUserBean, not
     * one wrapped in BaseModel like the other two calls.
     */
    @Override
    public void findUser(String token, int pageIndex, int pageSize, SearchUserRequest request) {
        Flowable<SearchUserBean> flowable=mRetrofitHelper.findUser(token, pageIndex, pageSize, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchUserBean>() {
            @Override
            public void onNext(SearchUserBean findBaseModel) {
                if (getView() != null)
                    getView().showFindUser(findBaseModel);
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
    public void getCircleTypesBean(String token, int pageIndex, FindCircleRequest request) {
        // Same pattern as getDynamic. Only the response type and the view callback differ.
        Flowable<BaseModel<CircleTypesBean>> flowable=mRetrofitHelper.getCircleTypesBean(token, pageIndex, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<CircleTypesBean>>() {
            @Override
            public void onNext(BaseModel<CircleTypesBean> findBaseModel) {
                if (getView() != null) {
                    getView().showCircleTypesBean(findBaseModel);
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
