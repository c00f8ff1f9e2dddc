/*
 * Dagger factory that builds MaillistPresenter from a Provider of RetrofitHelper. Each get() call
 * asks the provider for a helper and returns a new presenter, so two calls never yield the same
 * instance. create wraps a provider, and newInstance builds a presenter directly from a supplied
 * helper.
 */
package com.daltatix.bonbon.UI.main.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MaillistPresenter_Factory implements Factory<MaillistPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MaillistPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MaillistPresenter get() {
    return new MaillistPresenter(mRetrofitHelperProvider.get());
  }

  public static MaillistPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MaillistPresenter_Factory(mRetrofitHelperProvider);
  }

  public static MaillistPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new MaillistPresenter(mRetrofitHelper);
  }
}
