/*
 * Builds SearchPresenter instances for Dagger by constructing one with a RetrofitHelper from the
 * provider and then applying the members injector to it.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchPresenter get() {
    // Each get call makes a new presenter.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creator that only forwards to the constructor.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
