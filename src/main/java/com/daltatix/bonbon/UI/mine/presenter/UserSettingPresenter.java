/*
 * Sends friend, blacklist, group and concern requests through RetrofitHelper and passes each reply
 * to its own method on UserSettingContract.View. Every public method follows one pattern: it asks
 * RetrofitHelper for a Flowable, hands that Flowable and a ResourceSubscriber to startObservable,
 * and registers the returned value through addSubscription from RxPresenter. A successful reply
 * goes to a show method that belongs to that request. A failure from any request goes to the one
 * shared showError. The only state is the RetrofitHelper received at construction.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SettingUserInfo;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.UI.mine.presenter.Contract.UserSettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class UserSettingPresenter extends RxPresenter<UserSettingContract.View>
        implements UserSettingContract.Presenter {
    /**
     * Set once by the injected constructor and shared by every request method. It supplies both
     * the request Flowables and the startObservable wiring.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * The constructor is package-private, so only code in this package, such as
     * UserSettingPresenter_Factory, can call it directly.
     */
    @Inject
    UserSettingPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getOneFriends(String token, String friendId) {
        Flowable<SettingUserInfo> flowable = mRetrofitHelper.findFriend(token, friendId);
        // The value returned by startObservable is registered with addSubscription from
        // RxPresenter rather than dropped.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SettingUserInfo>() {
            @Override
            public void onNext(SettingUserInfo settingUserInfo) {
                // getView() is checked on each callback because the reply arrives later. When the
                // view is null, the update is skipped instead of throwing a NullPointerException.
                if (getView() != null) {
                    getView().showOneFriends(settingUserInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view check, so the failure is logged even
                // when no view is attached. getMessage() can be null, and a null message is passed
                // to showError unchanged.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Left empty because the reply reaches the view only through onNext, so completion
            // needs no action.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void findBlack(String token, String friendId) {
        // Uses the same pattern as getOneFriends, and the reply is also a SettingUserInfo, but it
        // goes to showfindBlack instead of showOneFriends.
        Flowable<SettingUserInfo> flowable = mRetrofitHelper.findBlack(token, friendId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SettingUserInfo>() {
            @Override
            public void onNext(SettingUserInfo settingUserInfo) {
                if (getView() != null) {
                    getView().showfindBlack(settingUserInfo);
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
    public void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean black) {
        // This method has no add or delete branch of its own. The single black argument is
        // forwarded with the token, and the SmsCode reply goes to showAddOrDeleteBlacklist.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddOrDeleteBlacklist(token,black);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showAddOrDeleteBlacklist(smsCode);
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
        // friendId is sent along with the token and userId, so a caller needs all three.
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteFriends(token,userId,friendId);
        // As with the other SmsCode requests, the reply is handed to the view as a whole object
        // and this presenter does not inspect it.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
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
        // updatafriend is forwarded as it is, together with the token, and the reply goes to
        // showUpdate.
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdate(token,updatafriend);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showUpdate(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAddGroup(String token,String userId, String groupName) {
        // The request body is a new AddGroup built from groupName and an empty string, and the
        // token is sent alongside it.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(token,new AddGroup(groupName,""));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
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

    @Override
    public void getConcern(String token, String friendId) {
        // The third argument is the fixed value 0 on every call, so callers choose only the token
        // and friendId.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token,friendId,0);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showConcern(smsCode);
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
