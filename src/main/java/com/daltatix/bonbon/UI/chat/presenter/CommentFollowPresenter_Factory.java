/*
 * Builds CommentFollowPresenter objects for Dagger. get() takes a RetrofitHelper from the stored
 * Provider and passes it to the presenter's constructor, so each call returns a new presenter.
 * create wraps a Provider in a factory, and newInstance skips the Provider and takes a ready
 * RetrofitHelper.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentFollowPresenter_Factory implements Factory<CommentFollowPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public CommentFollowPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public CommentFollowPresenter get() {
    return new CommentFollowPresenter(mRetrofitHelperProvider.get());
  }

  public static CommentFollowPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new CommentFollowPresenter_Factory(mRetrofitHelperProvider);
  }

  public static CommentFollowPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new CommentFollowPresenter(mRetrofitHelper);
  }
}
