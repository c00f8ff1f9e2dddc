/*
 * Builds SearchDynamicPresenter instances for Dagger: get constructs one with a RetrofitHelper
 * from the provider, then applies the members injector and returns the result.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchDynamicPresenter_Factory implements Factory<SearchDynamicPresenter> {
  /**
   * Applied after construction to fill injectable members of each new presenter.
   */
  private final MembersInjector<SearchDynamicPresenter> searchDynamicPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchDynamicPresenter_Factory(
      MembersInjector<SearchDynamicPresenter> searchDynamicPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.searchDynamicPresenterMembersInjector = searchDynamicPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchDynamicPresenter get() {
    // Each get call builds a new presenter and asks the provider for a RetrofitHelper again.
    return MembersInjectors.injectMembers(
        searchDynamicPresenterMembersInjector,
        new SearchDynamicPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static creator that only forwards to the constructor.
   */
  public static Factory<SearchDynamicPresenter> create(
      MembersInjector<SearchDynamicPresenter> searchDynamicPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchDynamicPresenter_Factory(
        searchDynamicPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
