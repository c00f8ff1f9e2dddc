/*
 * Dagger member injector for SearchMessageHostoryActivity. Each injectMembers call gets a
 * presenter from the provider and hands it to the base activity's injector, which sets the
 * activity's presenter.
 */
package com.daltatix.bonbon.UI.search.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchMessageHostoryActivity_MembersInjector implements MembersInjector<SearchMessageHostoryActivity> {
  private final Provider<SearchContactPresenter> mPresenterProvider;

  public SearchMessageHostoryActivity_MembersInjector(Provider<SearchContactPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchMessageHostoryActivity> create(
      Provider<SearchContactPresenter> mPresenterProvider) {
    return new SearchMessageHostoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchMessageHostoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked only after the null check, so a null activity never triggers presenter
    // creation.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
