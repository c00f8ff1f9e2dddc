/*
 * Gives a TeamMemberActivity its presenter under Dagger's MembersInjector contract; the provider
 * stored at construction, directly or through create, is the only source of that presenter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.GruopMenberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamMemberActivity_MembersInjector implements MembersInjector<TeamMemberActivity> {
  private final Provider<GruopMenberPresenter> mPresenterProvider;

  public TeamMemberActivity_MembersInjector(Provider<GruopMenberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamMemberActivity> create(
      Provider<GruopMenberPresenter> mPresenterProvider) {
    return new TeamMemberActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeamMemberActivity instance) {
    // Asks the provider for a presenter on every call, then lets the base activity's injector set
    // its mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
