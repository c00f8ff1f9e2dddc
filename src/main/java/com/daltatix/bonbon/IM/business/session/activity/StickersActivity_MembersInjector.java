/*
 * Sets StickersActivity's presenter. create wraps a Provider of StickersPresenter, and
 * injectMembers takes one presenter from it. That presenter is passed to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the inherited presenter field before
 * the activity uses it.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.IM.business.session.activity.presenter.StickersPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersActivity_MembersInjector implements MembersInjector<StickersActivity> {
  private final Provider<StickersPresenter> mPresenterProvider;

  public StickersActivity_MembersInjector(Provider<StickersPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StickersActivity> create(Provider<StickersPresenter> mPresenterProvider) {
    return new StickersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StickersActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
