/*
 * Dagger members injector for MyPhotoActivity. Each injectMembers call takes one presenter from
 * the provider and passes it to the base-activity injector, which sets the presenter that all of
 * the activity's loads and uploads go through.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.mine.presenter.MyPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPhotoActivity_MembersInjector implements MembersInjector<MyPhotoActivity> {


  private final Provider<MyPhotoPresenter>mPresenterProvider;

  public MyPhotoActivity_MembersInjector(Provider<MyPhotoPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPhotoActivity> create(Provider<MyPhotoPresenter> mPresenterProvider) {

    return new MyPhotoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers (MyPhotoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
