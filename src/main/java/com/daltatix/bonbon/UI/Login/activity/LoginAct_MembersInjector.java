/*
 * Supplies LoginAct with its LoginMainPresenter. Each injectMembers call takes one presenter from
 * the provider and stores it through the base activity's injector, so mPresenter is set only once
 * injection has run.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.LoginMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginAct_MembersInjector implements MembersInjector<LoginAct> {
  private final Provider<LoginMainPresenter> mPresenterProvider;

  public LoginAct_MembersInjector(Provider<LoginMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginAct> create(
      Provider<LoginMainPresenter> mPresenterProvider) {
    return new LoginAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
