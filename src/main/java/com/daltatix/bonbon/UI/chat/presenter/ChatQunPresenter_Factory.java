/*
 * Builds ChatQunPresenter objects for Dagger. get() takes a RetrofitHelper from the stored
 * Provider and passes it to the constructor, so each call returns a new presenter. create wraps a
 * Provider in a factory, and newInstance uses a RetrofitHelper directly.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatQunPresenter_Factory implements Factory<ChatQunPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChatQunPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChatQunPresenter get() {
    return new ChatQunPresenter(mRetrofitHelperProvider.get());
  }

  public static ChatQunPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChatQunPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ChatQunPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ChatQunPresenter(mRetrofitHelper);
  }
}
