/*
 * Dagger Factory for GruopDeletePresenter. get() takes a RetrofitHelper from the held Provider and
 * returns a new presenter, and the static create and newInstance build the same objects without a
 * factory instance.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GruopDeletePresenter_Factory implements Factory<GruopDeletePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GruopDeletePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GruopDeletePresenter get() {
    // A fresh presenter is constructed on every call; nothing is reused between calls.
    return new GruopDeletePresenter(mRetrofitHelperProvider.get());
  }

  public static GruopDeletePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GruopDeletePresenter_Factory(mRetrofitHelperProvider);
  }

  public static GruopDeletePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new GruopDeletePresenter(mRetrofitHelper);
  }
}
