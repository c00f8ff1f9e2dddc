/*
 * Creates ContractFriendPresenter instances for dependency injection. get() builds a new presenter
 * from the provider's RetrofitHelper and then runs the members injector on it, so fields injected
 * that way are set only after the constructor returns.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractFriendPresenter_Factory implements Factory<ContractFriendPresenter> {
  private final MembersInjector<ContractFriendPresenter> contractFriendPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ContractFriendPresenter_Factory(
      MembersInjector<ContractFriendPresenter> contractFriendPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.contractFriendPresenterMembersInjector = contractFriendPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ContractFriendPresenter get() {
    return MembersInjectors.injectMembers(
        contractFriendPresenterMembersInjector,
        new ContractFriendPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor; the injector and provider are only stored, and nothing
   * is built until get() is called.
   */
  public static Factory<ContractFriendPresenter> create(
      MembersInjector<ContractFriendPresenter> contractFriendPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ContractFriendPresenter_Factory(contractFriendPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
