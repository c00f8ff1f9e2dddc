/*
 * Dagger members injector for PrivacySettingAct. Each injectMembers call takes a presenter from
 * the provider and passes it to BaseActivity_MembersInjector, which sets the inherited mPresenter.
 * Whether calls share one presenter depends on the provider.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.SettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingAct_MembersInjector implements MembersInjector<PrivacySettingAct> {
  private final Provider<SettingPresenter> mPresenterProvider;

  public PrivacySettingAct_MembersInjector(Provider<SettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacySettingAct> create(
      Provider<SettingPresenter> mPresenterProvider) {
    return new PrivacySettingAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacySettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
