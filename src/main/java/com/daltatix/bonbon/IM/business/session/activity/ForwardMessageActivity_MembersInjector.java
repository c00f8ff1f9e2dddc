/*
 * Sets the presenter on ForwardMessageActivity: injectMembers takes an instance from the Dagger
 * Provider and passes it to the BaseActivity injector, which stores it on the activity.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordMessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForwardMessageActivity_MembersInjector
    implements MembersInjector<ForwardMessageActivity> {
  private final Provider<ForwordMessagePresenter> mPresenterProvider;

  public ForwardMessageActivity_MembersInjector(
      Provider<ForwordMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForwardMessageActivity> create(
      Provider<ForwordMessagePresenter> mPresenterProvider) {
    return new ForwardMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForwardMessageActivity instance) {
    // get() runs on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
