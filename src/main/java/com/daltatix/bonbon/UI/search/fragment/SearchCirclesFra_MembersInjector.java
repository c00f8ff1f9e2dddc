/*
 * Gives a SearchCirclesFra its presenter through Dagger. create wraps a FindCirclePresenter
 * provider, and injectMembers takes a presenter from it and stores it through the base fragment's
 * injector. Each injection asks the provider again, so the provider decides whether instances are
 * shared.
 */
package com.daltatix.bonbon.UI.search.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCirclesFra_MembersInjector implements MembersInjector<SearchCirclesFra> {
  private final Provider<FindCirclePresenter> mPresenterProvider;

  public SearchCirclesFra_MembersInjector(Provider<FindCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchCirclesFra> create(
      Provider<FindCirclePresenter> mPresenterProvider) {
    return new SearchCirclesFra_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCirclesFra instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
