/*
 * Dagger Factory for MyCenterPresenter. get() makes a new presenter from the RetrofitHelper
 * provider, runs the members injector over it and returns the injected instance. create() builds
 * the factory from the same injector and provider.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCenterPresenter_Factory implements Factory<MyCenterPresenter> {

    private final MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public MyCenterPresenter_Factory(MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.myCenterPresenterMembersInjector = myCenterPresenterMembersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public MyCenterPresenter get() {

        // injectMembers returns the presenter it was given, so construction and field injection
        // happen in one expression.
        return MembersInjectors.injectMembers(myCenterPresenterMembersInjector,
                new MyCenterPresenter(
                        mRetrofitHelperProvider.get()));
    }

    public static Factory<MyCenterPresenter> create(
            MembersInjector<MyCenterPresenter> myCenterPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new MyCenterPresenter_Factory(myCenterPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
