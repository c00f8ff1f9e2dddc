/*
 * Builds AddFriendPresenter instances for dependency injection. get() asks the provider for a
 * RetrofitHelper, constructs a new presenter with it and runs the members injector on it before
 * returning it.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddFriendPresenter_Factory implements Factory<AddFriendPresenter> {
  private final MembersInjector<AddFriendPresenter> addFriendPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddFriendPresenter_Factory(
      MembersInjector<AddFriendPresenter> addFriendPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.addFriendPresenterMembersInjector = addFriendPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddFriendPresenter get() {
    // Every call yields a fresh presenter; injectMembers hands back the same instance it was given
    // after filling its injected members.
    return MembersInjectors.injectMembers(
        addFriendPresenterMembersInjector,
        new AddFriendPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor, taking the same two dependencies.
   */
  public static Factory<AddFriendPresenter> create(
      MembersInjector<AddFriendPresenter> addFriendPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddFriendPresenter_Factory(addFriendPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
