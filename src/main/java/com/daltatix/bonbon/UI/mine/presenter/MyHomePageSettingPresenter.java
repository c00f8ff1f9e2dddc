/*
 * Handles the settings for a friend's page: fetching one friend record, adding to or removing from
 * the blacklist, checking blacklist state, deleting a friend, sending an Updatafriend body and
 * creating a group. Each of the six methods turns its arguments into a RetrofitHelper Flowable,
 * subscribes a new ResourceSubscriber through startObservable and registers it with
 * addSubscription. It then forwards the reply to one show method on
 * MyHomePageSettingContract.View, or the error message to showError. No state is kept between
 * calls apart from the injected helper, so results can reach the view in any order.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.IsMuteBean;
import com.daltatix.bonbon.Model.bean.OneFriends;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageSettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyHomePageSettingPresenter extends RxPresenter<MyHomePageSettingContract.View> implements MyHomePageSettingContract.Presenter {

    /**
     * Assigned once in the constructor; every request goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    MyHomePageSettingPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getOneFriends(String token, String userId, String friendId) {
        Flowable<OneFriends> oneFriends = mRetrofitHelper.getOneFriends(token, userId, friendId);
        addSubscription(mRetrofitHelper.startObservable(oneFriends, new ResourceSubscriber<OneFriends>() {
            @Override
            public void onNext(OneFriends oneFriends) {
                // Replies are delivered only while a view is attached; otherwise the result is
                // silently lost.
                if (getView() != null) {
                    getView().showOneFriends(oneFriends);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Error handling is the same in every method: print the trace, then pass only the
                // message, which may be null.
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
    public void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean bean) {
        // This method has no add or remove flag of its own, so which operation happens must be
        // carried in the bean.
        Flowable<SmsCode> addOrDeleteBlacklist = mRetrofitHelper.getAddOrDeleteBlacklist(token, bean);
        addSubscription(mRetrofitHelper.startObservable(addOrDeleteBlacklist, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // The same bean is passed back with the reply, so the view can tell which
                    // entry and operation the SmsCode belongs to.
                    getView().showAddOrDeleteBlacklist(smsCode, bean);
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
    public void getIsInBlackList(String token, String userId) {
        Flowable<IsMuteBean> isInBlackList = mRetrofitHelper.getIsInBlackList(token, userId);
        addSubscription(mRetrofitHelper.startObservable(isInBlackList, new ResourceSubscriber<IsMuteBean>() {
            @Override
            public void onNext(IsMuteBean isMuteBean) {
                if (getView() != null) {
                    getView().showIsInBlackList(isMuteBean);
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
    public void getDeleteFriend(String token, String userId, String friendId) {
        // userId and friendId are sent as given; a failed delete shows up only through showError.
        Flowable<SmsCode> deleteFriends = mRetrofitHelper.getDeleteFriends(token, userId, friendId);
        addSubscription(mRetrofitHelper.startObservable(deleteFriends, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteFriend(smsCode);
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
    public void getUpdate(String token, Updatafriend updatafriend) {
        Flowable<SmsCode> update = mRetrofitHelper.getUpdate(token, updatafriend);
        // The Updatafriend body is forwarded exactly as the caller built it.
        addSubscription(mRetrofitHelper.startObservable(update, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdate(smsCode);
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
    public void getAddGroup(String token, String userid, String groupName) {
        // The request body is built here from groupName rather than being passed in by the caller.
        Flowable<SmsCode> addGroup = mRetrofitHelper.getAddGroup(token, new AddGroup(groupName,""));
        addSubscription(mRetrofitHelper.startObservable(addGroup, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // On success the view gets the raw SmsCode; this presenter does not inspect it
                    // for a failure code from the server.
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
        }));
    }

}
