/*
 * Builds ChatSettingPresenter objects for Dagger. get() takes a RetrofitHelper from the stored
 * Provider and passes it to the constructor, so each call returns a new presenter. create wraps a
 * Provider in a factory, and newInstance uses a RetrofitHelper directly.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingPresenter_Factory implements Factory<ChatSettingPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChatSettingPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChatSettingPresenter get() {
    return new ChatSettingPresenter(mRetrofitHelperProvider.get());
  }

  public static ChatSettingPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChatSettingPresenter_Factory(mRetrofitHelperProvider);
  }

  public static ChatSettingPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ChatSettingPresenter(mRetrofitHelper);
  }
}
