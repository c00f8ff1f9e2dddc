/*
 * Supplies WatchGruopActivity's presenter: each injectMembers call takes one WatchGroupPresenter
 * from the provider and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.WatchGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchGruopActivity_MembersInjector implements MembersInjector<WatchGruopActivity> {
  private final Provider<WatchGroupPresenter> mPresenterProvider;

  public WatchGruopActivity_MembersInjector(Provider<WatchGroupPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WatchGruopActivity> create(
      Provider<WatchGroupPresenter> mPresenterProvider) {
    return new WatchGruopActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WatchGruopActivity instance) {
    // Each call asks the provider again; whether that yields a new presenter depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
