/*
 * Dagger Factory for UplodHeadPresenter. Each get() builds a new presenter from the RetrofitHelper
 * provider and then applies the members injector to it. Because get() constructs a new instance
 * each time, any reuse has to come from whoever holds the factory. The static create method wraps
 * both dependencies in a new factory.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UplodHeadPresenter_Factory implements Factory<UplodHeadPresenter> {
  private final MembersInjector<UplodHeadPresenter> uplodHeadPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public UplodHeadPresenter_Factory(
      MembersInjector<UplodHeadPresenter> uplodHeadPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.uplodHeadPresenterMembersInjector = uplodHeadPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public UplodHeadPresenter get() {
    // The presenter is constructed before member injection runs, so injected fields are not
    // available inside its constructor.
    return MembersInjectors.injectMembers(
        uplodHeadPresenterMembersInjector, new UplodHeadPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<UplodHeadPresenter> create(
      MembersInjector<UplodHeadPresenter> uplodHeadPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new UplodHeadPresenter_Factory(
        uplodHeadPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
