/*
 * Declares the application-wide Dagger component built from AppModule. Singleton bindings live
 * once per instance, and the App context and RetrofitHelper are exposed to dependent components.
 */
package com.daltatix.bonbon.Dagger.Component;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Dagger.ContextLife;
import com.daltatix.bonbon.Dagger.Modul.AppModule;
import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface  AppComponent {

    /**
     * The qualifier must match the one on AppModule's provider, or Dagger reports a missing
     * binding.
     */
    @ContextLife("Application")
    App getContext();  // 提供App的Context

    RetrofitHelper retrofitHelper();
}
