/*
 * Builds AddDailogPresenter instances for dependency injection. Each get() constructs a new
 * presenter with a RetrofitHelper from the provider, then runs the members injector on it and
 * returns that same instance. create is a static shorthand for the constructor.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddDailogPresenter_Factory implements Factory<AddDailogPresenter> {
  private final MembersInjector<AddDailogPresenter> addDailogPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddDailogPresenter_Factory(
      MembersInjector<AddDailogPresenter> addDailogPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.addDailogPresenterMembersInjector = addDailogPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddDailogPresenter get() {
    // Members are injected after construction, so fields filled by the injector are not yet set
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        addDailogPresenterMembersInjector,
        new AddDailogPresenter(mRetrofitHelperProvider.get()));
  }

  public static Factory<AddDailogPresenter> create(
      MembersInjector<AddDailogPresenter> addDailogPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddDailogPresenter_Factory(addDailogPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
