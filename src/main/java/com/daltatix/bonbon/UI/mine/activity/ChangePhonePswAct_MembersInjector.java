/*
 * Supplies a ChangePhonePswAct with its presenter: create wraps a provider, and each injectMembers
 * call takes a SmsCodePresenter from it and stores it in the activity's mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhonePswAct_MembersInjector implements MembersInjector<ChangePhonePswAct> {
  private final Provider<SmsCodePresenter> mPresenterProvider;

  public ChangePhonePswAct_MembersInjector(Provider<SmsCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePhonePswAct> create(
      Provider<SmsCodePresenter> mPresenterProvider) {
    return new ChangePhonePswAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePhonePswAct instance) {
    // get is called on every injection, so whether instances are shared is up to the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
