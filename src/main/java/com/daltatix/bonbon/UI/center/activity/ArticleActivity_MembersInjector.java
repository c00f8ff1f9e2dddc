package com.daltatix.bonbon.UI.center.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.center.presenter.ArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to an ArticleActivity. The presenter field is set through the base
 * activity's injector with the presenter the provider gives.
 */
public final class ArticleActivity_MembersInjector implements MembersInjector<ArticleActivity> {
  private final Provider<ArticlePresenter> mPresenterProvider;

  public ArticleActivity_MembersInjector(Provider<ArticlePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleActivity> create(Provider<ArticlePresenter> mPresenterProvider) {
      return new ArticleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
