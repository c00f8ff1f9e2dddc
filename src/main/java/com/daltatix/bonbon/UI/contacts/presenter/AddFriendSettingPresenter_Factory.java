/*
 * Supplies AddFriendSettingPresenter objects for Dagger. get() takes a RetrofitHelper from the
 * stored provider and builds a new presenter on each call, so presenters are not shared through
 * this factory. create wraps a provider, and newInstance builds one from a helper the caller
 * already holds.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFriendSettingPresenter_Factory implements Factory<AddFriendSettingPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddFriendSettingPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddFriendSettingPresenter get() {
    return new AddFriendSettingPresenter(mRetrofitHelperProvider.get());
  }

  public static AddFriendSettingPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddFriendSettingPresenter_Factory(mRetrofitHelperProvider);
  }

  public static AddFriendSettingPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AddFriendSettingPresenter(mRetrofitHelper);
  }
}
