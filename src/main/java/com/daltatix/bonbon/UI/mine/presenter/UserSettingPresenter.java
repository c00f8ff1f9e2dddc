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

/**
 * Presenter for the user-settings screen. Each method starts one request through RetrofitHelper
 * and passes the single result to the matching view callback, or the error text to showError.
 */
public class UserSettingPresenter extends RxPresenter<UserSettingContract.View>
        implements UserSettingContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    UserSettingPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getOneFriends(String userId, String friendId) {
        Flowable<SettingUserInfo> flowable = mRetrofitHelper.findFriend(userId, friendId);
        // The subscriber from startObservable goes through addSubscription instead of being left
        // unreferenced. Every method in this class follows the same pattern.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SettingUserInfo>() {
            @Override
            public void onNext(SettingUserInfo settingUserInfo) {
                // The view may be gone by the time a response arrives. The result is then dropped
                // without notice.
                if (getView() != null) {
                    getView().showOneFriends(settingUserInfo);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the message text reaches the view, and it can be null. The stack trace goes
                // to standard error.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing happens on completion. Only onNext and onError update the view.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void findBlack(String userid, String mainId) {
        // Same flow as getOneFriends, but the reply goes to showfindBlack.
        Flowable<SettingUserInfo> flowable = mRetrofitHelper.findBlack(userid, mainId);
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
    public void getAddOrDeleteBlacklist(String userId, Blacklist.DataBean.BlackOperationBean black) {
        // One request serves both adding and removing. This method does not choose between them;
        // it forwards black unchanged.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddOrDeleteBlacklist(userId,black);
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
    public void getDeleteFriend(String userId, String friendId, String friendKey) {
        // friendKey is sent along with both ids, so a caller needs all three.
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteFriends(userId,friendId,friendKey);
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
    public void getUpdate(String userId, Updatafriend updatafriend) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdate(userId,updatafriend);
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
    public void getAddGroup(String userId,String friendId, String des) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(userId,new AddGroup(des,""));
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
    public void getConcern(String userId, String friendId) {
        // The third argument is fixed at 0 for every call made from here.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(userId,friendId,0);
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
