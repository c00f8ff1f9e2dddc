/*
 * Fills AboutAct's presenter field. Each injectMembers call takes a presenter from the provider
 * and passes it to the base activity's presenter injector, so AboutAct is injected the same way as
 * its BaseActivity parent.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutAct_MembersInjector implements MembersInjector<AboutAct> {
  private final Provider<VersionPresenter> mPresenterProvider;

  public AboutAct_MembersInjector(Provider<VersionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutAct> create(Provider<VersionPresenter> mPresenterProvider) {
    return new AboutAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
