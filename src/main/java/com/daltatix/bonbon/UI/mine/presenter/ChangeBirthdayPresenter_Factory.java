/*
 * Dagger factory for ChangeBirthdayPresenter. Each get() constructs a new presenter with a
 * RetrofitHelper taken from the provider, then runs the members injector on it before returning
 * it.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeBirthdayPresenter_Factory implements Factory<ChangeBirthdayPresenter> {
  private final MembersInjector<ChangeBirthdayPresenter> changeBirthdayPresenterMembersInjector;

  /**
   * Queried on every get(), so whether presenters share one RetrofitHelper depends on how this
   * provider is scoped.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChangeBirthdayPresenter_Factory(
      MembersInjector<ChangeBirthdayPresenter> changeBirthdayPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.changeBirthdayPresenterMembersInjector = changeBirthdayPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChangeBirthdayPresenter get() {
    return MembersInjectors.injectMembers(
        changeBirthdayPresenterMembersInjector, new ChangeBirthdayPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Only wraps the two arguments; no provider is queried until get() runs.
   */
  public static Factory<ChangeBirthdayPresenter> create(
      MembersInjector<ChangeBirthdayPresenter> changeBirthdayPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChangeBirthdayPresenter_Factory(
        changeBirthdayPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
