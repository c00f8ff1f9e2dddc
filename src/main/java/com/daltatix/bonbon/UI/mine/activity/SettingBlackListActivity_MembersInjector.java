/*
 * A Dagger members injector for SettingBlackListActivity. injectMembers gets a presenter from the
 * provider each time it runs and gives it to the base activity's injector, which sets mPresenter
 * before the screen's presenter calls can work.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SettingBlackListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingBlackListActivity_MembersInjector implements MembersInjector<SettingBlackListActivity> {
  private final Provider<SettingBlackListPresenter> mPresenterProvider;

  public SettingBlackListActivity_MembersInjector(
      Provider<SettingBlackListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingBlackListActivity> create(
      Provider<SettingBlackListPresenter> mPresenterProvider) {
    return new SettingBlackListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingBlackListActivity instance) {
    // The provider is asked on every call, so whether presenters are shared depends on its
    // binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
