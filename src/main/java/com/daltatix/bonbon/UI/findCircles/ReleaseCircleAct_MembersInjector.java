/*
 * Supplies a ReleaseCircleAct with its presenter. create wraps a Provider of
 * CircleDetailPresenter, and injectMembers gets a presenter from it on each call and passes the
 * activity and presenter to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseCircleAct_MembersInjector implements MembersInjector<ReleaseCircleAct> {
  private final Provider<CircleDetailPresenter> mPresenterProvider;

  public ReleaseCircleAct_MembersInjector(Provider<CircleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReleaseCircleAct> create(
      Provider<CircleDetailPresenter> mPresenterProvider) {
    return new ReleaseCircleAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReleaseCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
