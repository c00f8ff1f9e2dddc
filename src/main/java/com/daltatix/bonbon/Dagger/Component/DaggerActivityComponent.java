/*
 * Attaches a presenter to each screen class. Every public inject overload forwards to a private
 * injectX helper, which builds a new presenter through its paired getXPresenter method and passes
 * it, with the screen, to BaseActivity_MembersInjector.injectMPresenter. Every presenter is
 * constructed from the RetrofitHelper of the parent AppComponent, null-checked on each
 * construction, so a null there shows up as a NullPointerException at inject time, not at build
 * time. Apart from the AppComponent, the only state kept is an Activity provider set up once in
 * initialize and memoized. Instances come only from Builder, which requires both an ActivityModule
 * and an AppComponent before build() succeeds.
 */
package com.daltatix.bonbon.Dagger.Component;

import android.app.Activity;

import com.daltatix.bonbon.Base.BaseActivity_MembersInjector;
import com.daltatix.bonbon.Dagger.Modul.ActivityModule;
import com.daltatix.bonbon.Dagger.Modul.ActivityModule_ProvideActivityFactory;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.business.session.activity.ForwardFriendActivity;
import com.daltatix.bonbon.IM.business.session.activity.ForwardGroupActivity;
import com.daltatix.bonbon.IM.business.session.activity.ForwardMessageActivity;
import com.daltatix.bonbon.IM.business.session.activity.StickersActivity;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordGroupPresenter;
import com.daltatix.bonbon.IM.business.session.activity.presenter.ForwordMessagePresenter;
import com.daltatix.bonbon.IM.business.session.activity.presenter.StickersPresenter;
import com.daltatix.bonbon.UI.Login.activity.CreateInfoActivity;
import com.daltatix.bonbon.UI.Login.activity.HeadNickAct;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.Login.activity.SeleteSexActivity;
import com.daltatix.bonbon.UI.Login.activity.SettingPassActivity;
import com.daltatix.bonbon.UI.Login.activity.SmsCodeActivity;
import com.daltatix.bonbon.UI.Login.activity.UnsealUserActivity;
import com.daltatix.bonbon.UI.Login.activity.UploadHeadActivity;
import com.daltatix.bonbon.UI.Login.activity.WelcomeActivity;
import com.daltatix.bonbon.UI.Login.presenter.CreateInfoPresenter;
import com.daltatix.bonbon.UI.Login.presenter.LoginMainPresenter;
import com.daltatix.bonbon.UI.Login.presenter.SeleteSexPresenter;
import com.daltatix.bonbon.UI.Login.presenter.SettingPassPresenter;
import com.daltatix.bonbon.UI.Login.presenter.SignaturePresenter;
import com.daltatix.bonbon.UI.Login.presenter.SmsCodePresenter;
import com.daltatix.bonbon.UI.Login.presenter.UnsealUserPresenter;
import com.daltatix.bonbon.UI.Login.presenter.UplodHeadPresenter;
import com.daltatix.bonbon.UI.Login.presenter.WelcomPresenter;
import com.daltatix.bonbon.UI.center.activity.DailogDeleteDongTai;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DetailCommentActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.center.activity.ArticleActivity;
import com.daltatix.bonbon.UI.center.activity.ForwardDynamicAct;
import com.daltatix.bonbon.UI.center.activity.JurisdictionActivity;
import com.daltatix.bonbon.UI.center.activity.PosterActivity;
import com.daltatix.bonbon.UI.center.activity.ReleaseDynamicAct;
import com.daltatix.bonbon.UI.center.activity.ReportActivity;
import com.daltatix.bonbon.UI.center.activity.SelectContactActivity;
import com.daltatix.bonbon.UI.center.activity.SelectMailActivity;
import com.daltatix.bonbon.UI.center.activity.SeletctMenmberActivity;
import com.daltatix.bonbon.UI.center.activity.SeleteContactActivity;
import com.daltatix.bonbon.UI.center.activity.SeleteFriendActivity;
import com.daltatix.bonbon.UI.center.activity.ShareActivity;
import com.daltatix.bonbon.UI.center.activity.ShareFriendActivity;
import com.daltatix.bonbon.UI.center.activity.ShareSearchActivity;
import com.daltatix.bonbon.UI.center.activity.ShareSelectActivity;
import com.daltatix.bonbon.UI.center.activity.TopicActivity;
import com.daltatix.bonbon.UI.center.activity.WatchGruopActivity;
import com.daltatix.bonbon.UI.center.presenter.DailogPresenter;
import com.daltatix.bonbon.UI.center.presenter.DetailCommentPresenter;
import com.daltatix.bonbon.UI.center.presenter.DetailCommentPresenter_Factory;
import com.daltatix.bonbon.UI.center.presenter.DetailPresenter;
import com.daltatix.bonbon.UI.center.presenter.JurisdictionPresenter;
import com.daltatix.bonbon.UI.center.presenter.PosterPresenter;
import com.daltatix.bonbon.UI.center.presenter.ReleasePresenter;
import com.daltatix.bonbon.UI.center.presenter.ReportPresenter;
import com.daltatix.bonbon.UI.center.presenter.SharePresenter;
import com.daltatix.bonbon.UI.center.presenter.ShareSearchPresenter;
import com.daltatix.bonbon.UI.center.presenter.ShareSelectPresenter;
import com.daltatix.bonbon.UI.center.presenter.TopicPresenter;
import com.daltatix.bonbon.UI.center.presenter.ArticlePresenter;
import com.daltatix.bonbon.UI.chat.activity.AddMemberOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.AssignmentOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.AudioTeamMemberActivity;
import com.daltatix.bonbon.UI.chat.activity.ChatQunSetActivity;
import com.daltatix.bonbon.UI.chat.activity.CommentFollowActivity;
import com.daltatix.bonbon.UI.chat.activity.EditGroupNameActivity;
import com.daltatix.bonbon.UI.chat.activity.ForbiddenWordsOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.GroupAct;
import com.daltatix.bonbon.UI.chat.activity.GruopMemberOwnerActivity;
import com.daltatix.bonbon.UI.chat.activity.NoticeActivity;
import com.daltatix.bonbon.UI.chat.activity.SearchChatRecordActivity;
import com.daltatix.bonbon.UI.chat.activity.TeamManagerActivity;
import com.daltatix.bonbon.UI.chat.activity.TeamMemberActivity;
import com.daltatix.bonbon.UI.chat.presenter.AddMemberOwnerPresenter;
import com.daltatix.bonbon.UI.chat.presenter.AssignmentOwnerPresenter;
import com.daltatix.bonbon.UI.chat.presenter.AudioTeamMemberPresenter;
import com.daltatix.bonbon.UI.chat.presenter.ChatQunPresenter;
import com.daltatix.bonbon.UI.chat.presenter.CommentFollowPresenter;
import com.daltatix.bonbon.UI.chat.presenter.EditGruopNamePresenter;
import com.daltatix.bonbon.UI.chat.presenter.ForbiddenWordsPresenter;
import com.daltatix.bonbon.UI.chat.presenter.GruopMemberOwnerPresenter;
import com.daltatix.bonbon.UI.chat.presenter.GruopMenberPresenter;
import com.daltatix.bonbon.UI.chat.presenter.NoticePresenter;
import com.daltatix.bonbon.UI.chat.presenter.SearchChatRecordPresenter;
import com.daltatix.bonbon.UI.chat.presenter.WatchGroupPresenter;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.contacts.activity.AddGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.EditFenzuActivity;
import com.daltatix.bonbon.UI.contacts.activity.EditQunActivity;
import com.daltatix.bonbon.UI.contacts.activity.FenzuDetailAct;
import com.daltatix.bonbon.UI.contacts.activity.FenzuManagerAct;
import com.daltatix.bonbon.UI.contacts.activity.FindGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonAct;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.UI.contacts.activity.GroupNoticeAct;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendActivity;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendGroupDetailAct;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendSettingAct;
import com.daltatix.bonbon.UI.contacts.activity.TeamJoinActivity;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendGroupPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.AddFriendSettingPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.EditFenzuPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.EditQunPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuDetailPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuManagerPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.GroupDetailPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.TeamJoinPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.TeamManagerPresenter;
import com.daltatix.bonbon.UI.find.activity.EarlyWitnessHomeActivity;
import com.daltatix.bonbon.UI.find.activity.FindDetailActivity;
import com.daltatix.bonbon.UI.find.activity.FindFriendsActivity;
import com.daltatix.bonbon.UI.find.activity.FindReleaseActivity;
import com.daltatix.bonbon.UI.find.activity.FindReleaseConditionActivity;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessHomePresenter;
import com.daltatix.bonbon.UI.find.presenter.FindConditionPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindDetailPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindFriendsPresenter;
import com.daltatix.bonbon.UI.find.presenter.FindReleasePresenter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.findCircles.EditCircleAct;
import com.daltatix.bonbon.UI.findCircles.MyCircleAct;
import com.daltatix.bonbon.UI.findCircles.MyCircleSettingAct;
import com.daltatix.bonbon.UI.findCircles.MySearchCircleAct;
import com.daltatix.bonbon.UI.findCircles.ReleaseCircleAct;
import com.daltatix.bonbon.UI.findCircles.SelectCircleAct;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailPresenter;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleEditPresenter;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;
import com.daltatix.bonbon.UI.main.presenter.MainPresenter;
import com.daltatix.bonbon.UI.mine.activity.AboutAct;
import com.daltatix.bonbon.UI.mine.activity.AddFeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.AllLabelNewAct;
import com.daltatix.bonbon.UI.mine.activity.ChangeBirthdayActivity;
import com.daltatix.bonbon.UI.mine.activity.ChangeConstellationActivity;
import com.daltatix.bonbon.UI.mine.activity.ChangeHeadAct;
import com.daltatix.bonbon.UI.mine.activity.ChangeNameAct;
import com.daltatix.bonbon.UI.mine.activity.ChangePhonePswAct;
import com.daltatix.bonbon.UI.mine.activity.ChangeSchoolAct;
import com.daltatix.bonbon.UI.mine.activity.ClearCacheActivity;
import com.daltatix.bonbon.UI.mine.activity.DeleteAccountActivity;
import com.daltatix.bonbon.UI.mine.activity.DeleteAccountPhoneActivity;
import com.daltatix.bonbon.UI.mine.activity.EditInfoAct;
import com.daltatix.bonbon.UI.mine.activity.FeedbackAct;
import com.daltatix.bonbon.UI.mine.activity.FeedbackHistoryAct;
import com.daltatix.bonbon.UI.mine.activity.FollowActivity;
import com.daltatix.bonbon.UI.mine.activity.MedalWallActivity;
import com.daltatix.bonbon.UI.mine.activity.MyZanActivity;
import com.daltatix.bonbon.UI.mine.activity.MsgTypeAct;
import com.daltatix.bonbon.UI.mine.activity.MyCollectionActivity;
import com.daltatix.bonbon.UI.mine.activity.MyPhotoActivity;
import com.daltatix.bonbon.UI.mine.activity.PrivacySettingAct;
import com.daltatix.bonbon.UI.mine.activity.ReportNextActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingAddModeActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingBlackListActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingUpdatePassActivity;
import com.daltatix.bonbon.UI.mine.activity.SmsCodeAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.activity.UserInfoAct;
import com.daltatix.bonbon.UI.mine.activity.UserSettingAct;
import com.daltatix.bonbon.UI.mine.activity.UserUpdateSignatureActivity;
import com.daltatix.bonbon.UI.mine.activity.VisitorAct;
import com.daltatix.bonbon.UI.mine.presenter.BigHeadPresenter;
import com.daltatix.bonbon.UI.mine.presenter.ChangeBirthdayPresenter;
import com.daltatix.bonbon.UI.mine.presenter.ChangeConstellationPresenter;
import com.daltatix.bonbon.UI.mine.presenter.ChangeNamePresenter;
import com.daltatix.bonbon.UI.mine.presenter.ChangeSchoolPresenter;
import com.daltatix.bonbon.UI.mine.presenter.ClearCachePresenter;
import com.daltatix.bonbon.UI.mine.presenter.DeleteAccountPhonePresenter;
import com.daltatix.bonbon.UI.mine.presenter.DeleteAccountPresenter;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;
import com.daltatix.bonbon.UI.mine.presenter.FollowPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MedalWallPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyZanPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MsgTypePresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyCollectionPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyPhotoPresenter;
import com.daltatix.bonbon.UI.mine.presenter.MyUserUpdateSignaturePresenter;
import com.daltatix.bonbon.UI.mine.presenter.ReportNextPresenter;
import com.daltatix.bonbon.UI.mine.presenter.SettingAddModePresenter;
import com.daltatix.bonbon.UI.mine.presenter.SettingBlackListPresenter;
import com.daltatix.bonbon.UI.mine.presenter.SettingBlackListPresenter_Factory;
import com.daltatix.bonbon.UI.mine.presenter.SettingPresenter;
import com.daltatix.bonbon.UI.mine.presenter.SettingUpdatePassPresenter;
import com.daltatix.bonbon.UI.mine.presenter.UserPresenter;
import com.daltatix.bonbon.UI.mine.presenter.UserSettingPresenter;
import com.daltatix.bonbon.UI.mine.presenter.UserSettingPresenter_Factory;
import com.daltatix.bonbon.UI.mine.presenter.VersionPresenter;
import com.daltatix.bonbon.UI.mine.presenter.VisitorPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchHistoryActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchSettingActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.OnLineMatchActivity;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchHistoryPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchSetPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.OnLineMatchPresenter;
import com.daltatix.bonbon.UI.search.activity.CircleSearchDynamicAct;
import com.daltatix.bonbon.UI.search.activity.SearchAllAct;
import com.daltatix.bonbon.UI.search.activity.SearchGroupActivity;
import com.daltatix.bonbon.UI.search.activity.SearchHotTopicActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMoreFriendActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMoreGroupActivity;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicNewPresenter;
import com.daltatix.bonbon.UI.search.presenter.SearchHotPresenter;
import com.daltatix.bonbon.UI.search.presenter.SearchHottopPresenter;

import dagger.internal.MembersInjectors;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final class with a private constructor, so Builder.build() is the only way to obtain one. It
 * holds no presenter fields at all: each inject call produces its presenters on demand and keeps
 * no reference to them.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Assigned once in initialize, during construction, and not reassigned after that. DoubleCheck
   * memoizes the wrapped factory, so the Activity is fetched on the first get() and the same
   * reference is returned on every later get() for this component instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Parent component that every presenter getter asks for RetrofitHelper. Builder refuses null and
   * build() refuses a missing value, so it is never null here. It is stored before initialize
   * runs.
   */
  private final AppComponent appComponent;

  /**
   * Both arguments are non-null when called from build(), which checks them first. The
   * AppComponent is stored, then initialize wraps the Activity factory. Neither step creates a
   * presenter or calls retrofitHelper(), so a broken AppComponent is not noticed until the first
   * inject call.
   */
  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(activityModuleParam, appComponent);
  }

  /**
   * Returns a new, empty Builder on every call. Builders share nothing, so components built from
   * separate builders keep separate Activity caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Pattern shared by every getXPresenter method below. It asks appComponent for its
   * RetrofitHelper on each call, runs it through Preconditions.checkNotNull, and constructs a new
   * presenter. Nothing is cached, so injecting the same screen twice yields two distinct
   * presenters. If retrofitHelper() returns null, a NullPointerException carrying the quoted
   * message is thrown before the constructor runs. Only injectMainActivity calls this one.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New presenter per call from the checked RetrofitHelper. Only SettingUpdatePassActivity
   * receives it.
   */
  private SettingUpdatePassPresenter getSettingUpdatePassPresenter() {
    return new SettingUpdatePassPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by two screens, FindPersonAct and FindGroupAct. Each still receives its own separate
   * instance, because this method constructs anew on every call.
   */
  private AddFriendGroupPresenter getAddFriendGroupPresenter() {
    return new AddFriendGroupPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only EditInfoAct receives this presenter. Note that UserInfoAct, despite the similar name,
   * receives nothing: its inject overload is empty.
   */
  private UserPresenter getUserPresenter() {
    return new UserPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves UserUpdateSignatureActivity and also AddGroupAct. Both get independent instances built
   * from the same RetrofitHelper lookup.
   */
  private MyUserUpdateSignaturePresenter getMyUserUpdateSignaturePresenter() {
    return new MyUserUpdateSignaturePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Fresh instance per call. Only EditFenzuActivity uses it.
   */
  private EditFenzuPresenter getEditFenzuPresenter() {
    return new EditFenzuPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by three screens: NewFriendActivity, NewFriendGroupDetailAct and GroupNoticeAct. Every
   * inject call gets a separate object, so no state carries over between those screens through the
   * presenter.
   */
  private NewFriendPresenter getNewFriendPresenter() {
    return new NewFriendPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only DailogDeleteDongTai receives this. The RetrofitHelper null check runs each time that
   * screen is injected.
   */
  private DailogPresenter getDailogPresenter() {
    return new DailogPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The most widely reused getter in this component. JurisdictionActivity, SeletctMenmberActivity,
   * SelectMailActivity, SelectContactActivity, ForwardFriendActivity, SeleteFriendActivity,
   * ShareFriendActivity and SeleteContactActivity all receive a JurisdictionPresenter from here,
   * each a new instance. A constructor change in JurisdictionPresenter therefore affects all of
   * those screens at once.
   */
  private JurisdictionPresenter getJurisdictionPresenter() {
    return new JurisdictionPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike most getters, this one goes through SettingBlackListPresenter_Factory.newInstance
   * instead of the constructor. The same null-checked RetrofitHelper is passed in, and a new
   * presenter still comes back per call. Only SettingBlackListActivity uses it.
   */
  private SettingBlackListPresenter getSettingBlackListPresenter() {
    return SettingBlackListPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SearchContactPresenter backs four search screens: SearchGroupActivity,
   * SearchMoreFriendActivity, SearchMoreGroupActivity and SearchMessageHostoryActivity. Each is
   * injected with its own instance.
   */
  private SearchContactPresenter getSearchContactPresenter() {
    return new SearchContactPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves both DetailActivity and DynamicVideoDetailActivity. The two screens receive separate
   * DetailPresenter objects.
   */
  private DetailPresenter getDetailPresenter() {
    return new DetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * New ReportPresenter per call for ReportActivity. ReportNextActivity uses a different presenter
   * type from getReportNextPresenter.
   */
  private ReportPresenter getReportPresenter() {
    return new ReportPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the imported UI.Login.presenter.SmsCodePresenter, used only by SmsCodeActivity. The
   * same simple name from the mine package is built by getSmsCodePresenter2 instead.
   */
  private SmsCodePresenter getSmsCodePresenter() {
    return new SmsCodePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer, SettingPassActivity. The presenter is constructed directly from the checked
   * RetrofitHelper.
   */
  private SettingPassPresenter getSettingPassPresenter() {
    return new SettingPassPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only CreateInfoActivity receives this presenter, built anew on each inject.
   */
  private CreateInfoPresenter getCreateInfoPresenter() {
    return new CreateInfoPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * WelcomeActivity is the only screen given this presenter. A null RetrofitHelper fails here on
   * its injection.
   */
  private WelcomPresenter getWelcomPresenter() {
    return new WelcomPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by EditQunActivity. The presenter is new for every inject call.
   */
  private EditQunPresenter getEditQunPresenter() {
    return new EditQunPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChatQunSetActivity receives this presenter. No other helper calls this getter.
   */
  private ChatQunPresenter getChatQunPresenter() {
    return new ChatQunPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs UserIndexAct only. The presenter and screen names differ, so search by this getter when
   * tracing which presenter UserIndexAct holds.
   */
  private MyHomePagePresenter getMyHomePagePresenter() {
    return new MyHomePagePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with EditGroupNameActivity. Note the presenter type spelling, EditGruopNamePresenter,
   * differs from the screen's.
   */
  private EditGruopNamePresenter getEditGruopNamePresenter() {
    return new EditGruopNamePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given only to TeamMemberActivity. AudioTeamMemberActivity has its own AudioTeamMemberPresenter
   * getter.
   */
  private GruopMenberPresenter getGruopMenberPresenter() {
    return new GruopMenberPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only SettingAddModeActivity uses this. It follows the usual construct-per-call path.
   */
  private SettingAddModePresenter getSettingAddModePresenter() {
    return new SettingAddModePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }


  /**
   * WatchGruopActivity receives a WatchGroupPresenter from here. The activity and presenter names
   * are spelled differently.
   */
  private WatchGroupPresenter getWatchGroupPresenter() {
    return new WatchGroupPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Like the blacklist getter, it builds via DetailCommentPresenter_Factory.newInstance rather
   * than a constructor. The checked RetrofitHelper is its only argument, and the result goes to
   * DetailCommentActivity.
   */
  private DetailCommentPresenter getDetailCommentPresenter() {
    return DetailCommentPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }


  /**
   * Builds ForwordGroupPresenter for ForwardGroupActivity alone. The presenter name is spelled
   * with Forword.
   */
  private ForwordGroupPresenter getForwordGroupPresenter() {
    return new ForwordGroupPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ForwardMessageActivity receives this. ForwardFriendActivity, by contrast, is given a
   * JurisdictionPresenter.
   */
  private ForwordMessagePresenter getForwordMessagePresenter() {
    return new ForwordMessagePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer, FollowActivity. CommentFollowActivity uses its own CommentFollowPresenter.
   */
  private FollowPresenter getFollowPresenter() {
    return new FollowPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by MyPhotoActivity, with a new instance per call.
   */
  private MyPhotoPresenter getMyPhotoPresenter() {
    return new MyPhotoPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MyCollectionActivity is the only screen receiving this presenter.
   */
  private MyCollectionPresenter getMyCollectionPresenter() {
    return new MyCollectionPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by AddFeedbackAct, FeedbackAct and FeedbackHistoryAct. Each gets its own
   * FeedbackPresenter, so none of those screens sees another's presenter state.
   */
  private FeedbackPresenter getFeedbackPresenter() {
    return new FeedbackPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only CommentFollowActivity receives this presenter.
   */
  private CommentFollowPresenter getCommentFollowPresenter() {
    return new CommentFollowPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given to ForbiddenWordsOwnerActivity alone, built from the checked RetrofitHelper.
   */
  private ForbiddenWordsPresenter getForbiddenWordsPresenter() {
    return new ForbiddenWordsPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * AssignmentOwnerActivity is the sole consumer. A new presenter is made per inject.
   */
  private AssignmentOwnerPresenter getAssignmentOwnerPresenter() {
    return new AssignmentOwnerPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by AddMemberOwnerActivity.
   */
  private AddMemberOwnerPresenter getAddMemberOwnerPresenter() {
    return new AddMemberOwnerPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with GruopMemberOwnerActivity. This is distinct from GruopMenberPresenter, which
   * TeamMemberActivity receives.
   */
  private GruopMemberOwnerPresenter getGruopMemberOwnerPresenter() {
    return new GruopMemberOwnerPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only NoticeActivity gets this. GroupNoticeAct is given a NewFriendPresenter instead.
   */
  private NoticePresenter getNoticePresenter() {
    return new NoticePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChangeSchoolAct's presenter, constructed fresh each time.
   */
  private ChangeSchoolPresenter getChangeSchoolPresenter() {
    return new ChangeSchoolPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves ReportNextActivity only. This type is distinct from ReportPresenter.
   */
  private ReportNextPresenter getReportNextPresenter() {
    return new ReportNextPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SearchHotTopicActivity receives this one. SearchAllAct uses the separate SearchHotPresenter.
   */
  private SearchHottopPresenter getSearchHottopPresenter() {
    return new SearchHottopPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only TopicActivity is injected with this presenter.
   */
  private TopicPresenter getTopicPresenter() {
    return new TopicPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ArticleActivity's sole presenter source, constructed per call.
   */
  private ArticlePresenter getArticlePresenter() {
    return new ArticlePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter for StickersActivity. It has no other consumer.
   */
  private StickersPresenter getStickersPresenter() {
    return new StickersPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only UnsealUserActivity receives this presenter.
   */
  private UnsealUserPresenter getUnsealUserPresenter() {
    return new UnsealUserPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FindReleaseActivity is given this presenter. FindReleaseConditionActivity uses
   * FindConditionPresenter instead.
   */
  private FindReleasePresenter getFindReleasePresenter() {
    return new FindReleasePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with FindReleaseConditionActivity, whose class name does not match the presenter's.
   */
  private FindConditionPresenter getFindConditionPresenter() {
    return new FindConditionPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only FindFriendsActivity uses it, with a fresh instance per inject.
   */
  private FindFriendsPresenter getFindFriendsPresenter() {
    return new FindFriendsPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * EarlyWitnessHomeActivity is the single consumer.
   */
  private EarlyWitnessHomePresenter getEarlyWitnessHomePresenter() {
    return new EarlyWitnessHomePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only FindDetailActivity receives this presenter.
   */
  private FindDetailPresenter getFindDetailPresenter() {
    return new FindDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by CirclesDetailAct and ReleaseCircleAct. Both get separate CircleDetailPresenter
   * instances.
   */
  private CircleDetailPresenter getCircleDetailPresenter() {
    return new CircleDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Backs three circle screens: MyCircleAct, MyCircleSettingAct and SelectCircleAct. Each
   * injection builds a new UserCirclePresenter.
   */
  private UserCirclePresenter getUserCirclePresenter() {
    return new UserCirclePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MySearchCircleAct uses FindCirclePresenter.
   */
  private FindCirclePresenter getFindCirclePresenter() {
    return new FindCirclePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by ForwardDynamicAct and ReleaseDynamicAct. Each receives its own ReleasePresenter.
   */
  private ReleasePresenter getReleasePresenter() {
    return new ReleasePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * EditCircleAct's presenter. No other screen takes CircleEditPresenter.
   */
  private CircleEditPresenter getCircleEditPresenter() {
    return new CircleEditPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given only to SearchAllAct.
   */
  private SearchHotPresenter getSearchHotPresenter() {
    return new SearchHotPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChangeHeadAct receives this. It is the only consumer.
   */
  private BigHeadPresenter getBigHeadPresenter() {
    return new BigHeadPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by ChangeNameAct and also HeadNickAct from the login package. Both get independent
   * instances.
   */
  private ChangeNamePresenter getChangeNamePresenter() {
    return new ChangeNamePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only VisitorAct receives this presenter.
   */
  private VisitorPresenter getVisitorPresenter() {
    return new VisitorPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MsgTypeAct's sole source of a presenter.
   */
  private MsgTypePresenter getMsgTypePresenter() {
    return new MsgTypePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with PrivacySettingAct rather than a class named after Setting. It is the only
   * consumer.
   */
  private SettingPresenter getSettingPresenter() {
    return new SettingPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the SmsCodePresenter from the UI.mine.presenter package, a different class from the
   * imported UI.Login.presenter one that getSmsCodePresenter returns. The fully qualified name
   * keeps the two apart in this file. SmsCodeAct and ChangePhonePswAct both receive this one, each
   * as a new instance.
   */
  private com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter getSmsCodePresenter2() {
    return new com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only AllLabelNewAct receives SignaturePresenter, whose type lives in the login presenter
   * package.
   */
  private SignaturePresenter getSignaturePresenter() {
    return new SignaturePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * GroupAct is injected with a MaillistPresenter from here, its only use.
   */
  private MaillistPresenter getMaillistPresenter() {
    return new MaillistPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only SearchChatRecordActivity uses this presenter.
   */
  private SearchChatRecordPresenter getSearchChatRecordPresenter() {
    return new SearchChatRecordPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by NewFriendSettingAct and AddFriendAct. Each receives a distinct instance.
   */
  private AddFriendSettingPresenter getAddFriendSettingPresenter() {
    return new AddFriendSettingPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LoginAct is the only consumer of LoginMainPresenter.
   */
  private LoginMainPresenter getLoginMainPresenter() {
    return new LoginMainPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only AudioTeamMemberActivity receives this presenter.
   */
  private AudioTeamMemberPresenter getAudioTeamMemberPresenter() {
    return new AudioTeamMemberPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * FenzuManagerAct's presenter, created new per call.
   */
  private FenzuManagerPresenter getFenzuManagerPresenter() {
    return new FenzuManagerPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by FenzuDetailAct.
   */
  private FenzuDetailPresenter getFenzuDetailPresenter() {
    return new FenzuDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through UserSettingPresenter_Factory.newInstance, the third getter here that uses a
   * factory instead of a constructor. UserSettingAct is its only consumer.
   */
  private UserSettingPresenter getUserSettingPresenter() {
    return UserSettingPresenter_Factory.newInstance(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given only to GroupDetailAct.
   */
  private GroupDetailPresenter getGroupDetailPresenter() {
    return new GroupDetailPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * CircleSearchDynamicAct receives this presenter. The screen is in the search package despite
   * its name.
   */
  private SearchDynamicNewPresenter getSearchDynamicNewPresenter() {
    return new SearchDynamicNewPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ShareActivity uses SharePresenter.
   */
  private SharePresenter getSharePresenter() {
    return new SharePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ShareSelectActivity's presenter. It has no other consumer.
   */
  private ShareSelectPresenter getShareSelectPresenter() {
    return new ShareSelectPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with OnLineMatchActivity alone.
   */
  private OnLineMatchPresenter getOnLineMatchPresenter() {
    return new OnLineMatchPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MatchActivity receives this presenter.
   */
  private MatchPresenter getMatchPresenter() {
    return new MatchPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given to AboutAct, whose name does not match VersionPresenter. That is its only use.
   */
  private VersionPresenter getVersionPresenter() {
    return new VersionPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only MatchHistoryActivity uses it.
   */
  private MatchHistoryPresenter getMatchHistoryPresenter() {
    return new MatchHistoryPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MatchSettingActivity is injected with a MatchSetPresenter from here.
   */
  private MatchSetPresenter getMatchSetPresenter() {
    return new MatchSetPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single consumer, TeamJoinActivity.
   */
  private TeamJoinPresenter getTeamJoinPresenter() {
    return new TeamJoinPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ShareSearchActivity's presenter, built per call.
   */
  private ShareSearchPresenter getShareSearchPresenter() {
    return new ShareSearchPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only TeamManagerActivity receives this, although the presenter lives in the contacts package.
   */
  private TeamManagerPresenter getTeamManagerPresenter() {
    return new TeamManagerPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ClearCacheActivity's presenter, constructed from the checked RetrofitHelper.
   */
  private ClearCachePresenter getClearCachePresenter() {
    return new ClearCachePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only PosterActivity uses PosterPresenter.
   */
  private PosterPresenter getPosterPresenter() {
    return new PosterPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DeleteAccountActivity receives this. DeleteAccountPhoneActivity has its own getter just below.
   */
  private DeleteAccountPresenter getDeleteAccountPresenter() {
    return new DeleteAccountPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with DeleteAccountPhoneActivity only.
   */
  private DeleteAccountPhonePresenter getDeleteAccountPhonePresenter() {
    return new DeleteAccountPhonePresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * UploadHeadActivity's presenter. The spelling UplodHeadPresenter differs from the screen name.
   */
  private UplodHeadPresenter getUplodHeadPresenter() {
    return new UplodHeadPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only SeleteSexActivity receives this.
   */
  private SeleteSexPresenter getSeleteSexPresenter() {
    return new SeleteSexPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }




  /**
   * ChangeBirthdayActivity is the sole consumer.
   */
  private ChangeBirthdayPresenter getChangeBirthdayPresenter() {
    return new ChangeBirthdayPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ChangeConstellationActivity uses this presenter.
   */
  private ChangeConstellationPresenter getChangeConstellationPresenter() {
    return new ChangeConstellationPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Given only to MedalWallActivity.
   */
  private MedalWallPresenter getMedalWallPresenter() {
    return new MedalWallPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MyZanActivity receives this presenter, its only use.
   */
  private MyZanPresenter getMyZanPresenter() {
    return new MyZanPresenter(Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private RetrofitHelper getRetrofitHelper() {
    return Preconditions.checkNotNull(appComponent.retrofitHelper(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Called once, from the constructor. DoubleCheck.provider wraps the factory so that the first
   * getActivity() call resolves the Activity from activityModuleParam and stores it, and later
   * calls return the stored object. Nothing is resolved at this point, so any failure in obtaining
   * the Activity only appears on the first getActivity() call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponent) {
    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));
  }

  /**
   * Returns the memoized Activity. Repeated calls on one component give the same reference, and
   * DoubleCheck keeps that true even when two threads make the first call at the same time.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Pattern shared by every private injectX helper. It fetches a new presenter from the paired
   * getter, passes it with the screen to BaseActivity_MembersInjector.injectMPresenter, and
   * returns the same screen object. Every public inject overload ignores that return value, so
   * only the side effect matters. A NullPointerException from the getter escapes before
   * injectMPresenter is reached, so the screen is left without a presenter from this call.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Hands SettingUpdatePassActivity its own SettingUpdatePassPresenter.
   */
  private SettingUpdatePassActivity injectSettingUpdatePassActivity(SettingUpdatePassActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingUpdatePassPresenter());
    return instance;
  }

  /**
   * FindPersonAct gets an AddFriendGroupPresenter, the same type FindGroupAct receives further
   * down.
   */
  private FindPersonAct injectFindPersonAct(FindPersonAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddFriendGroupPresenter());
    return instance;
  }

  /**
   * EditInfoAct gets a UserPresenter.
   */
  private EditInfoAct injectEditInfoAct(EditInfoAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserPresenter());
    return instance;
  }

  /**
   * Attaches a MyUserUpdateSignaturePresenter, a type AddGroupAct also receives.
   */
  private UserUpdateSignatureActivity injectUserUpdateSignatureActivity(UserUpdateSignatureActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyUserUpdateSignaturePresenter());
    return instance;
  }

  /**
   * EditFenzuActivity gets an EditFenzuPresenter.
   */
  private EditFenzuActivity injectEditFenzuActivity(EditFenzuActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditFenzuPresenter());
    return instance;
  }

  /**
   * One of three screens given a NewFriendPresenter.
   */
  private NewFriendActivity injectNewFriendActivity(NewFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewFriendPresenter());
    return instance;
  }

  /**
   * DailogDeleteDongTai gets a DailogPresenter through the same base injector as the activities.
   */
  private DailogDeleteDongTai injectDailogDeleteDongTai(DailogDeleteDongTai instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDailogPresenter());
    return instance;
  }

  /**
   * JurisdictionActivity is the first of several screens that receive a JurisdictionPresenter.
   */
  private JurisdictionActivity injectJurisdictionActivity(JurisdictionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * Receives the factory-built SettingBlackListPresenter.
   */
  private SettingBlackListActivity injectSettingBlackListActivity(SettingBlackListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingBlackListPresenter());
    return instance;
  }

  /**
   * SearchGroupActivity gets a SearchContactPresenter, not a group-specific presenter.
   */
  private SearchGroupActivity injectSearchGroupActivity(SearchGroupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchContactPresenter());
    return instance;
  }

  /**
   * DetailActivity gets a DetailPresenter; DynamicVideoDetailActivity is given the same type.
   */
  private DetailActivity injectDetailActivity(DetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  /**
   * ReportActivity gets its ReportPresenter.
   */
  private ReportActivity injectReportActivity(ReportActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReportPresenter());
    return instance;
  }

  /**
   * Receives the Login-package SmsCodePresenter. Compare injectSmsCodeAct, which uses the
   * mine-package class.
   */
  private SmsCodeActivity injectSmsCodeActivity(SmsCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmsCodePresenter());
    return instance;
  }

  /**
   * SettingPassActivity gets a SettingPassPresenter.
   */
  private SettingPassActivity injectSettingPassActivity(SettingPassActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPassPresenter());
    return instance;
  }

  /**
   * CreateInfoActivity gets a CreateInfoPresenter.
   */
  private CreateInfoActivity injectCreateInfoActivity(CreateInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCreateInfoPresenter());
    return instance;
  }

  /**
   * WelcomeActivity gets a WelcomPresenter.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWelcomPresenter());
    return instance;
  }

  /**
   * EditQunActivity gets an EditQunPresenter.
   */
  private EditQunActivity injectEditQunActivity(EditQunActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditQunPresenter());
    return instance;
  }

  /**
   * ChatQunSetActivity is given a ChatQunPresenter.
   */
  private ChatQunSetActivity injectChatQunSetActivity(ChatQunSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChatQunPresenter());
    return instance;
  }

  /**
   * SeletctMenmberActivity reuses the JurisdictionPresenter type as a new instance.
   */
  private SeletctMenmberActivity injectSeletctMenmberActivity(SeletctMenmberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * UserIndexAct is given a MyHomePagePresenter.
   */
  private UserIndexAct injectUserIndexAct(UserIndexAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyHomePagePresenter());
    return instance;
  }

  /**
   * EditGroupNameActivity gets an EditGruopNamePresenter.
   */
  private EditGroupNameActivity injectEditGroupNameActivity(EditGroupNameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEditGruopNamePresenter());
    return instance;
  }

  /**
   * TeamMemberActivity gets a GruopMenberPresenter.
   */
  private TeamMemberActivity injectTeamMemberActivity(TeamMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGruopMenberPresenter());
    return instance;
  }

  /**
   * SelectMailActivity also receives a JurisdictionPresenter.
   */
  private SelectMailActivity injectSelectMailActivity(SelectMailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * SelectContactActivity likewise receives a JurisdictionPresenter.
   */
  private SelectContactActivity injectSelectContactActivity(SelectContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * SettingAddModeActivity gets its SettingAddModePresenter.
   */
  private SettingAddModeActivity injectSettingAddModeActivity(SettingAddModeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingAddModePresenter());
    return instance;
  }


  /**
   * WatchGruopActivity is given a WatchGroupPresenter.
   */
  private WatchGruopActivity injectWatchGruopActivity(WatchGruopActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getWatchGroupPresenter());
    return instance;
  }

  /**
   * Receives the factory-built DetailCommentPresenter.
   */
  private DetailCommentActivity injectDetailCommentActivity(DetailCommentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDetailCommentPresenter());
    return instance;
  }


  /**
   * ForwardFriendActivity gets a JurisdictionPresenter, not a forward-specific one.
   */
  private ForwardFriendActivity injectForwardFriendActivity(ForwardFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * ForwardGroupActivity gets a ForwordGroupPresenter.
   */
  private ForwardGroupActivity injectForwardGroupActivity(ForwardGroupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getForwordGroupPresenter());
    return instance;
  }

  /**
   * ForwardMessageActivity gets a ForwordMessagePresenter.
   */
  private ForwardMessageActivity injectForwardMessageActivity(ForwardMessageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getForwordMessagePresenter());
    return instance;
  }

  /**
   * FollowActivity gets a FollowPresenter.
   */
  private FollowActivity injectFollowActivity(FollowActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFollowPresenter());
    return instance;
  }

  /**
   * MyPhotoActivity gets a MyPhotoPresenter.
   */
  private MyPhotoActivity injectMyPhotoActivity(MyPhotoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyPhotoPresenter());
    return instance;
  }

  /**
   * MyCollectionActivity gets its MyCollectionPresenter.
   */
  private MyCollectionActivity injectMyCollectionActivity(MyCollectionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyCollectionPresenter());
    return instance;
  }

  /**
   * AddFeedbackAct gets a FeedbackPresenter, shared by type with FeedbackAct and
   * FeedbackHistoryAct.
   */
  private AddFeedbackAct injectAddFeedbackAct(AddFeedbackAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * SearchMoreFriendActivity receives a SearchContactPresenter.
   */
  private SearchMoreFriendActivity injectSearchMoreFriendActivity(SearchMoreFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchContactPresenter());
    return instance;
  }

  /**
   * SearchMoreGroupActivity also receives a SearchContactPresenter.
   */
  private SearchMoreGroupActivity injectSearchMoreGroupActivity(SearchMoreGroupActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchContactPresenter());
    return instance;
  }

  /**
   * CommentFollowActivity gets a CommentFollowPresenter.
   */
  private CommentFollowActivity injectCommentFollowActivity(CommentFollowActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCommentFollowPresenter());
    return instance;
  }

  /**
   * ForbiddenWordsOwnerActivity is given a ForbiddenWordsPresenter.
   */
  private ForbiddenWordsOwnerActivity injectForbiddenWordsOwnerActivity(ForbiddenWordsOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getForbiddenWordsPresenter());
    return instance;
  }

  /**
   * AssignmentOwnerActivity gets an AssignmentOwnerPresenter.
   */
  private AssignmentOwnerActivity injectAssignmentOwnerActivity(AssignmentOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAssignmentOwnerPresenter());
    return instance;
  }

  /**
   * AddMemberOwnerActivity gets an AddMemberOwnerPresenter.
   */
  private AddMemberOwnerActivity injectAddMemberOwnerActivity(AddMemberOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddMemberOwnerPresenter());
    return instance;
  }

  /**
   * GruopMemberOwnerActivity gets a GruopMemberOwnerPresenter.
   */
  private GruopMemberOwnerActivity injectGruopMemberOwnerActivity(GruopMemberOwnerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGruopMemberOwnerPresenter());
    return instance;
  }

  /**
   * NoticeActivity gets a NoticePresenter.
   */
  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNoticePresenter());
    return instance;
  }

  /**
   * SearchMessageHostoryActivity gets a SearchContactPresenter rather than
   * SearchChatRecordPresenter.
   */
  private SearchMessageHostoryActivity injectSearchMessageHostoryActivity(SearchMessageHostoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchContactPresenter());
    return instance;
  }

  /**
   * ChangeSchoolAct gets a ChangeSchoolPresenter.
   */
  private ChangeSchoolAct injectChangeSchoolAct(ChangeSchoolAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeSchoolPresenter());
    return instance;
  }

  /**
   * ReportNextActivity gets a ReportNextPresenter.
   */
  private ReportNextActivity injectReportNextActivity(ReportNextActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReportNextPresenter());
    return instance;
  }

  /**
   * SearchHotTopicActivity is given a SearchHottopPresenter.
   */
  private SearchHotTopicActivity injectSearchHotTopicActivity(SearchHotTopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchHottopPresenter());
    return instance;
  }

  /**
   * ArticleActivity gets an ArticlePresenter.
   */
  private ArticleActivity injectArticleActivity(ArticleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getArticlePresenter());
    return instance;
  }

  /**
   * TopicActivity gets a TopicPresenter.
   */
  private TopicActivity injectTopicActivity(TopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTopicPresenter());
    return instance;
  }

  /**
   * StickersActivity gets a StickersPresenter.
   */
  private StickersActivity injectStickersActivity(StickersActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getStickersPresenter());
    return instance;
  }

  /**
   * UnsealUserActivity gets an UnsealUserPresenter.
   */
  private UnsealUserActivity injectUnsealUserActivity(UnsealUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUnsealUserPresenter());
    return instance;
  }

  /**
   * FindReleaseActivity gets a FindReleasePresenter.
   */
  private FindReleaseActivity injectFindReleaseActivity(FindReleaseActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindReleasePresenter());
    return instance;
  }

  /**
   * FindReleaseConditionActivity is given a FindConditionPresenter.
   */
  private FindReleaseConditionActivity injectFindReleaseConditionActivity(FindReleaseConditionActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindConditionPresenter());
    return instance;
  }

  /**
   * FindFriendsActivity gets a FindFriendsPresenter.
   */
  private FindFriendsActivity injectFindFriendsActivity(FindFriendsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindFriendsPresenter());
    return instance;
  }

  /**
   * EarlyWitnessHomeActivity gets its EarlyWitnessHomePresenter.
   */
  private EarlyWitnessHomeActivity injectEarlyWitnessHomeActivity(EarlyWitnessHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getEarlyWitnessHomePresenter());
    return instance;
  }

  /**
   * FindDetailActivity gets a FindDetailPresenter.
   */
  private FindDetailActivity injectFindDetailActivity(FindDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindDetailPresenter());
    return instance;
  }

  /**
   * CirclesDetailAct gets a CircleDetailPresenter.
   */
  private CirclesDetailAct injectCirclesDetailAct(CirclesDetailAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCircleDetailPresenter());
    return instance;
  }

  /**
   * MyCircleAct is given a UserCirclePresenter.
   */
  private MyCircleAct injectMyCircleAct(MyCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserCirclePresenter());
    return instance;
  }

  /**
   * MyCircleSettingAct also receives a UserCirclePresenter.
   */
  private MyCircleSettingAct injectMyCircleSettingAct(MyCircleSettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserCirclePresenter());
    return instance;
  }

  /**
   * MySearchCircleAct gets a FindCirclePresenter.
   */
  private MySearchCircleAct injectMySearchCircleAct(MySearchCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFindCirclePresenter());
    return instance;
  }

  /**
   * ReleaseCircleAct receives a CircleDetailPresenter, not ReleasePresenter.
   */
  private ReleaseCircleAct injectReleaseCircleAct(ReleaseCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCircleDetailPresenter());
    return instance;
  }

  /**
   * SeleteFriendActivity receives a JurisdictionPresenter.
   */
  private SeleteFriendActivity injectSeleteFriendActivity(SeleteFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * ShareFriendActivity receives a JurisdictionPresenter as well.
   */
  private ShareFriendActivity injectShareFriendActivity(ShareFriendActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * ForwardDynamicAct gets a ReleasePresenter.
   */
  private ForwardDynamicAct injectForwardDynamicAct(ForwardDynamicAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    return instance;
  }

  /**
   * EditCircleAct gets a CircleEditPresenter.
   */
  private EditCircleAct injectEditCircleAct(EditCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getCircleEditPresenter());
    return instance;
  }

  /**
   * ReleaseDynamicAct gets a ReleasePresenter, the same type as ForwardDynamicAct.
   */
  private ReleaseDynamicAct injectReleaseDynamicAct(ReleaseDynamicAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getReleasePresenter());
    return instance;
  }

  /**
   * SelectCircleAct receives a UserCirclePresenter.
   */
  private SelectCircleAct injectSelectCircleAct(SelectCircleAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserCirclePresenter());
    return instance;
  }

  /**
   * SearchAllAct gets a SearchHotPresenter.
   */
  private SearchAllAct injectSearchAllAct(SearchAllAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchHotPresenter());
    return instance;
  }

  /**
   * ChangeHeadAct is given a BigHeadPresenter.
   */
  private ChangeHeadAct injectChangeHeadAct(ChangeHeadAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBigHeadPresenter());
    return instance;
  }

  /**
   * ChangeNameAct gets a ChangeNamePresenter.
   */
  private ChangeNameAct injectChangeNameAct(ChangeNameAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeNamePresenter());
    return instance;
  }

  /**
   * HeadNickAct also receives a ChangeNamePresenter.
   */
  private HeadNickAct injectHeadNickAct(HeadNickAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeNamePresenter());
    return instance;
  }

  /**
   * VisitorAct gets a VisitorPresenter.
   */
  private VisitorAct injectVisitorAct(VisitorAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVisitorPresenter());
    return instance;
  }

  /**
   * MsgTypeAct gets a MsgTypePresenter.
   */
  private MsgTypeAct injectMsgTypeAct(MsgTypeAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMsgTypePresenter());
    return instance;
  }

  /**
   * PrivacySettingAct is given a SettingPresenter.
   */
  private PrivacySettingAct injectPrivacySettingAct(PrivacySettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSettingPresenter());
    return instance;
  }

  /**
   * SmsCodeAct receives the mine-package SmsCodePresenter from getSmsCodePresenter2.
   */
  private SmsCodeAct injectSmsCodeAct(SmsCodeAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmsCodePresenter2());
    return instance;
  }

  /**
   * ChangePhonePswAct also receives the mine-package SmsCodePresenter.
   */
  private ChangePhonePswAct injectChangePhonePswAct(ChangePhonePswAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSmsCodePresenter2());
    return instance;
  }

  /**
   * FeedbackAct gets a FeedbackPresenter.
   */
  private FeedbackAct injectFeedbackAct(FeedbackAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * FeedbackHistoryAct gets a FeedbackPresenter.
   */
  private FeedbackHistoryAct injectFeedbackHistoryAct(FeedbackHistoryAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFeedbackPresenter());
    return instance;
  }

  /**
   * AllLabelNewAct is given a SignaturePresenter.
   */
  private AllLabelNewAct injectAllLabelNewAct(AllLabelNewAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSignaturePresenter());
    return instance;
  }

  /**
   * GroupAct gets a MaillistPresenter.
   */
  private GroupAct injectGroupAct(GroupAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMaillistPresenter());
    return instance;
  }

  /**
   * SearchChatRecordActivity gets a SearchChatRecordPresenter.
   */
  private SearchChatRecordActivity injectSearchChatRecordActivity(SearchChatRecordActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchChatRecordPresenter());
    return instance;
  }

  /**
   * NewFriendGroupDetailAct receives a NewFriendPresenter.
   */
  private NewFriendGroupDetailAct injectNewFriendGroupDetailAct(NewFriendGroupDetailAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewFriendPresenter());
    return instance;
  }

  /**
   * NewFriendSettingAct gets an AddFriendSettingPresenter.
   */
  private NewFriendSettingAct injectNewFriendSettingAct(NewFriendSettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddFriendSettingPresenter());
    return instance;
  }

  /**
   * AddFriendAct also receives an AddFriendSettingPresenter.
   */
  private AddFriendAct injectAddFriendAct(AddFriendAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddFriendSettingPresenter());
    return instance;
  }

  /**
   * AddGroupAct is given a MyUserUpdateSignaturePresenter.
   */
  private AddGroupAct injectAddGroupAct(AddGroupAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyUserUpdateSignaturePresenter());
    return instance;
  }

  /**
   * GroupNoticeAct receives a NewFriendPresenter.
   */
  private GroupNoticeAct injectGroupNoticeAct(GroupNoticeAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getNewFriendPresenter());
    return instance;
  }

  /**
   * FindGroupAct gets an AddFriendGroupPresenter.
   */
  private FindGroupAct injectFindGroupAct(FindGroupAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAddFriendGroupPresenter());
    return instance;
  }

  /**
   * LoginAct gets a LoginMainPresenter.
   */
  private LoginAct injectLoginAct(LoginAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getLoginMainPresenter());
    return instance;
  }

  /**
   * AudioTeamMemberActivity gets an AudioTeamMemberPresenter.
   */
  private AudioTeamMemberActivity injectAudioTeamMemberActivity(AudioTeamMemberActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getAudioTeamMemberPresenter());
    return instance;
  }

  /**
   * FenzuManagerAct gets a FenzuManagerPresenter.
   */
  private FenzuManagerAct injectFenzuManagerAct(FenzuManagerAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFenzuManagerPresenter());
    return instance;
  }

  /**
   * FenzuDetailAct gets a FenzuDetailPresenter.
   */
  private FenzuDetailAct injectFenzuDetailAct(FenzuDetailAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getFenzuDetailPresenter());
    return instance;
  }

  /**
   * Receives the factory-built UserSettingPresenter.
   */
  private UserSettingAct injectUserSettingAct(UserSettingAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUserSettingPresenter());
    return instance;
  }

  /**
   * GroupDetailAct gets a GroupDetailPresenter.
   */
  private GroupDetailAct injectGroupDetailAct(GroupDetailAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getGroupDetailPresenter());
    return instance;
  }

  /**
   * CircleSearchDynamicAct gets a SearchDynamicNewPresenter.
   */
  private CircleSearchDynamicAct injectCircleSearchDynamicAct(CircleSearchDynamicAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSearchDynamicNewPresenter());
    return instance;
  }

  /**
   * ShareActivity gets a SharePresenter.
   */
  private ShareActivity injectShareActivity(ShareActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSharePresenter());
    return instance;
  }

  /**
   * ShareSelectActivity gets a ShareSelectPresenter.
   */
  private ShareSelectActivity injectShareSelectActivity(ShareSelectActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getShareSelectPresenter());
    return instance;
  }

  /**
   * OnLineMatchActivity gets an OnLineMatchPresenter.
   */
  private OnLineMatchActivity injectOnLineMatchActivity(OnLineMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getOnLineMatchPresenter());
    return instance;
  }

  /**
   * MatchActivity gets a MatchPresenter.
   */
  private MatchActivity injectMatchActivity(MatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchPresenter());
    return instance;
  }

  /**
   * AboutAct is given a VersionPresenter.
   */
  private AboutAct injectAboutAct(AboutAct instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getVersionPresenter());
    return instance;
  }

  /**
   * MatchHistoryActivity gets a MatchHistoryPresenter.
   */
  private MatchHistoryActivity injectMatchHistoryActivity(MatchHistoryActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchHistoryPresenter());
    return instance;
  }

  /**
   * MatchSettingActivity gets a MatchSetPresenter.
   */
  private MatchSettingActivity injectMatchSettingActivity(MatchSettingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMatchSetPresenter());
    return instance;
  }

  /**
   * TeamJoinActivity gets a TeamJoinPresenter.
   */
  private TeamJoinActivity injectTeamJoinActivity(TeamJoinActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTeamJoinPresenter());
    return instance;
  }

  /**
   * ShareSearchActivity gets a ShareSearchPresenter.
   */
  private ShareSearchActivity injectShareSearchActivity(ShareSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getShareSearchPresenter());
    return instance;
  }

  /**
   * TeamManagerActivity gets a TeamManagerPresenter.
   */
  private TeamManagerActivity injectTeamManagerActivity(TeamManagerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getTeamManagerPresenter());
    return instance;
  }

  /**
   * ClearCacheActivity gets a ClearCachePresenter.
   */
  private ClearCacheActivity injectClearCacheActivity(ClearCacheActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getClearCachePresenter());
    return instance;
  }

  /**
   * PosterActivity gets a PosterPresenter.
   */
  private PosterActivity injectPosterActivity(PosterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getPosterPresenter());
    return instance;
  }

  /**
   * DeleteAccountActivity gets a DeleteAccountPresenter.
   */
  private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDeleteAccountPresenter());
    return instance;
  }

  /**
   * DeleteAccountPhoneActivity gets a DeleteAccountPhonePresenter.
   */
  private DeleteAccountPhoneActivity injectDeleteAccountPhoneActivity(DeleteAccountPhoneActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDeleteAccountPhonePresenter());
    return instance;
  }

  /**
   * DynamicVideoDetailActivity receives a DetailPresenter, the same type DetailActivity gets.
   */
  private DynamicVideoDetailActivity injectDynamicVideoDetailActivity(DynamicVideoDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getDetailPresenter());
    return instance;
  }

  /**
   * Pattern for each public overload: the interface method only delegates to its private helper
   * and discards the returned screen. Java picks the overload from the argument's compile-time
   * type, so which presenter a screen receives depends on the declared type at the call site.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Delegates to injectSettingUpdatePassActivity.
   */
  @Override
  public void inject(SettingUpdatePassActivity settingUpdatePassActivity) {
    injectSettingUpdatePassActivity(settingUpdatePassActivity);
  }

  /**
   * Delegates to injectFindPersonAct, which attaches an AddFriendGroupPresenter.
   */
  @Override
  public void inject(FindPersonAct findPersonAct) {
    injectFindPersonAct(findPersonAct);
  }

  /**
   * Unlike every other overload, this body is empty. No helper is called, no presenter is built,
   * and nothing is handed to BaseActivity_MembersInjector, so a UserInfoAct passed here comes back
   * unchanged and the RetrofitHelper null check never runs for it.
   */
  @Override
  public void inject(UserInfoAct userInfoAct) {
  }

  /**
   * Delegates to injectEditInfoAct, which attaches a UserPresenter.
   */
  @Override
  public void inject(EditInfoAct editInfoAct) {
    injectEditInfoAct(editInfoAct);
  }

  @Override
  public void inject(UserUpdateSignatureActivity userUpdateSignatureActivity) {
    injectUserUpdateSignatureActivity(userUpdateSignatureActivity);
  }

  @Override
  public void inject(EditFenzuActivity editFenzuActivity) {
    injectEditFenzuActivity(editFenzuActivity);
  }

  @Override
  public void inject(NewFriendActivity newFriendActivity) {
    injectNewFriendActivity(newFriendActivity);
  }

  /**
   * A failure in retrofitHelper() surfaces from this call as a NullPointerException, as it does
   * for every delegating overload.
   */
  @Override
  public void inject(DailogDeleteDongTai dailogDeleteDongTai) {
    injectDailogDeleteDongTai(dailogDeleteDongTai);
  }

  /**
   * Delegates to injectJurisdictionActivity.
   */
  @Override
  public void inject(JurisdictionActivity jurisdictionActivity) {
    injectJurisdictionActivity(jurisdictionActivity);
  }

  @Override
  public void inject(SettingBlackListActivity settingBlackListActivity) {
    injectSettingBlackListActivity(settingBlackListActivity);
  }

  @Override
  public void inject(SearchGroupActivity searchGroupActivity) {
    injectSearchGroupActivity(searchGroupActivity);
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    injectReportActivity(reportActivity);
  }

  /**
   * Routes SmsCodeActivity to the Login-package presenter. Compare inject(SmsCodeAct) further
   * down.
   */
  @Override
  public void inject(SmsCodeActivity smsCodeActivity) {
    injectSmsCodeActivity(smsCodeActivity);
  }

  @Override
  public void inject(SettingPassActivity settingPassActivity) {
    injectSettingPassActivity(settingPassActivity);
  }

  @Override
  public void inject(CreateInfoActivity createInfoActivity) {
    injectCreateInfoActivity(createInfoActivity);
  }

  @Override
  public void inject(WelcomeActivity welcomeActivity) {
    injectWelcomeActivity(welcomeActivity);
  }

  @Override
  public void inject(EditQunActivity editQunActivity) {
    injectEditQunActivity(editQunActivity);
  }

  @Override
  public void inject(ChatQunSetActivity chatQunSetActivity) {
    injectChatQunSetActivity(chatQunSetActivity);
  }

  /**
   * Delegates to injectSeletctMenmberActivity, which attaches a JurisdictionPresenter.
   */
  @Override
  public void inject(SeletctMenmberActivity seletctMenmberActivity) {
    injectSeletctMenmberActivity(seletctMenmberActivity);
  }

  @Override
  public void inject(UserIndexAct userIndexAct) {
    injectUserIndexAct(userIndexAct);
  }

  /**
   * Delegates to injectEditGroupNameActivity.
   */
  @Override
  public void inject(EditGroupNameActivity editGruopNameActivity) {
    injectEditGroupNameActivity(editGruopNameActivity);
  }

  @Override
  public void inject(TeamMemberActivity teamMemberActivity) {
    injectTeamMemberActivity(teamMemberActivity);
  }

  @Override
  public void inject(SelectMailActivity selectMailActivity) {
    injectSelectMailActivity(selectMailActivity);
  }

  @Override
  public void inject(SelectContactActivity selectContactActivity) {
    injectSelectContactActivity(selectContactActivity);
  }

  @Override
  public void inject(SettingAddModeActivity settingAddModeActivity) {
    injectSettingAddModeActivity(settingAddModeActivity);
  }


  @Override
  public void inject(WatchGruopActivity watchGruopActivity) {
    injectWatchGruopActivity(watchGruopActivity);
  }

  /**
   * Delegates to injectDetailCommentActivity, which uses the factory-built presenter.
   */
  @Override
  public void inject(DetailCommentActivity detailCommentActivity) {
    injectDetailCommentActivity(detailCommentActivity);
  }


  /**
   * Delegates to injectForwardFriendActivity, which attaches a JurisdictionPresenter.
   */
  @Override
  public void inject(ForwardFriendActivity forwardFriendActivity) {
    injectForwardFriendActivity(forwardFriendActivity);
  }

  @Override
  public void inject(ForwardGroupActivity forwardGroupActivity) {
    injectForwardGroupActivity(forwardGroupActivity);
  }

  @Override
  public void inject(ForwardMessageActivity forwardMessageActivity) {
    injectForwardMessageActivity(forwardMessageActivity);
  }

  @Override
  public void inject(FollowActivity followActivity) {
    injectFollowActivity(followActivity);
  }

  @Override
  public void inject(MyPhotoActivity myPhotoActivity) {
    injectMyPhotoActivity(myPhotoActivity);
  }

  @Override
  public void inject(MyCollectionActivity myCollectionActivity) {
    injectMyCollectionActivity(myCollectionActivity);
  }

  @Override
  public void inject(AddFeedbackAct addFeedbackAct) {
    injectAddFeedbackAct(addFeedbackAct);
  }

  @Override
  public void inject(SearchMoreFriendActivity searchMoreFriendActivity) {
    injectSearchMoreFriendActivity(searchMoreFriendActivity);
  }

  @Override
  public void inject(SearchMoreGroupActivity searchMoreGroupActivity) {
    injectSearchMoreGroupActivity(searchMoreGroupActivity);
  }

  @Override
  public void inject(CommentFollowActivity commentFollowActivity) {
    injectCommentFollowActivity(commentFollowActivity);
  }

  @Override
  public void inject(ForbiddenWordsOwnerActivity forbiddenWordsOwnerActivity) {
    injectForbiddenWordsOwnerActivity(forbiddenWordsOwnerActivity);
  }

  @Override
  public void inject(AssignmentOwnerActivity assignmentOwnerActivity) {
    injectAssignmentOwnerActivity(assignmentOwnerActivity);
  }

  @Override
  public void inject(AddMemberOwnerActivity addMemberOwnerActivity) {
    injectAddMemberOwnerActivity(addMemberOwnerActivity);
  }

  @Override
  public void inject(GruopMemberOwnerActivity gruopMemberOwnerActivity) {
    injectGruopMemberOwnerActivity(gruopMemberOwnerActivity);
  }

  @Override
  public void inject(NoticeActivity noticeActivity) {
    injectNoticeActivity(noticeActivity);
  }

  /**
   * Delegates to injectSearchMessageHostoryActivity, which attaches a SearchContactPresenter.
   */
  @Override
  public void inject(SearchMessageHostoryActivity searchMessageHostoryActivity) {
    injectSearchMessageHostoryActivity(searchMessageHostoryActivity);
  }

  @Override
  public void inject(ChangeSchoolAct changeSchoolAct) {
    injectChangeSchoolAct(changeSchoolAct);
  }

  @Override
  public void inject(ReportNextActivity reportNextActivity) {
    injectReportNextActivity(reportNextActivity);
  }

  @Override
  public void inject(SearchHotTopicActivity searchHotTopicActivity) {
    injectSearchHotTopicActivity(searchHotTopicActivity);
  }

  @Override
  public void inject(TopicActivity topicActivity) {
    injectTopicActivity(topicActivity);
  }

  @Override
  public void inject(ArticleActivity articleActivity) {
    injectArticleActivity(articleActivity);
  }

  @Override
  public void inject(StickersActivity stickersActivity) {
    injectStickersActivity(stickersActivity);
  }

  @Override
  public void inject(UnsealUserActivity unsealUserActivity) {
    injectUnsealUserActivity(unsealUserActivity);
  }

  @Override
  public void inject(FindReleaseActivity findReleaseActivity) {
    injectFindReleaseActivity(findReleaseActivity);
  }

  @Override
  public void inject(FindReleaseConditionActivity findReleaseConditionActivity) {
    injectFindReleaseConditionActivity(findReleaseConditionActivity);
  }

  @Override
  public void inject(FindFriendsActivity findFriendsActivity) {
    injectFindFriendsActivity(findFriendsActivity);
  }

  @Override
  public void inject(EarlyWitnessHomeActivity earlyWitnessHomeActivity) {
    injectEarlyWitnessHomeActivity(earlyWitnessHomeActivity);
  }

  @Override
  public void inject(FindDetailActivity findDetailActivity) {
    injectFindDetailActivity(findDetailActivity);
  }

  @Override
  public void inject(CirclesDetailAct circlesDetailAct) {
    injectCirclesDetailAct(circlesDetailAct);
  }

  /**
   * Delegates to injectMyCircleAct.
   */
  @Override
  public void inject(MyCircleAct circlesHomeAct) {
    injectMyCircleAct(circlesHomeAct);
  }

  @Override
  public void inject(MyCircleSettingAct circlesSettingAct) {
    injectMyCircleSettingAct(circlesSettingAct);
  }

  @Override
  public void inject(MySearchCircleAct circlesSearchAct) {
    injectMySearchCircleAct(circlesSearchAct);
  }

  /**
   * Delegates to injectReleaseCircleAct, which attaches a CircleDetailPresenter.
   */
  @Override
  public void inject(ReleaseCircleAct circlesUploadAct) {
    injectReleaseCircleAct(circlesUploadAct);
  }

  @Override
  public void inject(SeleteFriendActivity seleteFriendActivity) {
    injectSeleteFriendActivity(seleteFriendActivity);
  }

  @Override
  public void inject(ShareFriendActivity shareFriendActivity) {
    injectShareFriendActivity(shareFriendActivity);
  }

  @Override
  public void inject(ForwardDynamicAct forwardDynamicAct) {
    injectForwardDynamicAct(forwardDynamicAct);
  }

  @Override
  public void inject(EditCircleAct editCircleAct) {
    injectEditCircleAct(editCircleAct);
  }

  /**
   * Delegates to injectReleaseDynamicAct.
   */
  @Override
  public void inject(ReleaseDynamicAct releaseCircleAct) {
    injectReleaseDynamicAct(releaseCircleAct);
  }

  @Override
  public void inject(SelectCircleAct selectCircleAct) {
    injectSelectCircleAct(selectCircleAct);
  }

  @Override
  public void inject(SearchAllAct searchAllAct) {
    injectSearchAllAct(searchAllAct);
  }

  @Override
  public void inject(ChangeHeadAct changeHeadAct) {
    injectChangeHeadAct(changeHeadAct);
  }

  @Override
  public void inject(ChangeNameAct changeNameAct) {
    injectChangeNameAct(changeNameAct);
  }

  /**
   * Delegates to injectHeadNickAct, which attaches a ChangeNamePresenter.
   */
  @Override
  public void inject(HeadNickAct headNickAct) {
    injectHeadNickAct(headNickAct);
  }

  @Override
  public void inject(VisitorAct visitorAct) {
    injectVisitorAct(visitorAct);
  }

  @Override
  public void inject(MsgTypeAct msgTypeAct) {
    injectMsgTypeAct(msgTypeAct);
  }

  @Override
  public void inject(PrivacySettingAct privacySettingAct) {
    injectPrivacySettingAct(privacySettingAct);
  }

  /**
   * Routes SmsCodeAct to the mine-package SmsCodePresenter through injectSmsCodeAct.
   */
  @Override
  public void inject(SmsCodeAct smsCodeAct) {
    injectSmsCodeAct(smsCodeAct);
  }

  /**
   * Delegates to injectChangePhonePswAct, which shares the presenter type with SmsCodeAct.
   */
  @Override
  public void inject(ChangePhonePswAct changePhonePswAct) {
    injectChangePhonePswAct(changePhonePswAct);
  }

  @Override
  public void inject(FeedbackAct feedbackAct) {
    injectFeedbackAct(feedbackAct);
  }

  @Override
  public void inject(FeedbackHistoryAct feedbackHistoryAct) {
    injectFeedbackHistoryAct(feedbackHistoryAct);
  }

  @Override
  public void inject(AllLabelNewAct allLabelNewAct) {
    injectAllLabelNewAct(allLabelNewAct);
  }

  /**
   * Delegates to injectGroupAct, which attaches a MaillistPresenter.
   */
  @Override
  public void inject(GroupAct groupAct) {
    injectGroupAct(groupAct);
  }

  @Override
  public void inject(SearchChatRecordActivity searchChatRecordActivity) {
    injectSearchChatRecordActivity(searchChatRecordActivity);
  }

  @Override
  public void inject(NewFriendGroupDetailAct newFriendGroupDetailAct) {
    injectNewFriendGroupDetailAct(newFriendGroupDetailAct);
  }

  @Override
  public void inject(NewFriendSettingAct newFriendSettingAct) {
    injectNewFriendSettingAct(newFriendSettingAct);
  }

  @Override
  public void inject(AddFriendAct addFriendAct) {
    injectAddFriendAct(addFriendAct);
  }

  @Override
  public void inject(AddGroupAct addGroupAct) {
    injectAddGroupAct(addGroupAct);
  }

  /**
   * Delegates to injectGroupNoticeAct, which attaches a NewFriendPresenter.
   */
  @Override
  public void inject(GroupNoticeAct groupNoticeAct) {
    injectGroupNoticeAct(groupNoticeAct);
  }

  @Override
  public void inject(FindGroupAct findGroupAct) {
    injectFindGroupAct(findGroupAct);
  }

  @Override
  public void inject(LoginAct loginAct) {
    injectLoginAct(loginAct);
  }

  @Override
  public void inject(AudioTeamMemberActivity audioTeamMemberActivity) {
    injectAudioTeamMemberActivity(audioTeamMemberActivity);
  }

  @Override
  public void inject(FenzuManagerAct fenzuManagerAct) {
    injectFenzuManagerAct(fenzuManagerAct);
  }

  @Override
  public void inject(FenzuDetailAct fenzuDetailAct) {
    injectFenzuDetailAct(fenzuDetailAct);
  }

  /**
   * Delegates to injectUserSettingAct, which uses the factory-built presenter.
   */
  @Override
  public void inject(UserSettingAct userSettingAct) {
    injectUserSettingAct(userSettingAct);
  }

  @Override
  public void inject(GroupDetailAct groupDetailAct) {
    injectGroupDetailAct(groupDetailAct);
  }

  @Override
  public void inject(CircleSearchDynamicAct circleSearchDynamicAct) {
    injectCircleSearchDynamicAct(circleSearchDynamicAct);
  }

  @Override
  public void inject(ShareActivity shareActivity) {
    injectShareActivity(shareActivity);
  }

  @Override
  public void inject(ShareSelectActivity shareSelectActivity) {
    injectShareSelectActivity(shareSelectActivity);
  }

  @Override
  public void inject(OnLineMatchActivity onLineMatchActivity) {
    injectOnLineMatchActivity(onLineMatchActivity);
  }

  @Override
  public void inject(MatchActivity matchActivity) {
    injectMatchActivity(matchActivity);
  }

  /**
   * Delegates to injectAboutAct, which attaches a VersionPresenter.
   */
  @Override
  public void inject(AboutAct aboutAct) {
    injectAboutAct(aboutAct);
  }

  @Override
  public void inject(MatchHistoryActivity matchHistoryActivity) {
    injectMatchHistoryActivity(matchHistoryActivity);
  }

  @Override
  public void inject(MatchSettingActivity matchSettingActivity) {
    injectMatchSettingActivity(matchSettingActivity);
  }

  @Override
  public void inject(TeamJoinActivity teamJoinActivity) {
    injectTeamJoinActivity(teamJoinActivity);
  }

  @Override
  public void inject(ShareSearchActivity shareSearchActivity) {
    injectShareSearchActivity(shareSearchActivity);
  }

  @Override
  public void inject(TeamManagerActivity teamManagerActivity) {
    injectTeamManagerActivity(teamManagerActivity);
  }

  @Override
  public void inject(ClearCacheActivity clearCacheActivity) {
    injectClearCacheActivity(clearCacheActivity);
  }

  @Override
  public void inject(PosterActivity posterActivity) {
    injectPosterActivity(posterActivity);
  }

  @Override
  public void inject(DeleteAccountActivity deleteAccountActivity) {
    injectDeleteAccountActivity(deleteAccountActivity);
  }

  @Override
  public void inject(DeleteAccountPhoneActivity deleteAccountPhoneActivity) {
    injectDeleteAccountPhoneActivity(deleteAccountPhoneActivity);
  }

  /**
   * Delegates to injectDynamicVideoDetailActivity, which attaches a DetailPresenter.
   */
  @Override
  public void inject(DynamicVideoDetailActivity dynamicVideoDetailActivity) {
    injectDynamicVideoDetailActivity(dynamicVideoDetailActivity);
  }

  /**
   * UploadHeadActivity gets an UplodHeadPresenter through the same base injector.
   */
  private UploadHeadActivity injectUploadHeadActivity(UploadHeadActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getUplodHeadPresenter());
    return instance;
  }

  /**
   * SeleteSexActivity gets a SeleteSexPresenter.
   */
  private SeleteSexActivity injectSeleteSexActivity(SeleteSexActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getSeleteSexPresenter());
    return instance;
  }





  /**
   * ChangeBirthdayActivity gets a ChangeBirthdayPresenter.
   */
  private ChangeBirthdayActivity injectChangeBirthdayActivity(ChangeBirthdayActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeBirthdayPresenter());
    return instance;
  }

  /**
   * ChangeConstellationActivity gets a ChangeConstellationPresenter.
   */
  private ChangeConstellationActivity injectChangeConstellationActivity(ChangeConstellationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getChangeConstellationPresenter());
    return instance;
  }

  /**
   * MedalWallActivity gets a MedalWallPresenter.
   */
  private MedalWallActivity injectMedalWallActivity(MedalWallActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMedalWallPresenter());
    return instance;
  }

  /**
   * MyZanActivity gets a MyZanPresenter.
   */
  private MyZanActivity injectMyZanActivity(MyZanActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getMyZanPresenter());
    return instance;
  }

  /**
   * SeleteContactActivity receives a JurisdictionPresenter, the last of that presenter's eight
   * consumers.
   */
  private SeleteContactActivity injectSeleteContactActivity(SeleteContactActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getJurisdictionPresenter());
    return instance;
  }

  /**
   * Delegates to injectUploadHeadActivity.
   */
  @Override
  public void inject(UploadHeadActivity uploadHeadActivity) {
    injectUploadHeadActivity(uploadHeadActivity);
  }

  /**
   * Delegates to injectSeleteSexActivity.
   */
  @Override
  public void inject(SeleteSexActivity seleteSexActivity) {
    injectSeleteSexActivity(seleteSexActivity);
  }





  /**
   * Delegates to injectChangeBirthdayActivity.
   */
  @Override
  public void inject(ChangeBirthdayActivity changeBirthdayActivity) {
    injectChangeBirthdayActivity(changeBirthdayActivity);
  }

  /**
   * Delegates to injectChangeConstellationActivity.
   */
  @Override
  public void inject(ChangeConstellationActivity changeConstellationActivity) {
    injectChangeConstellationActivity(changeConstellationActivity);
  }

  /**
   * Delegates to injectMedalWallActivity.
   */
  @Override
  public void inject(MedalWallActivity medalWallActivity) {
    injectMedalWallActivity(medalWallActivity);
  }

  /**
   * Delegates to injectMyZanActivity.
   */
  @Override
  public void inject(MyZanActivity myZanActivity) {
    injectMyZanActivity(myZanActivity);
  }

  /**
   * Delegates to injectSeleteContactActivity, which attaches a JurisdictionPresenter.
   */
  @Override
  public void inject(SeleteContactActivity seleteContactActivity) {
    injectSeleteContactActivity(seleteContactActivity);
  }

  /**
   * Collects the two inputs the component needs. Setters can be called in any order and repeated,
   * with the last value kept. A null argument is refused at set time, while a value never set is
   * only caught by build().
   */
  public static final class Builder {
    /**
     * Stays null until activityModule(...) is called; build() treats null as not set.
     */
    private ActivityModule activityModule;

    /**
     * Stays null until appComponent(...) is called; build() treats null as not set.
     */
    private AppComponent appComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException for a null module right here, so the failure points
     * at the caller instead of appearing later in build(). It returns this so calls can be
     * chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same immediate null check as for the module. Calling it again replaces the earlier
     * component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first, then the parent component. For example,
     * builder().appComponent(app).build() throws IllegalStateException whose message is
     * ActivityModule's canonical name followed by " must be set", and with neither set the module
     * is still reported first. Only when both are present is a component created. Each call makes
     * a new component with its own memoized Activity, even from the same builder.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(activityModule, appComponent);
    }
  }
}
