/*
 * Creates FeedbackPresenter objects for dagger's Factory interface, from a Provider of
 * RetrofitHelper or, through newInstance, from a helper supplied outright.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public FeedbackPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Reads the provider on every call and returns a freshly built presenter each time.
    return new FeedbackPresenter(mRetrofitHelperProvider.get());
  }

  public static FeedbackPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new FeedbackPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Constructs directly from the given helper, skipping the provider.
   */
  public static FeedbackPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new FeedbackPresenter(mRetrofitHelper);
  }
}
