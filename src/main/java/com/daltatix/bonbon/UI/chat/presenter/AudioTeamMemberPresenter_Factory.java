/*
 * Builds AudioTeamMemberPresenter objects for Dagger. get() takes a RetrofitHelper from the stored
 * Provider and passes it to the presenter's constructor, so each call returns a new presenter.
 * create wraps a Provider in a factory, and newInstance skips the Provider and takes a ready
 * RetrofitHelper.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioTeamMemberPresenter_Factory implements Factory<AudioTeamMemberPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public AudioTeamMemberPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public AudioTeamMemberPresenter get() {
    return new AudioTeamMemberPresenter(mRetrofitHelperProvider.get());
  }

  public static AudioTeamMemberPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new AudioTeamMemberPresenter_Factory(mRetrofitHelperProvider);
  }

  public static AudioTeamMemberPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new AudioTeamMemberPresenter(mRetrofitHelper);
  }
}
