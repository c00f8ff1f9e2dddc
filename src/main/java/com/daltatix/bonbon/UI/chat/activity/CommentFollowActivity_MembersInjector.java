/*
 * Dagger member injector that gives the activity its presenter, using the base activity's field
 * setter.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.CommentFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentFollowActivity_MembersInjector implements MembersInjector<CommentFollowActivity> {
  private final Provider<CommentFollowPresenter> mPresenterProvider;

  public CommentFollowActivity_MembersInjector(Provider<CommentFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentFollowActivity> create(Provider<CommentFollowPresenter> mPresenterProvider) {
    return new CommentFollowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentFollowActivity instance) {
    // The provider is asked on every call. Whether it returns a new presenter or a shared one
    // depends on how it is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
