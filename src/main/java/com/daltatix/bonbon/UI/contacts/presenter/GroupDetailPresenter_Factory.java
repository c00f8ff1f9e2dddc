/*
 * Supplies GroupDetailPresenter objects to the Dagger graph. get() pulls a RetrofitHelper from the
 * stored Provider each time and passes it to newInstance, which creates a new presenter. The
 * static create builds the factory around a Provider.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailPresenter_Factory implements Factory<GroupDetailPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GroupDetailPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GroupDetailPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static GroupDetailPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GroupDetailPresenter_Factory(mRetrofitHelperProvider);
  }

  public static GroupDetailPresenter newInstance(RetrofitHelper retrofitHelper) {
    return new GroupDetailPresenter(retrofitHelper);
  }
}
