/*
 * Creates DeleteFenzuPresenter instances for dependency injection. get() asks the provider for a
 * RetrofitHelper, constructs a new presenter with it and runs the members injector on it before
 * returning it.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteFenzuPresenter_Factory implements Factory<DeleteFenzuPresenter> {
  private final MembersInjector<DeleteFenzuPresenter> deleteFenzuPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public DeleteFenzuPresenter_Factory(
      MembersInjector<DeleteFenzuPresenter> deleteFenzuPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.deleteFenzuPresenterMembersInjector = deleteFenzuPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public DeleteFenzuPresenter get() {
    // Every call returns a separate presenter; nothing here caches or shares one.
    return MembersInjectors.injectMembers(
        deleteFenzuPresenterMembersInjector,
        new DeleteFenzuPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor, which only stores its two arguments.
   */
  public static Factory<DeleteFenzuPresenter> create(
      MembersInjector<DeleteFenzuPresenter> deleteFenzuPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new DeleteFenzuPresenter_Factory(deleteFenzuPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
