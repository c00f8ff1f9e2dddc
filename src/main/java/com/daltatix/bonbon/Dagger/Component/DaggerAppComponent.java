/*
 * Dagger app component built from an AppModule. Both providers are wrapped in DoubleCheck, so the
 * App and the RetrofitHelper are each made on first request and then reused for the life of this
 * component; getContext and retrofitHelper only read them. The Builder must be given a module
 * before build().
 */
package com.daltatix.bonbon.Dagger.Component;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Dagger.Modul.AppModule;
import com.daltatix.bonbon.Dagger.Modul.AppModule_ProvideApplicationContextFactory;
import com.daltatix.bonbon.Dagger.Modul.AppModule_ProvideRetrofitHelperFactory;
import com.daltatix.bonbon.Http.RetrofitHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
    this.provideRetrofitHelperProvider = DoubleCheck.provider(AppModule_ProvideRetrofitHelperFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        // Without a module no provider can be made, so building fails at once with
        // IllegalStateException.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Passing null throws NullPointerException here rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
