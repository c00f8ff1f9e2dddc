/*
 * Injects MySearchCircleAct for Dagger. On each call, injectMembers takes a FindCirclePresenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter together with
 * the activity. The activity's initInject triggers this, so the presenter is set before httpLoad
 * can use it.
 */
package com.daltatix.bonbon.UI.findCircles;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySearchCircleAct_MembersInjector implements MembersInjector<MySearchCircleAct> {
  private final Provider<FindCirclePresenter> mPresenterProvider;

  public MySearchCircleAct_MembersInjector(Provider<FindCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MySearchCircleAct> create(
      Provider<FindCirclePresenter> mPresenterProvider) {
    return new MySearchCircleAct_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MySearchCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
