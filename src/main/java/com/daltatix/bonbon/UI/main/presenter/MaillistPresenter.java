/*
 * Loads the data behind a contacts view. Group search results and the friend-group list come from
 * the network through the shared RetrofitHelper, while cached group and friend lists are read back
 * from SPUtil. Each method builds a Flowable, subscribes to it and registers the subscription with
 * addSubscription from RxPresenter, then hands the result to the view's matching show method.
 * Every callback checks getView() first, so a result that arrives while no view is attached is
 * dropped instead of delivered. Network failures reach the view through showError with the
 * throwable's message.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.main.presenter.Contract.MailListContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MaillistPresenter extends RxPresenter<MailListContract.View> implements MailListContract.Presenter {
    /**
     * Set once by the injected constructor and shared by the three network calls below.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MaillistPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getSearchInGroup(String search,int start, int step, SearchUserRequest request) {
        // The search text, start, step and request reach RetrofitHelper unchanged, and no bounds
        // check is made on start or step here.
        Flowable<SearchGroup> login = mRetrofitHelper.getSearchInGroup(search,start, step,request);
        addSubscription(mRetrofitHelper.startObservable(login, new ResourceSubscriber<SearchGroup>() {
            @Override
            public void onNext(SearchGroup searchGroup) {
                if (getView() != null) {
                    getView().showSearchGroup(searchGroup);
                }
            }
            @Override
            public void onError(Throwable t) {
                // The stack trace is printed first; the view then gets only t.getMessage(), which
                // is null for an exception created without a message.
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
    public void getGruop() {
        // The token is read from SPUtil at call time, so a token saved after this presenter was
        // built is still the one sent.
        Flowable<FriendGroup> login = mRetrofitHelper.getGroupsWithFriendItem(SPUtil.getToken());
        addSubscription(mRetrofitHelper.startObservable(login, new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup myMoment) {
                if (getView() != null) {
                    getView().showGruop(myMoment);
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
    public void notifyGroupsItem(List<String> groupIds) {
        // The group id list is forwarded as given, and the reply goes to the view's
        // notifyGroupsItem rather than showGruop.
        Flowable<FriendGroup> flowable = mRetrofitHelper.notifyGroupsItem(SPUtil.getToken(),groupIds);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup baseModel) {
                if (getView() != null) {
                    getView().notifyGroupsItem(baseModel);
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
    public void getMailListFragmentGroupCaCheDate() {
        // Wraps the cached read in a Flowable so that SPUtil.getMailListFragmentGroup runs on an
        // io thread and its list is delivered on the Android main thread. The emitter sends a
        // single list, and BUFFER keeps it queued if the subscriber cannot take it yet.
        addSubscription(Flowable.create((FlowableOnSubscribe<List<SearchGroup.DataBean.TeamMinVo>>) e -> e.onNext(SPUtil.getMailListFragmentGroup()), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().showMailListFragmentGroupCaCheDate(list);
                    }
                }));
    }

    @Override
    public void getMailListFragmentFriendCaCheDate() {
        // Follows the same pattern as the group cache read above. It reads
        // SPUtil.getMailListFragmentFriend instead and passes the list to
        // showMailListFragmentFriendCaCheDate.
        addSubscription(Flowable.create((FlowableOnSubscribe<List<FriendGroup.DataBean>>) e -> e.onNext(SPUtil.getMailListFragmentFriend()), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().showMailListFragmentFriendCaCheDate(list);
                    }
                }));
    }
}
