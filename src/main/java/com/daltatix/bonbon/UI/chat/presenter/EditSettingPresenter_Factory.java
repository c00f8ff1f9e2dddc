/*
 * Dagger Factory that supplies EditSettingPresenter instances. get() builds one with the
 * RetrofitHelper from its provider and then applies the members injector. create() is a static way
 * to build the factory itself.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditSettingPresenter_Factory implements Factory<EditSettingPresenter> {

    private final MembersInjector<EditSettingPresenter> editSettingPresenterMembersInjector;

    /**
     * Read inside get(), not in the constructor, so the helper is resolved only when a presenter
     * is requested.
     */
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public EditSettingPresenter_Factory(MembersInjector<EditSettingPresenter> editSettingPresenterMembersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.editSettingPresenterMembersInjector = editSettingPresenterMembersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public EditSettingPresenter get() {

        return MembersInjectors.injectMembers(editSettingPresenterMembersInjector,
                new EditSettingPresenter(
                        mRetrofitHelperProvider.get()));
    }

    public static Factory<EditSettingPresenter> create(
            MembersInjector<EditSettingPresenter> editSettingPresenterMembersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new EditSettingPresenter_Factory(editSettingPresenterMembersInjector, mRetrofitHelperProvider);
    }
}
