/*
 * Supplies FindFriendsActivity's presenter. Each injectMembers call takes a value from the
 * provider and passes it to the base-activity injector, which sets the activity's mPresenter
 * field.
 */
package com.daltatix.bonbon.UI.find.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.find.presenter.FindFriendsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFriendsActivity_MembersInjector implements MembersInjector<FindFriendsActivity> {
  private final Provider<FindFriendsPresenter> mPresenterProvider;

  public FindFriendsActivity_MembersInjector(Provider<FindFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FindFriendsActivity> create(
      Provider<FindFriendsPresenter> mPresenterProvider) {
    return new FindFriendsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FindFriendsActivity instance) {
    // get() runs on every injection, so whether instances share one presenter is decided by the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
