/*
 * Declares the Dagger component that fragments call to get their presenter injected. It takes
 * shared objects from AppComponent and the Activity from FragmentModule, and offers one inject
 * overload per fragment type. DaggerFragmentComponent implements it, and its Builder needs both
 * the module and the AppComponent before build succeeds.
 */
package com.daltatix.bonbon.Dagger.Component;

import android.app.Activity;

import com.daltatix.bonbon.Dagger.FragmentScope;
import com.daltatix.bonbon.Dagger.Modul.FragmentModule;
import com.daltatix.bonbon.UI.center.fragment.WordFragment;
import com.daltatix.bonbon.UI.chat.fragment.MailListFragment;
import com.daltatix.bonbon.UI.chat.fragment.SearchAllFragment;
import com.daltatix.bonbon.UI.chat.fragment.SearchImageFragment;
import com.daltatix.bonbon.UI.find.fragment.EarlyWitnessFragment;
import com.daltatix.bonbon.UI.find.fragment.FindAllFragment;
import com.daltatix.bonbon.UI.find.fragment.FindContentFragment;
import com.daltatix.bonbon.UI.findCircles.FindCirclesFraNew;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.main.fragment.FindFra;
import com.daltatix.bonbon.UI.main.fragment.MineFragment;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePageDynamicFragment;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePagePhotoFragment;
import com.daltatix.bonbon.UI.play.onlinematch.fragment.PlayFragment;
import com.daltatix.bonbon.UI.search.fragment.SearchAlFra;
import com.daltatix.bonbon.UI.search.fragment.SearchCirclesFra;
import com.daltatix.bonbon.UI.search.fragment.SearchDynamicFragment;
import com.daltatix.bonbon.UI.search.fragment.SearchUserFra;

import dagger.Component;

/**
 * 使用@FragmentScope进行Fragment生命周期内的单例
 * 这里依赖于AppComponent
 *
 * 这里inject()的参数是你想将View注入到哪个Fragment中
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {


    /**
     * Provision method for the Activity supplied by FragmentModule. Under this scope, one
     * component returns the same instance on every call.
     */
    Activity getActivity();


    /**
     * Java picks the overload from the argument's compile-time type. Callers must hold the
     * concrete fragment type, because a reference typed as a shared base class matches none of
     * these methods.
     */
    void inject(WordFragment wordFragment);

    void inject(MineFragment mineFragment);

    void inject(MailListFragment mailListFragment);

    void inject(MyHomePageDynamicFragment myHomePageDynamicFragment);

    void inject(MyHomePagePhotoFragment myHomePagePhotoFragment);


    void inject(EarlyWitnessFragment earlyWitnessFragment);

    void inject(FindAllFragment findAllFragment);

    void inject(FindContentFragment findContentFragment);

    /**
     * FindCirclesFraNew and SearchCirclesFra are separate overloads, yet the implementation gives
     * both the same presenter type.
     */
    void inject(FindCirclesFraNew findCirclesFraNew);

    void inject(SearchDynamicFragment searchDynamicFragment);

    void inject(CenterFragment centerFragment);

    /**
     * SearchAlFra and SearchAllFragment are distinct types in different packages, each with its
     * own overload below.
     */
    void inject(SearchAlFra searchAllFra);

    void inject(SearchCirclesFra searchAllFra);

    void inject(SearchUserFra searchAllFra);

    void inject(SearchImageFragment searchImageFragment);

    void inject(PlayFragment searchAllFra);

    void inject(FindFra findFra);

    /**
     * The SearchAllFragment overload must stay in the interface for callers, since
     * DaggerFragmentComponent overrides it.
     */
    void inject(SearchAllFragment searchAllFragment);


}
