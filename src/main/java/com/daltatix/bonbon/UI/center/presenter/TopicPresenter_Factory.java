/*
 * Dagger factory for TopicPresenter. get builds a presenter from the RetrofitHelper its provider
 * hands back, create builds a factory around a provider, and newInstance builds a presenter from a
 * helper given directly.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicPresenter_Factory implements Factory<TopicPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public TopicPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public TopicPresenter get() {
    // The provider is asked on each call, so every get returns a new presenter.
    return new TopicPresenter(mRetrofitHelperProvider.get());
  }

  public static TopicPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new TopicPresenter_Factory(mRetrofitHelperProvider);
  }

  public static TopicPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new TopicPresenter(mRetrofitHelper);
  }
}
