/*
 * Builds FenzuSetPresenter instances for Dagger: get() takes a RetrofitHelper from the provider,
 * constructs the presenter, and runs the members injector over it before returning it. The static
 * create method wires both dependencies into a new factory.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FenzuSetPresenter_Factory implements Factory<FenzuSetPresenter> {
  private final MembersInjector<FenzuSetPresenter> fenzuSetPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FenzuSetPresenter_Factory(
      MembersInjector<FenzuSetPresenter> fenzuSetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.fenzuSetPresenterMembersInjector = fenzuSetPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FenzuSetPresenter get() {
    // Returns a fresh presenter on every call; injectMembers hands back the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        fenzuSetPresenterMembersInjector, new FenzuSetPresenter(mRetrofitHelperProvider.get()));
  }

  // Static entry point that builds a factory from the members injector and the RetrofitHelper
  // provider.
  public static Factory<FenzuSetPresenter> create(
      MembersInjector<FenzuSetPresenter> fenzuSetPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FenzuSetPresenter_Factory(fenzuSetPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
