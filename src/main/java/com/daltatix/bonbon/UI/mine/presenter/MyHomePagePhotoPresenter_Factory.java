/*
 * Builds MyHomePagePhotoPresenter instances for Dagger: get() pulls a RetrofitHelper from the
 * stored Provider on each call and constructs a new presenter, while newInstance skips the
 * Provider and takes the helper directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHomePagePhotoPresenter_Factory implements Factory<MyHomePagePhotoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyHomePagePhotoPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyHomePagePhotoPresenter get() {
    // Returns a new presenter on every call; whether the helper is shared depends on how the
    // Provider is bound.
    return new MyHomePagePhotoPresenter(mRetrofitHelperProvider.get());
  }

  public static MyHomePagePhotoPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyHomePagePhotoPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MyHomePagePhotoPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyHomePagePhotoPresenter(mRetrofitHelper);
  }
}
