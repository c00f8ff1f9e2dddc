/*
 * Gives a TeamManagerActivity its presenter: each injectMembers call takes a value from the
 * provider and passes it to the base activity's injector, which sets mPresenter. Whether that
 * value is new on each call depends on the provider's scope.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.contacts.presenter.TeamManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamManagerActivity_MembersInjector implements MembersInjector<TeamManagerActivity> {
  private final Provider<TeamManagerPresenter> mPresenterProvider;

  public TeamManagerActivity_MembersInjector(Provider<TeamManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamManagerActivity> create(
      Provider<TeamManagerPresenter> mPresenterProvider) {
    return new TeamManagerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
