/*
 * Dagger members injector for SearchUserFra: injectMembers takes a SearchUserPresenter from the
 * provider and stores it as the fragment's presenter through BaseFragment's injector, and create
 * wraps the provider.
 */
package com.daltatix.bonbon.UI.search.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFra_MembersInjector implements MembersInjector<SearchUserFra> {
  private final Provider<SearchUserPresenter> mPresenterProvider;

  public SearchUserFra_MembersInjector(Provider<SearchUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserFra> create(Provider<SearchUserPresenter> mPresenterProvider) {
    return new SearchUserFra_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFra instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
