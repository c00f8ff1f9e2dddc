/*
 * Supplies EditFenzuPresenter objects to the Dagger graph. Each get() call pulls a RetrofitHelper
 * from the stored Provider and passes it to newInstance, so every call builds a new presenter. The
 * static create and newInstance methods let callers build the factory, or the presenter itself,
 * directly.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFenzuPresenter_Factory implements Factory<EditFenzuPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public EditFenzuPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public EditFenzuPresenter get() {
    return newInstance(mRetrofitHelperProvider.get());
  }

  public static EditFenzuPresenter_Factory create(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new EditFenzuPresenter_Factory(mRetrofitHelperProvider);
  }

  public static EditFenzuPresenter newInstance(RetrofitHelper retrofitHelper) {
    return new EditFenzuPresenter(retrofitHelper);
  }
}
