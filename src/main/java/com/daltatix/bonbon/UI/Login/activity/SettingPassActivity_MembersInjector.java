/*
 * Gives a SettingPassActivity its presenter. create wraps a Provider of SettingPassPresenter, and
 * injectMembers takes one presenter from that provider and passes it to the BaseActivity field
 * setter. The activity therefore receives its presenter through its base class, not through a
 * field of its own.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.SettingPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPassActivity_MembersInjector implements MembersInjector<SettingPassActivity> {
  private final Provider<SettingPassPresenter> mPresenterProvider;

  public SettingPassActivity_MembersInjector(Provider<SettingPassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingPassActivity> create(
      Provider<SettingPassPresenter> mPresenterProvider) {
    return new SettingPassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingPassActivity instance) {
    // get() runs on every call, so injecting the same activity again replaces its presenter with
    // whatever the provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
