/*
 * Dagger factory for ChangeConstellationPresenter. get() creates a new presenter around the
 * RetrofitHelper that the provider supplies at that moment, then hands it to the members injector
 * and returns the injected instance.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeConstellationPresenter_Factory implements Factory<ChangeConstellationPresenter> {
  /**
   * Applied after construction, so any fields it sets are filled only once the constructor has
   * finished.
   */
  private final MembersInjector<ChangeConstellationPresenter> changeConstellationPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChangeConstellationPresenter_Factory(
      MembersInjector<ChangeConstellationPresenter> changeConstellationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.changeConstellationPresenterMembersInjector = changeConstellationPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChangeConstellationPresenter get() {
    // A new presenter is built on each call; this factory never caches an instance.
    return MembersInjectors.injectMembers(
        changeConstellationPresenterMembersInjector,
        new ChangeConstellationPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static constructor that stores the arguments without using them.
   */
  public static Factory<ChangeConstellationPresenter> create(
      MembersInjector<ChangeConstellationPresenter> changeConstellationPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChangeConstellationPresenter_Factory(
        changeConstellationPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
