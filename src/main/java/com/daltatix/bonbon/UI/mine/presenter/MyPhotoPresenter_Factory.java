/*
 * Provides MyPhotoPresenter to Dagger: on every get() the stored Provider is asked for a
 * RetrofitHelper, and each call returns a newly built presenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPhotoPresenter_Factory implements Factory<MyPhotoPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyPhotoPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyPhotoPresenter get() {
    return new MyPhotoPresenter(mRetrofitHelperProvider.get());
  }

  /**
   * Wraps the Provider in a new factory; newInstance below skips the Provider entirely.
   */
  public static MyPhotoPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyPhotoPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MyPhotoPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MyPhotoPresenter(mRetrofitHelper);
  }
}
