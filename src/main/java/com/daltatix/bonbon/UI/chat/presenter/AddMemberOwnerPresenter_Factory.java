/*
 * Builds AddMemberOwnerPresenter objects for Dagger. get() takes a RetrofitHelper from the stored
 * Provider and passes it to the presenter's constructor, so each call returns a new presenter.
 * create wraps a Provider in a factory, and newInstance skips the Provider and takes a ready
 * RetrofitHelper.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMemberOwnerPresenter_Factory implements Factory<AddMemberOwnerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AddMemberOwnerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AddMemberOwnerPresenter get() {
    return new AddMemberOwnerPresenter(mRetrofitHelperProvider.get());
  }

  public static AddMemberOwnerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AddMemberOwnerPresenter_Factory(mRetrofitHelperProvider);
  }

  public static AddMemberOwnerPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AddMemberOwnerPresenter(mRetrofitHelper);
  }
}
