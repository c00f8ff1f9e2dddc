/*
 * Supplies UserSettingAct with its presenter: create wraps a Provider, and each injectMembers call
 * takes a presenter from it and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.UserSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSettingAct_MembersInjector implements MembersInjector<UserSettingAct> {
  private final Provider<UserSettingPresenter> mPresenterProvider;

  public UserSettingAct_MembersInjector(Provider<UserSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSettingAct> create(
      Provider<UserSettingPresenter> mPresenterProvider) {
    return new UserSettingAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserSettingAct instance) {
    // The provider is asked again on every call; whether it returns the same presenter depends on
    // how that provider was built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
