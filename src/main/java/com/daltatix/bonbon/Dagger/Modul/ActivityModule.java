/*
 * Dagger module that provides the Activity it was built with, scoped to one activity component.
 */
package com.daltatix.bonbon.Dagger.Modul;

import android.app.Activity;

import com.daltatix.bonbon.Dagger.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
