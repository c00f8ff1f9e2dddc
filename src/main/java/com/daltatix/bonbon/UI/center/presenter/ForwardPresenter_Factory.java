/*
 * Supplies ForwardPresenter instances to Dagger. Every get() constructs a new presenter from the
 * RetrofitHelper provider and then passes it through the members injector before returning it. The
 * factory keeps no instance of its own.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForwardPresenter_Factory implements Factory<ForwardPresenter> {
  private final MembersInjector<ForwardPresenter> forwardPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ForwardPresenter_Factory(
      MembersInjector<ForwardPresenter> forwardPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.forwardPresenterMembersInjector = forwardPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ForwardPresenter get() {
    // The presenter is built before member injection runs; injectMembers returns that same
    // presenter.
    return MembersInjectors.injectMembers(
        forwardPresenterMembersInjector, new ForwardPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<ForwardPresenter> create(
      MembersInjector<ForwardPresenter> forwardPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // Only captures the injector and provider; no presenter exists until get() is called.
    return new ForwardPresenter_Factory(forwardPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
