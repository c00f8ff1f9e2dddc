/*
 * A Dagger members injector for CreateInfoActivity. It holds a presenter provider and, when
 * injecting, takes one presenter from it and passes it to the base-activity injector, which sets
 * the presenter field.
 */
package com.daltatix.bonbon.UI.Login.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.Login.presenter.CreateInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateInfoActivity_MembersInjector implements MembersInjector<CreateInfoActivity> {
    private final Provider<CreateInfoPresenter> mPresenterProvider;

    public CreateInfoActivity_MembersInjector(Provider<CreateInfoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CreateInfoActivity> create(
            Provider<CreateInfoPresenter> mPresenterProvider) {
        return new CreateInfoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CreateInfoActivity instance) {
        // get() is called once per injection; whether that returns a new or shared presenter
        // depends on how the provider is bound.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
