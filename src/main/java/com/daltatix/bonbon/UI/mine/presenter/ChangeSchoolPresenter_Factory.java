/*
 * Creates ChangeSchoolPresenter objects for dagger's Factory interface, using a Provider of
 * RetrofitHelper or, via newInstance, a helper handed over directly.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSchoolPresenter_Factory implements Factory<ChangeSchoolPresenter> {
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ChangeSchoolPresenter_Factory(Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ChangeSchoolPresenter get() {
    // Each get() reads the provider anew and constructs a fresh presenter, so repeated calls never
    // return the same object.
    return new ChangeSchoolPresenter(mRetrofitHelperProvider.get());
  }

  public static ChangeSchoolPresenter_Factory create(
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ChangeSchoolPresenter_Factory(mRetrofitHelperProvider);
  }

  /**
   * Takes the helper as is and skips the provider.
   */
  public static ChangeSchoolPresenter newInstance(RetrofitHelper mRetrofitHelper) {
    return new ChangeSchoolPresenter(mRetrofitHelper);
  }
}
