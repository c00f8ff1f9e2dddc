/*
 * Supplies a SearchImageFragment with its presenter. The constructor or create keeps the provider,
 * and each injectMembers call takes one SearchImagePresenter from it and passes it, with the
 * fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.UI.chat.presenter.SearchImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchImageFragment_MembersInjector implements MembersInjector<SearchImageFragment> {
  private final Provider<SearchImagePresenter> mPresenterProvider;

  public SearchImageFragment_MembersInjector(Provider<SearchImagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchImageFragment> create(
      Provider<SearchImagePresenter> mPresenterProvider) {
    return new SearchImageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchImageFragment instance) {
    // Runs when the fragment's initInject calls inject(this); the provider is asked anew on every
    // call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
