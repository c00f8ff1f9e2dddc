/*
 * Supplies SmsCodeAct with its presenter. Each injectMembers call takes one SmsCodePresenter from
 * the provider and passes it, together with the activity, to the base activity's injectMPresenter.
 * The static create method only wraps the constructor.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsCodeAct_MembersInjector implements MembersInjector<SmsCodeAct> {
  private final Provider<SmsCodePresenter> mPresenterProvider;

  public SmsCodeAct_MembersInjector(Provider<SmsCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsCodeAct> create(Provider<SmsCodePresenter> mPresenterProvider) {
    return new SmsCodeAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsCodeAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
