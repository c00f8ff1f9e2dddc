/*
 * Supplies EditQunPresenter objects to the Dagger graph. get() reads a RetrofitHelper from the
 * held Provider on every call and builds a new presenter through newInstance. The static create
 * wraps a Provider in a new factory.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditQunPresenter_Factory implements Factory<EditQunPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public EditQunPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public EditQunPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static EditQunPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new EditQunPresenter_Factory(mRetrofitHelperProvider);
  }

  public static EditQunPresenter newInstance(RetrofitHelper retrofitHelper) {
    return new EditQunPresenter(retrofitHelper);
  }
}
