/*
 * Supplies a FollowActivity with its presenter: injectMembers takes a FollowPresenter from the
 * provider and stores it, through the BaseActivity injector, in the inherited mPresenter field.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.FollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowActivity_MembersInjector
    implements MembersInjector<FollowActivity> {
  private final Provider<FollowPresenter> mPresenterProvider;

  public FollowActivity_MembersInjector(Provider<FollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowActivity> create(
      Provider<FollowPresenter> mPresenterProvider) {
    return new FollowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowActivity instance) {
    // The provider is asked afresh on each injection, so whether instances are shared depends on
    // its binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
