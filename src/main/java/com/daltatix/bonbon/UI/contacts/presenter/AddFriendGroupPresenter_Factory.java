/*
 * Supplies AddFriendGroupPresenter objects for Dagger. Each get() call asks the provider for a
 * RetrofitHelper and constructs a new presenter around it. create wraps a provider for the
 * injector, while newInstance skips the provider and takes a helper directly.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFriendGroupPresenter_Factory implements Factory<AddFriendGroupPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddFriendGroupPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddFriendGroupPresenter get() {
    return new AddFriendGroupPresenter(mRetrofitHelperProvider.get());
  }

  public static AddFriendGroupPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddFriendGroupPresenter_Factory(mRetrofitHelperProvider);
  }

  public static AddFriendGroupPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AddFriendGroupPresenter(mRetrofitHelper);
  }
}
