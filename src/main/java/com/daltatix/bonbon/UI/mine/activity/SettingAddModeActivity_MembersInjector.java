/*
 * A Dagger members injector for SettingAddModeActivity. Each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's injector, which assigns mPresenter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SettingAddModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAddModeActivity_MembersInjector implements MembersInjector<SettingAddModeActivity> {
  private final Provider<SettingAddModePresenter> mPresenterProvider;

  public SettingAddModeActivity_MembersInjector(
      Provider<SettingAddModePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingAddModeActivity> create(
      Provider<SettingAddModePresenter> mPresenterProvider) {
    return new SettingAddModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingAddModeActivity instance) {
    // Calls the provider on every injection, so any scoping of the presenter depends on how the
    // provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
