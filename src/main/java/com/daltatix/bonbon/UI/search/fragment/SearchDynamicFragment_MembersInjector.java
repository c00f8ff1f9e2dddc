/*
 * Dagger members injector for SearchDynamicFragment: injectMembers takes a presenter from the
 * provider and stores it through BaseFragment's presenter injector, and create is the factory that
 * wraps the provider.
 */
package com.daltatix.bonbon.UI.search.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDynamicFragment_MembersInjector implements MembersInjector<SearchDynamicFragment> {
  private final Provider<SearchDynamicNewPresenter> mPresenterProvider;

  public SearchDynamicFragment_MembersInjector(Provider<SearchDynamicNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchDynamicFragment> create(Provider<SearchDynamicNewPresenter> mPresenterProvider) {
    return new SearchDynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchDynamicFragment instance) {
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // how it is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
