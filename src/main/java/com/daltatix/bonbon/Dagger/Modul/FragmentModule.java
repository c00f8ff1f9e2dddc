/*
 * Dagger module that gives the fragment's host Activity.
 */
package com.daltatix.bonbon.Dagger.Modul;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.daltatix.bonbon.Dagger.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    public Activity provideActivity() {
        // Read at call time; getActivity() is null while the fragment is detached, and the factory
        // rejects a null.
        return fragment.getActivity();
    }
}
