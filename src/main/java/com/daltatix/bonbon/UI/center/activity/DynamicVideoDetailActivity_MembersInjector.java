/*
 * Supplies a DynamicVideoDetailActivity with its presenter. Each injectMembers call asks the
 * Provider for a DetailPresenter and hands it to BaseActivity_MembersInjector.injectMPresenter.
 * create is a static factory that does the same as the constructor.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.DetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicVideoDetailActivity_MembersInjector implements MembersInjector<DynamicVideoDetailActivity> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DynamicVideoDetailActivity_MembersInjector(
      Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicVideoDetailActivity> create(
      Provider<DetailPresenter> mPresenterProvider) {
    return new DynamicVideoDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicVideoDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
