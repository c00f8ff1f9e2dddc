package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AssignmentOwnerPresenter. Every get() call makes a new presenter with a fresh
 * RetrofitHelper from the provider.
 */
public final class AssignmentOwnerPresenter_Factory implements Factory<AssignmentOwnerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AssignmentOwnerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AssignmentOwnerPresenter get() {
    return new AssignmentOwnerPresenter(mRetrofitHelperProvider.get());
  }

  public static AssignmentOwnerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AssignmentOwnerPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from a RetrofitHelper, without using the provider.
   */
  public static AssignmentOwnerPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AssignmentOwnerPresenter(mRetrofitHelper);
  }
}
