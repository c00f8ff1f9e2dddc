/*
 * Gives an AllLabelNewAct its SignaturePresenter using Dagger's MembersInjector contract. The
 * provider is kept from construction, and each injectMembers call takes a new value from it and
 * passes that value to the shared base-activity setter.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.SignaturePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllLabelNewAct_MembersInjector implements MembersInjector<AllLabelNewAct> {
  private final Provider<SignaturePresenter> mPresenterProvider;

  public AllLabelNewAct_MembersInjector(Provider<SignaturePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllLabelNewAct> create(
      Provider<SignaturePresenter> mPresenterProvider) {
    return new AllLabelNewAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllLabelNewAct instance) {
    // The presenter goes into the field that BaseActivity declares, so the subclass needs no field
    // of its own. The provider is asked again on every call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
