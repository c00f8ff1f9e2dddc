/*
 * Dagger factory for MyDynamicPresenter. Each get() builds a new presenter from a RetrofitHelper
 * obtained from the provider, applies the members injector, and returns the result.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyDynamicPresenter_Factory implements Factory<MyDynamicPresenter> {
  private final MembersInjector<MyDynamicPresenter> myDynamicPresenterMembersInjector;

  /**
   * Read again on each get(), so a scoped provider can give every presenter the same helper, while
   * an unscoped one may not.
   */
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public MyDynamicPresenter_Factory(
      MembersInjector<MyDynamicPresenter> myDynamicPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.myDynamicPresenterMembersInjector = myDynamicPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public MyDynamicPresenter get() {
    // Construction happens first and members injection second.
    return MembersInjectors.injectMembers(
        myDynamicPresenterMembersInjector, new MyDynamicPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Stores the arguments only; nothing is created until get().
   */
  public static Factory<MyDynamicPresenter> create(
      MembersInjector<MyDynamicPresenter> myDynamicPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new MyDynamicPresenter_Factory(myDynamicPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
