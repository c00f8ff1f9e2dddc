/*
 * Loads message lists for the user behind a token and pushes each result to the attached view.
 * Each of the three request methods takes a Flowable from RetrofitHelper, passes it with a
 * ResourceSubscriber to startObservable, and registers the result through RxPresenter's
 * addSubscription. Results reach the view only if one is still attached; errors are printed and
 * their message is sent to showError. The methods share no state but the helper, so they can be
 * called in any order and can overlap.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.MsgCommentBean;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MsgTypeContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MsgTypePresenter extends RxPresenter<MsgTypeContract.View>
    implements MsgTypeContract.Presenter {

  /**
   * Set once by the injected constructor; every request goes through it.
   */
  private RetrofitHelper mRetrofitHelper;

  @Inject
  public MsgTypePresenter(RetrofitHelper mRetrofitHelper) {
    this.mRetrofitHelper = mRetrofitHelper;
  }

  /**
   * Comments and praises both come back as MsgCommentBean. page, pageSize and type go to the
   * helper unchanged.
   */
  @Override
  public void getMsgComment(String token, int page, int pageSize, int type) {
    Flowable<MsgCommentBean> listFlowable =
        mRetrofitHelper.getMsgComment(token, page, pageSize, type);

    addSubscription(
        mRetrofitHelper.startObservable(
            listFlowable,
            new ResourceSubscriber<MsgCommentBean>() {

              @Override
              public void onNext(MsgCommentBean msgCommentBean) {
                // getView() can be null once the view is gone, so a late response is dropped
                // instead of throwing NullPointerException.
                if (getView() != null) {
                  getView().showMsgComment(msgCommentBean);
                }
              }

              @Override
              public void onError(Throwable t) {
                // t.getMessage() may be null for exceptions built without a message, and in that
                // case showError receives null.
                t.printStackTrace();
                if (getView() != null) {
                  getView().showError(t.getMessage());
                }
              }

              // Empty because the result was already delivered in onNext; a stream that completes
              // with no item leaves the view without any callback.
              @Override
              public void onComplete() {}
            }));
  }

  @Override
  public void getMsgPraise(String token, int page, int pageSize, int type) {
    // Differs from getMsgComment only in the helper call and in the view callback, which is
    // showMsgPraise.
    Flowable<MsgCommentBean> listFlowable =
        mRetrofitHelper.getMsgPraise(token, page, pageSize, type);

    addSubscription(
        mRetrofitHelper.startObservable(
            listFlowable,
            new ResourceSubscriber<MsgCommentBean>() {

              @Override
              public void onNext(MsgCommentBean msgCommentBean) {
                if (getView() != null) {
                  getView().showMsgPraise(msgCommentBean);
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
              public void onComplete() {}
            }));
  }

  @Override
  public void getMsgForward(String token, int page, int pageSize) {
    // Takes no type argument, unlike the two calls above, and its result is a BaseModel wrapping
    // DynamicBean that is passed whole to showMsgForward.
    Flowable<BaseModel<DynamicBean>> listFlowable =
        mRetrofitHelper.getMsgForward(token, page, pageSize);

    addSubscription(
        mRetrofitHelper.startObservable(
            listFlowable,
            new ResourceSubscriber<BaseModel<DynamicBean>>() {

              @Override
              public void onNext(BaseModel<DynamicBean> dynamicBeanBaseModel) {
                if (getView() != null) {
                  getView().showMsgForward(dynamicBeanBaseModel);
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
              public void onComplete() {}
            }));
  }
}
