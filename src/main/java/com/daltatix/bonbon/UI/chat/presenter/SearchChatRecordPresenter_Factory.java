/*
 * Implements Dagger's Factory interface for SearchChatRecordPresenter. It keeps a Provider of
 * RetrofitHelper and builds a fresh presenter from it on each get(). The static create wraps a
 * Provider in a factory, while newInstance builds a presenter straight from a helper.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchChatRecordPresenter_Factory implements Factory<SearchChatRecordPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public SearchChatRecordPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public SearchChatRecordPresenter get() {
    return new SearchChatRecordPresenter(mRetrofitHelperProvider.get());
  }

  public static SearchChatRecordPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new SearchChatRecordPresenter_Factory(mRetrofitHelperProvider);
  }

  public static SearchChatRecordPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new SearchChatRecordPresenter(mRetrofitHelper);
  }
}
