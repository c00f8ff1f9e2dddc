/*
 * Injects the presenter into the activity's inherited mPresenter field, taking one instance from
 * the provider each time injectMembers runs. initInject reaches it through the activity component,
 * before initView uses mPresenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MsgTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgTypeAct_MembersInjector implements MembersInjector<MsgTypeAct> {
  private final Provider<MsgTypePresenter> mPresenterProvider;

  public MsgTypeAct_MembersInjector(Provider<MsgTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgTypeAct> create(Provider<MsgTypePresenter> mPresenterProvider) {
    return new MsgTypeAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgTypeAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
