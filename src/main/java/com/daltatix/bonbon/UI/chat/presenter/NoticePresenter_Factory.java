/*
 * Implements Dagger's Factory interface for NoticePresenter. Each get() pulls a RetrofitHelper
 * from the stored Provider and constructs a new presenter, so two calls yield two distinct
 * presenters.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public NoticePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public NoticePresenter get() {
    return new NoticePresenter(mRetrofitHelperProvider.get());
  }

  public static NoticePresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new NoticePresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Skips the Provider and builds a presenter directly around the supplied helper.
   */
  public static NoticePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new NoticePresenter(mRetrofitHelper);
  }
}
