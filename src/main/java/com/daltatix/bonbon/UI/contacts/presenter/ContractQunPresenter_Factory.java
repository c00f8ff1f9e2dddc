/*
 * Creates ContractQunPresenter instances for dependency injection. Each get() returns a new
 * presenter, built with the provider's RetrofitHelper and then given its injected members.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractQunPresenter_Factory implements Factory<ContractQunPresenter> {
  private final MembersInjector<ContractQunPresenter> contractQunPresenterMembersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ContractQunPresenter_Factory(
      MembersInjector<ContractQunPresenter> contractQunPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.contractQunPresenterMembersInjector = contractQunPresenterMembersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public ContractQunPresenter get() {
    // Construction comes first because members can only be injected into an existing instance; the
    // provider is asked again on every call.
    return MembersInjectors.injectMembers(
        contractQunPresenterMembersInjector,
        new ContractQunPresenter(mRetrofitHelperProvider.get()));
  }

  /**
   * Static shorthand for the constructor; nothing is built until get() is called.
   */
  public static Factory<ContractQunPresenter> create(
      MembersInjector<ContractQunPresenter> contractQunPresenterMembersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ContractQunPresenter_Factory(contractQunPresenterMembersInjector, mRetrofitHelperProvider);
  }
}
