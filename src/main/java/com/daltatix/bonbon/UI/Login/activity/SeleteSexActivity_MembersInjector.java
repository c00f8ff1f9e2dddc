/*
 * Supplies a SeleteSexActivity with its presenter by taking one instance from the provider and
 * storing it through the base activity's injector.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.SeleteSexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleteSexActivity_MembersInjector implements MembersInjector<SeleteSexActivity> {
  private final Provider<SeleteSexPresenter> mPresenterProvider;

  public SeleteSexActivity_MembersInjector(Provider<SeleteSexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SeleteSexActivity> create(Provider<SeleteSexPresenter> mPresenterProvider) {
    return new SeleteSexActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SeleteSexActivity instance) {
    // Rejects null up front so the failure names the injection, not a later field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new presenter is requested from the provider on each injectMembers call; whether it is
    // shared depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
