/*
 * Dagger members injector that fills CommentCommentActivity's presenter. create wraps a Provider
 * of CommentCommentPresenter. injectMembers rejects a null activity with a NullPointerException,
 * then takes one presenter from the provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the field declared on BaseActivity.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.CommentCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentCommentActivity_MembersInjector implements MembersInjector<CommentCommentActivity> {
  private final Provider<CommentCommentPresenter> mPresenterProvider;

  public CommentCommentActivity_MembersInjector(Provider<CommentCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentCommentActivity> create(Provider<CommentCommentPresenter> mPresenterProvider) {
    return new CommentCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
