/*
 * Supplies a DetailCommentActivity with its presenter. Each injectMembers call asks the Provider
 * for a DetailCommentPresenter and hands it to BaseActivity_MembersInjector.injectMPresenter.
 * create is a static factory that does the same as the constructor.
 */
package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.DetailCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailCommentActivity_MembersInjector implements MembersInjector<DetailCommentActivity> {
  private final Provider<DetailCommentPresenter> mPresenterProvider;

  public DetailCommentActivity_MembersInjector(Provider<DetailCommentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailCommentActivity> create(
      Provider<DetailCommentPresenter> mPresenterProvider) {
    return new DetailCommentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
