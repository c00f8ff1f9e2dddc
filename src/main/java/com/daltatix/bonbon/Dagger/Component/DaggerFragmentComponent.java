/*
 * Builds a FragmentComponent whose job is to hand each supported fragment a presenter in its
 * mPresenter field. Every presenter is built around appComponent.retrofitHelper() from the parent
 * AppComponent. Instances come only from Builder, which must receive both a FragmentModule and an
 * AppComponent. The constructor keeps the AppComponent and calls initialize to wrap the module's
 * Activity factory in a caching provider. Each public inject overload forwards to a private
 * injectX method, which asks the matching getXPresenter for a new presenter and passes it to a
 * members injector; presenters are never cached, while getActivity keeps returning one Activity
 * for this component's lifetime.
 */
package com.daltatix.bonbon.Dagger.Component;

import android.app.Activity;

import com.daltatix.bonbon.Base.BaseFragment_MembersInjector;
import com.daltatix.bonbon.Base.HeaderViewPagerLceFragment_MembersInjector;
import com.daltatix.bonbon.Dagger.Modul.FragmentModule;
import com.daltatix.bonbon.Dagger.Modul.FragmentModule_ProvideActivityFactory;
import com.daltatix.bonbon.UI.center.fragment.WordFragment;
import com.daltatix.bonbon.UI.center.presenter.WordPresenter;
import com.daltatix.bonbon.UI.chat.fragment.MailListFragment;
import com.daltatix.bonbon.UI.chat.fragment.SearchAllFragment;
import com.daltatix.bonbon.UI.chat.fragment.SearchImageFragment;
import com.daltatix.bonbon.UI.chat.presenter.SearchImagePresenter;
import com.daltatix.bonbon.UI.find.fragment.EarlyWitnessFragment;
import com.daltatix.bonbon.UI.find.fragment.FindAllFragment;
import com.daltatix.bonbon.UI.find.fragment.FindContentFragment;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindAllPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindContentPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindPresenter;
import com.daltatix.bonbon.UI.findCircles.FindCirclesFraNew;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.main.fragment.FindFra;
import com.daltatix.bonbon.UI.main.fragment.MineFragment;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;
import com.daltatix.bonbon.UI.main.presenter.MinePresenter;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePageDynamicFragment;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePagePhotoFragment;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePageDynamicPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePhotoPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.fragment.PlayFragment;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.PlayPresenter;
import com.daltatix.bonbon.UI.search.fragment.SearchAlFra;
import com.daltatix.bonbon.UI.search.fragment.SearchCirclesFra;
import com.daltatix.bonbon.UI.search.fragment.SearchDynamicFragment;
import com.daltatix.bonbon.UI.search.fragment.SearchUserFra;
import com.daltatix.bonbon.UI.search.presenter.SearchAllPresenter;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicNewPresenter;
import com.daltatix.bonbon.UI.search.presenter.SearchUserPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {

    /**
     * Set in initialize rather than in the constructor body, so it cannot be final. It stays null
     * until the constructor has finished.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Parent component, read again on every presenter creation to fetch the retrofitHelper that
     * each presenter receives.
     */
    private final AppComponent appComponent;

    /**
     * Only Builder.build calls this, and only after checking that both arguments are non-null. The
     * field is assigned before initialize runs, so anything initialize builds can already rely on
     * appComponent.
     */
    private DaggerFragmentComponent(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {

        this.appComponent = appComponentParam;
        initialize(fragmentModuleParam, appComponentParam);

    }

    /**
     * Typical use is builder().fragmentModule(m).appComponent(a).build(). If either setter is left
     * out, build throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Returns a new WordPresenter on every call. checkNotNull turns a null retrofitHelper() into a
     * NullPointerException carrying the given message, so the failure shows up at injection time
     * rather than later inside the presenter.
     */
    private WordPresenter getWordPresenter() {
        return new WordPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Same pattern as getWordPresenter: a new instance per call, and a null retrofitHelper() is
     * rejected with NullPointerException.
     */
    private MinePresenter getMinePresenter() {
        return new MinePresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MaillistPresenter getMaillistPresenter() {
        return new MaillistPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MyHomePageDynamicPresenter getMyHomePageDynamicPresenter() {
        return new MyHomePageDynamicPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private MyHomePagePhotoPresenter getMyHomePagePhotoPresenter() {
        return new MyHomePagePhotoPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * Each getter in this group builds an independent presenter, so two fragments injected through
     * this component never share presenter state.
     */
    private EarlyWitnessPresenter getEarlyWitnessPresenter() {
        return new EarlyWitnessPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private FindAllPresenter getFindAllPresenter() {
        return new FindAllPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private FindContentPresenter getFindContentPresenter() {
        return new FindContentPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Two injection paths use this getter, injectFindCirclesFraNew and injectSearchCirclesFra.
     * Each call still yields a separate FindCirclePresenter.
     */
    private FindCirclePresenter getFindCirclePresenter() {
        return new FindCirclePresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SearchDynamicNewPresenter getSearchDynamicNewPresenter() {
        return new SearchDynamicNewPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Only injectCenterFragment uses this; no fragment with a matching name is served.
     */
    private UserCirclePresenter getUserCirclePresenter() {
        return new UserCirclePresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SearchUserPresenter getSearchUserPresenter() {
        return new SearchUserPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SearchAllPresenter getSearchAllPresenter() {
        return new SearchAllPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private SearchImagePresenter getSearchImagePresenter() {
        return new SearchImagePresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private PlayPresenter getPlayPresenter() {
        return new PlayPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Used by injectFindFra.
     */
    private FindPresenter getFindPresenter() {
        return new FindPresenter(
                Preconditions.checkNotNull(
                        appComponent.retrofitHelper(),
                        "Cannot return null from a non-@Nullable component method"));
    }


    /**
     * DoubleCheck.provider memoizes the module factory. The module's Activity provide method
     * therefore runs at most once per component, and later get calls return the cached object.
     */
    private void initialize(FragmentModule fragmentModuleParam, AppComponent appComponentParam) {
        this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(fragmentModuleParam));
    }

    @Override
    public Activity getActivity() {
        // The first call triggers the module's provide method; every later call returns that same
        // Activity, which gives the one-instance-per-component behaviour @FragmentScope asks for.
        return provideActivityProvider.get();
    }

    @Override
    public void inject(WordFragment wordFragment) {
        // The public overloads only forward, and the fragment returned by the private helper is
        // discarded. Injection changes the passed fragment in place.
        injectWordFragment(wordFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        injectMineFragment(mineFragment);
    }

    @Override
    public void inject(MailListFragment mailListFragment) {
        injectMailListFragment(mailListFragment);
    }

    @Override
    public void inject(MyHomePageDynamicFragment bean) {
        injectMyHomePageDynamicFragment(bean);
    }

    @Override
    public void inject(MyHomePagePhotoFragment bean) {
        injectMyHomePagePhotoFragment(bean);
    }


    @Override
    public void inject(EarlyWitnessFragment bean) {
        injectEarlyWitnessFragment(bean);
    }

    @Override
    public void inject(FindAllFragment bean) {
        injectFindAllFragment(bean);
    }

    @Override
    public void inject(FindContentFragment bean) {
        injectFindContentFragment(bean);
    }

    @Override
    public void inject(FindCirclesFraNew fcfn) {
        injectFindCirclesFraNew(fcfn);
    }

    @Override
    public void inject(SearchDynamicFragment bean) {
        injectSearchDynamicFragment(bean);
    }

    /**
     * Dispatch is by static overload, so passing a CenterFragment here sends it to
     * injectCenterFragment and its UserCirclePresenter.
     */
    @Override
    public void inject(CenterFragment bean) {
        injectCenterFragment(bean);
    }

    @Override
    public void inject(SearchAllFragment bean) {

    }

    @Override
    public void inject(SearchCirclesFra bean) {
        injectSearchCirclesFra(bean);
    }

    @Override
    public void inject(SearchUserFra bean) {
        injectSearchUserFra(bean);
    }

    @Override
    public void inject(SearchAlFra bean) {
        injectSearchAlFra(bean);
    }

    @Override
    public void inject(SearchImageFragment bean) {
        injectSearchImageFragment(bean);
    }

    @Override
    public void inject(PlayFragment bean) {
        injectPlayFragment(bean);
    }

    @Override
    public void inject(FindFra bean) {
        injectFindFra(bean);
    }

    /**
     * Unlike the other fragments, WordFragment goes through
     * HeaderViewPagerLceFragment_MembersInjector rather than BaseFragment_MembersInjector, so its
     * mPresenter is set through that class's injector.
     */
    private WordFragment injectWordFragment(WordFragment instance) {
        HeaderViewPagerLceFragment_MembersInjector.injectMPresenter(instance, getWordPresenter());
        return instance;
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        // injectMPresenter assigns the field directly. Injecting the same fragment twice therefore
        // replaces its presenter with a newly built MinePresenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, getMinePresenter());
        return instance;
    }

    private MailListFragment injectMailListFragment(MailListFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMaillistPresenter());
        return instance;
    }

    private MyHomePageDynamicFragment injectMyHomePageDynamicFragment(MyHomePageDynamicFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMyHomePageDynamicPresenter());
        return instance;
    }

    private MyHomePagePhotoFragment injectMyHomePagePhotoFragment(MyHomePagePhotoFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getMyHomePagePhotoPresenter());
        return instance;
    }


    private EarlyWitnessFragment injectEarlyWitnessFragment(EarlyWitnessFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getEarlyWitnessPresenter());
        return instance;
    }

    private FindAllFragment injectFindAllFragment(FindAllFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getFindAllPresenter());
        return instance;
    }

    private FindContentFragment injectFindContentFragment(FindContentFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getFindContentPresenter());
        return instance;
    }

    private FindCirclesFraNew injectFindCirclesFraNew(FindCirclesFraNew instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getFindCirclePresenter());
        return instance;
    }

    private SearchDynamicFragment injectSearchDynamicFragment(SearchDynamicFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getSearchDynamicNewPresenter());
        return instance;
    }

    private CenterFragment injectCenterFragment(CenterFragment instance) {
        // CenterFragment is given a UserCirclePresenter; changing this getter changes which
        // presenter the center tab talks to.
        BaseFragment_MembersInjector.injectMPresenter(instance, getUserCirclePresenter());
        return instance;
    }

    private SearchCirclesFra injectSearchCirclesFra(SearchCirclesFra instance) {
        // SearchCirclesFra receives the same presenter type as FindCirclesFraNew, though as its
        // own fresh instance.
        BaseFragment_MembersInjector.injectMPresenter(instance, getFindCirclePresenter());
        return instance;
    }

    private SearchUserFra injectSearchUserFra(SearchUserFra instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getSearchUserPresenter());
        return instance;
    }

    /**
     * SearchAlFra, not SearchAllFragment, is the type wired to SearchAllPresenter here.
     */
    private SearchAlFra injectSearchAlFra(SearchAlFra instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getSearchAllPresenter());
        return instance;
    }

    private SearchImageFragment injectSearchImageFragment(SearchImageFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getSearchImagePresenter());
        return instance;
    }

    private PlayFragment injectPlayFragment(PlayFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, getPlayPresenter());
        return instance;
    }

    private FindFra injectFindFra(FindFra instance) {
        // FindFra receives a FindPresenter built the same way as the others.
        BaseFragment_MembersInjector.injectMPresenter(instance, getFindPresenter());
        return instance;
    }


    /**
     * Collects the two dependencies before any component exists. Each setter may be called again
     * to replace its value; the last non-null value wins.
     */
    public static final class Builder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private Builder() {
        }


        public Builder fragmentModule(FragmentModule fragmentModule) {
            // A null argument raises NullPointerException right here, so when build finds a null
            // field it can only mean the setter was never called.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public FragmentComponent build() {
            // The two checks run in order, so when both are missing only the FragmentModule error
            // is reported. Each message names the missing type by its canonical class name.
            if (fragmentModule == null) throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            // Every build call yields a separate component with its own cached Activity provider.
            // Components never share that cache.
            return new DaggerFragmentComponent(fragmentModule, appComponent);
        }
    }
}
