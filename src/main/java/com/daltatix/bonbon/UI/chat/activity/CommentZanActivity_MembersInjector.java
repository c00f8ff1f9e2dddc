/*
 * Dagger members injector that sets CommentZanActivity's presenter. injectMembers throws a
 * NullPointerException for a null activity. Otherwise it takes one CommentZanPresenter from the
 * wrapped Provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which assigns
 * the field inherited from BaseActivity.
 */
package com.daltatix.bonbon.UI.chat.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.CommentZanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentZanActivity_MembersInjector implements MembersInjector<CommentZanActivity> {
  private final Provider<CommentZanPresenter> mPresenterProvider;

  public CommentZanActivity_MembersInjector(Provider<CommentZanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentZanActivity> create(Provider<CommentZanPresenter> mPresenterProvider) {
    return new CommentZanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentZanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
