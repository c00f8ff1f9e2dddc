/*
 * Dagger member injector for SearchDynamicActivity. It takes a presenter from the provider and
 * stores it through the base activity's injector, so the activity gets its presenter after
 * construction.
 */
package com.daltatix.bonbon.UI.search.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDynamicActivity_MembersInjector implements MembersInjector<SearchDynamicActivity> {
  private final Provider<SearchDynamicPresenter> mPresenterProvider;

  public SearchDynamicActivity_MembersInjector(Provider<SearchDynamicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchDynamicActivity> create(
      Provider<SearchDynamicPresenter> mPresenterProvider) {
    return new SearchDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchDynamicActivity instance) {
    // A null activity fails at once with NullPointerException, before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
