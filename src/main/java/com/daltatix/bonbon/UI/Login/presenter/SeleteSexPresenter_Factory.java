/*
 * Dagger Factory for SeleteSexPresenter. Each get() takes a RetrofitHelper from the provider,
 * builds a new presenter with it and runs the members injector on that instance before returning
 * it. A fresh presenter is therefore built on every call. The static create method wraps both
 * dependencies in a new factory.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SeleteSexPresenter_Factory implements Factory<SeleteSexPresenter> {
  private final MembersInjector<SeleteSexPresenter> seleteSexPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SeleteSexPresenter_Factory(
      MembersInjector<SeleteSexPresenter> seleteSexPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.seleteSexPresenterMembersInjector = seleteSexPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SeleteSexPresenter get() {
    // The constructor runs first, and member injection is then applied to the finished instance.
    return MembersInjectors.injectMembers(
        seleteSexPresenterMembersInjector, new SeleteSexPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<SeleteSexPresenter> create(
      MembersInjector<SeleteSexPresenter> seleteSexPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SeleteSexPresenter_Factory(seleteSexPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
