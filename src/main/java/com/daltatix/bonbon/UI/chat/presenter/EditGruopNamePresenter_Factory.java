/*
 * Dagger Factory for EditGruopNamePresenter. get() pulls a RetrofitHelper from the held Provider
 * and constructs a presenter with it, and the static create and newInstance expose the same
 * construction for direct use.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditGruopNamePresenter_Factory implements Factory<EditGruopNamePresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public EditGruopNamePresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public EditGruopNamePresenter get() {
    // Each get() asks the Provider again and returns a fresh presenter rather than a shared one.
    return new EditGruopNamePresenter(mRetrofitHelperProvider.get());
  }

  public static EditGruopNamePresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new EditGruopNamePresenter_Factory(mRetrofitHelperProvider);
  }

  public static EditGruopNamePresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new EditGruopNamePresenter(mRetrofitHelper);
  }
}
