/*
 * Fragment counterpart of BaseActivity. SimpleFragment.onViewCreated calls initEventAndData, which
 * builds the loading dialog on the context saved in onAttach, lets the subclass inject, attaches
 * the presenter, and runs initView and initData. onDestroy detaches the presenter before the rest
 * of teardown, and getFragmentComponent builds a new component for this fragment on each call.
 */
package com.daltatix.bonbon.Base;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Dagger.Component.DaggerFragmentComponent;
import com.daltatix.bonbon.Dagger.Component.FragmentComponent;
import com.daltatix.bonbon.Dagger.Modul.FragmentModule;
import com.daltatix.bonbon.View.dialog.LoadDialog;

import javax.inject.Inject;

/**
 * Fragment base with an injected presenter. Order: views bound, loading dialog, initInject() and
 * attach, initView(), initData().
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {
    @Inject
    protected T mPresenter;
    protected LoadDialog mLoadDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void initEventAndData() {
        mLoadDialog = new LoadDialog(mContext);
        // Subclasses fill mPresenter here; when it stays null, both attach and detach are skipped.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this, mContext);
        }
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract String getFragmentName();

    protected abstract void initInject();

    protected abstract void initView();

    protected abstract void initData();
}
