/*
 * Supplies SearchAllAct's presenter. injectMembers takes one SearchHotPresenter from the provider
 * given at creation and hands it to the base activity's injector, which stores it in the activity.
 * create is a static factory equivalent to calling the constructor.
 */
package com.daltatix.bonbon.UI.search.activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.UI.search.presenter.SearchHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllAct_MembersInjector implements MembersInjector<SearchAllAct> {
    private final Provider<SearchHotPresenter> mPresenterProvider;

    public SearchAllAct_MembersInjector(Provider<SearchHotPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SearchAllAct> create(
            Provider<SearchHotPresenter> mPresenterProvider) {
        return new SearchAllAct_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchAllAct instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
