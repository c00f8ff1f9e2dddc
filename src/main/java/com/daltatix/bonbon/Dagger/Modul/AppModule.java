/*
 * Dagger module for app-wide objects: the App passed in and a RetrofitHelper. Both are @Singleton
 * and DaggerAppComponent caches them, so the new instance from provideRetrofitHelper is made once
 * per component.
 */
package com.daltatix.bonbon.Dagger.Modul;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Dagger.ContextLife;
import com.daltatix.bonbon.Http.RetrofitHelper;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    App provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    RetrofitHelper provideRetrofitHelper() {
        return new RetrofitHelper();
    }
}
