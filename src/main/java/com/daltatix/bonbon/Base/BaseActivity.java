/*
 * Base for activities that have a presenter, with the QQ and Weibo share plumbing that all of them
 * share. SimpleActivity.onCreate calls initEventAndData after the layout is bound. It builds the
 * loading dialog, refreshes the static share handles, lets the subclass inject, attaches the
 * presenter, then runs initView and initData. onDestroy detaches the presenter before the activity
 * is torn down.
 */
package com.daltatix.bonbon.Base;

import android.os.Build;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Dagger.Component.ActivityComponent;
import com.daltatix.bonbon.Dagger.Component.DaggerActivityComponent;
import com.daltatix.bonbon.Dagger.Modul.ActivityModule;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.LoadDialog;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import javax.inject.Inject;

/**
 * Activity base with an injected presenter. Order: layout and views bound, loading dialog,
 * initInject() and attach, initView(), initData().
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView, WbShareCallback {
    /** QQ and Weibo share entry points used by Util/share. */
    public static Tencent mTencent;
    /**
     * Static and shared by every activity. The Weibo callbacks below are routed here too, so both
     * share paths show the same success, failure and cancel toasts.
     */
    public static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            ToastUitl.showShort("分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUitl.showShort("分享失败");
        }

        @Override
        public void onCancel() {
            ToastUitl.showShort("取消分享");
        }
    };
    public static WbShareHandler shareHandler;

    @Inject
    protected T mPresenter;
    protected LoadDialog mLoadDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void initEventAndData() {
        mLoadDialog = new LoadDialog(this);
        // The static share handles are recreated by each activity, so once several activities
        // exist they point at the one created last.
        mTencent = Tencent.createInstance(Constants.APP_QQ_ID, getApplicationContext());
        shareHandler = new WbShareHandler(this);
        // Injection must come before attach because the subclass fills mPresenter here; a
        // presenter left null is not attached.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, this);
        }
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaching before super.onDestroy lets the presenter drop its view and cancel pending
            // requests while the activity still exists.
            mPresenter.detachView();
        }
        mLoadDialog.unBindContext();
        super.onDestroy();
    }

    protected ActivityComponent getActivityComponent() {
        // Builds a new component on each call from the app component and a module for this
        // activity.
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /** Devices whose video view misdraws in full screen. */
    protected boolean isStrangePhone() {
        // Matches Build.DEVICE, ignoring case, against five fixed device codes.
        return "mx5".equalsIgnoreCase(Build.DEVICE) || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE) || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE);
    }

    @Override
    public void onWbShareSuccess() {
        qqShareListener.onComplete(null);
    }

    @Override
    public void onWbShareCancel() {
        qqShareListener.onCancel();
    }

    @Override
    public void onWbShareFail() {
        qqShareListener.onError(null);
    }

    protected abstract void initInject();

    protected void initView() {
    }

    protected void initData() {
    }
}
