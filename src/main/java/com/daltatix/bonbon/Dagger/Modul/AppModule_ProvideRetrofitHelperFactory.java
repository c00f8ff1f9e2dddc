/*
 * Supplies a RetrofitHelper for dependency injection by calling the module's provider method. get
 * and the static provideRetrofitHelper take the same route, and Preconditions.checkNotNull rejects
 * a null from the module with the message shown rather than injecting it.
 */
package com.daltatix.bonbon.Dagger.Modul;

import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
    private final AppModule module;

    public AppModule_ProvideRetrofitHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RetrofitHelper get() {
        return provideRetrofitHelper(module);
    }

    public static AppModule_ProvideRetrofitHelperFactory create(AppModule module) {
        return new AppModule_ProvideRetrofitHelperFactory(module);
    }

    public static RetrofitHelper provideRetrofitHelper(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideRetrofitHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
