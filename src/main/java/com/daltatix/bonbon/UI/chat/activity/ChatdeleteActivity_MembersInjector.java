/*
 * Injects the presenter into a ChatdeleteActivity. injectMembers takes a GruopDeletePresenter from
 * the provider and stores it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter. The provider is asked again on each injection.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.GruopDeletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatdeleteActivity_MembersInjector implements MembersInjector<ChatdeleteActivity> {
  private final Provider<GruopDeletePresenter> mPresenterProvider;

  public ChatdeleteActivity_MembersInjector(Provider<GruopDeletePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatdeleteActivity> create(
      Provider<GruopDeletePresenter> mPresenterProvider) {
    // Only wraps the provider; nothing is injected until injectMembers is called.
    return new ChatdeleteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChatdeleteActivity instance) {
    // A null instance fails at once with NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
