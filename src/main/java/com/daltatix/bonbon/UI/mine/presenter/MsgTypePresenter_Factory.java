/*
 * Dagger Factory for MsgTypePresenter. get draws a RetrofitHelper from the stored Provider and
 * returns a new presenter on each call, so no instance is cached here. create builds the factory,
 * and newInstance skips the provider entirely.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgTypePresenter_Factory implements Factory<MsgTypePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MsgTypePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MsgTypePresenter get() {
    return new MsgTypePresenter(mRetrofitHelperProvider.get());
  }

  public static MsgTypePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MsgTypePresenter_Factory(mRetrofitHelperProvider);
  }

  public static MsgTypePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MsgTypePresenter(mRetrofitHelper);
  }
}
