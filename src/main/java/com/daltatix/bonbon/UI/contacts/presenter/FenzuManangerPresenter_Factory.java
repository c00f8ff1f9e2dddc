/*
 * Builds FenzuManangerPresenter instances for Dagger: get() takes a RetrofitHelper from the
 * provider, constructs the presenter, and runs the members injector over it before returning it.
 * The static create method wires both dependencies into a new factory.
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
public final class FenzuManangerPresenter_Factory implements Factory<FenzuManangerPresenter> {
  private final MembersInjector<FenzuManangerPresenter> fenzuManangerPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FenzuManangerPresenter_Factory(
      MembersInjector<FenzuManangerPresenter> fenzuManangerPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.fenzuManangerPresenterMembersInjector = fenzuManangerPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FenzuManangerPresenter get() {
    // Each call makes a new presenter and asks the provider again; injectMembers returns that same
    // instance once its members are injected.
    return MembersInjectors.injectMembers(
        fenzuManangerPresenterMembersInjector,
        new FenzuManangerPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<FenzuManangerPresenter> create(
      MembersInjector<FenzuManangerPresenter> fenzuManangerPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FenzuManangerPresenter_Factory(
        fenzuManangerPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
