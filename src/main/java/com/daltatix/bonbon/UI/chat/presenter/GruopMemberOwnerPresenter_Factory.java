/*
 * Dagger Factory for GruopMemberOwnerPresenter. get() pulls a RetrofitHelper from the stored
 * Provider and constructs a presenter, and the static create and newInstance give the same
 * construction as plain static calls.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GruopMemberOwnerPresenter_Factory implements Factory<GruopMemberOwnerPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public GruopMemberOwnerPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public GruopMemberOwnerPresenter get() {
    // Each get() produces a separate presenter, so two screens using this factory do not share
    // subscriptions.
    return new GruopMemberOwnerPresenter(mRetrofitHelperProvider.get());
  }

  public static GruopMemberOwnerPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new GruopMemberOwnerPresenter_Factory(mRetrofitHelperProvider);
  }

  public static GruopMemberOwnerPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new GruopMemberOwnerPresenter(mRetrofitHelper);
  }
}
