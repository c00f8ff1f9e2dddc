/*
 * Injects AudioTeamMemberActivity with Dagger: takes a presenter from the provider and stores it
 * through BaseActivity's injector.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.AudioTeamMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioTeamMemberActivity_MembersInjector implements MembersInjector<AudioTeamMemberActivity> {
  private final Provider<AudioTeamMemberPresenter> mPresenterProvider;

  public AudioTeamMemberActivity_MembersInjector(Provider<AudioTeamMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioTeamMemberActivity> create(
      Provider<AudioTeamMemberPresenter> mPresenterProvider) {
    return new AudioTeamMemberActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(AudioTeamMemberActivity instance) {
    // Each injection asks the provider again, so whether instances are shared depends on how the
    // presenter is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
