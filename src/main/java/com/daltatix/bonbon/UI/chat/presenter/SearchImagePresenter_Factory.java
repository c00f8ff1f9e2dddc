/*
 * Implements Dagger's Factory interface for SearchImagePresenter. At each get(), the stored
 * Provider supplies a RetrofitHelper, which goes into a new SearchImagePresenter; create and
 * newInstance are the static alternatives.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchImagePresenter_Factory implements Factory<SearchImagePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchImagePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchImagePresenter get() {
    return new SearchImagePresenter(mRetrofitHelperProvider.get());
  }

  public static SearchImagePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchImagePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Direct construction path that needs a RetrofitHelper in hand and no Provider.
   */
  public static SearchImagePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SearchImagePresenter(mRetrofitHelper);
  }
}
