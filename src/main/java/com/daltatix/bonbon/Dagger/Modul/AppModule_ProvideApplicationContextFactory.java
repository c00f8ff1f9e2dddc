/*
 * Dagger factory that hands out AppModule's App. get() delegates to the static
 * provideApplicationContext, which calls the module and throws NullPointerException if the module
 * returns null. DaggerAppComponent wraps this factory in DoubleCheck, so the module is asked only
 * once.
 */
package com.daltatix.bonbon.Dagger.Modul;

import com.daltatix.bonbon.AppManager.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
    private final AppModule module;

    public AppModule_ProvideApplicationContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        return provideApplicationContext(module);
    }

    public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
        return new AppModule_ProvideApplicationContextFactory(module);
    }

    public static App provideApplicationContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
