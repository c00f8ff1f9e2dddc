/*
 * Gives a SmsCodeActivity its presenter. create wraps a Provider of SmsCodePresenter, and
 * injectMembers takes a presenter from it and stores it through the BaseActivity field setter.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.SmsCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeActivity_MembersInjector implements MembersInjector<SmsCodeActivity> {
  private final Provider<SmsCodePresenter> mPresenterProvider;

  public SmsCodeActivity_MembersInjector(Provider<SmsCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsCodeActivity> create(
      Provider<SmsCodePresenter> mPresenterProvider) {
    return new SmsCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsCodeActivity instance) {
    // The provider is queried again on every injection, so each call may hand over a different
    // presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
