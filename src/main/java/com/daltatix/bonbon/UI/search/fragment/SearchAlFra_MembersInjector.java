/*
 * Sets SearchAlFra's presenter during injection: each injectMembers call takes a value from the
 * provider and stores it through the base fragment's injector.
 */
package com.daltatix.bonbon.UI.search.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAlFra_MembersInjector implements MembersInjector<SearchAlFra> {
  private final Provider<SearchAllPresenter> mPresenterProvider;

  public SearchAlFra_MembersInjector(Provider<SearchAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAlFra> create(
      Provider<SearchAllPresenter> mPresenterProvider) {
    return new SearchAlFra_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAlFra instance) {
    // The presenter goes into the inherited field that httpLoad calls, so injection must happen
    // before httpLoad runs.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
