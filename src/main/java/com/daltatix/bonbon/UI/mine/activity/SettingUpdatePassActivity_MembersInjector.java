/*
 * Supplies SettingUpdatePassActivity with its presenter for Dagger. injectMembers takes a value
 * from the provider on each call and hands it to BaseActivity_MembersInjector, which sets the
 * activity's mPresenter. The create factory and the constructor are equivalent ways to build it.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SettingUpdatePassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingUpdatePassActivity_MembersInjector implements MembersInjector<SettingUpdatePassActivity> {
  /**
   * Whether each get() returns a new or shared presenter depends on how the provider is scoped,
   * not on this class.
   */
  private final Provider<SettingUpdatePassPresenter> mPresenterProvider;

  public SettingUpdatePassActivity_MembersInjector(
      Provider<SettingUpdatePassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingUpdatePassActivity> create(
      Provider<SettingUpdatePassPresenter> mPresenterProvider) {
    return new SettingUpdatePassActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingUpdatePassActivity instance) {
    // Delegates to the base-class injector because mPresenter is declared in BaseActivity, not in
    // this activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
