/*
 * Dagger members injector that fills the presenter field of a TeamJoinActivity. It holds a
 * presenter provider and, on each injectMembers call, hands the provider's current value to the
 * shared base-activity injection helper.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.TeamJoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamJoinActivity_MembersInjector implements MembersInjector<TeamJoinActivity> {
  private final Provider<TeamJoinPresenter> mPresenterProvider;

  public TeamJoinActivity_MembersInjector(Provider<TeamJoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamJoinActivity> create(
      Provider<TeamJoinPresenter> mPresenterProvider) {
    return new TeamJoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamJoinActivity instance) {
    // Calls get() once per injection; whether that yields a new presenter or a shared one depends
    // on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
