/*
 * Declares the Dagger component that fills the injected members of each screen class listed below.
 * It gets application-wide objects through AppComponent, which it names as a dependency, and its
 * own bindings from ActivityModule, holding scoped ones under ActivityScope for the life of one
 * component instance. A screen receives its fields by calling the inject overload that matches its
 * class, passing itself. Dagger generates the implementing class at compile time, so every class
 * that needs field injection must have its own overload here, or calls that pass it will not
 * compile.
 */
package com.daltatix.bonbon.Dagger.Component;

import android.app.Activity;

import com.daltatix.bonbon.Dagger.ActivityScope;
import com.daltatix.bonbon.Dagger.Modul.ActivityModule;
import com.daltatix.bonbon.IM.business.session.activity.ForwardFriendActivity;
import com.daltatix.bonbon.IM.business.session.activity.ForwardGroupActivity;
import com.daltatix.bonbon.IM.business.session.activity.ForwardMessageActivity;
import com.daltatix.bonbon.IM.business.session.activity.StickersActivity;
import com.daltatix.bonbon.UI.Login.activity.CreateInfoActivity;
import com.daltatix.bonbon.UI.Login.activity.HeadNickAct;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.Login.activity.SeleteSexActivity;
import com.daltatix.bonbon.UI.Login.activity.SettingPassActivity;
import com.daltatix.bonbon.UI.Login.activity.SmsCodeActivity;
import com.daltatix.bonbon.UI.Login.activity.UnsealUserActivity;
import com.daltatix.bonbon.UI.Login.activity.UploadHeadActivity;
import com.daltatix.bonbon.UI.Login.activity.WelcomeActivity;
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
import com.daltatix.bonbon.UI.find.activity.EarlyWitnessHomeActivity;
import com.daltatix.bonbon.UI.find.activity.FindDetailActivity;
import com.daltatix.bonbon.UI.find.activity.FindFriendsActivity;
import com.daltatix.bonbon.UI.find.activity.FindReleaseActivity;
import com.daltatix.bonbon.UI.find.activity.FindReleaseConditionActivity;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.findCircles.EditCircleAct;
import com.daltatix.bonbon.UI.findCircles.MyCircleAct;
import com.daltatix.bonbon.UI.findCircles.MyCircleSettingAct;
import com.daltatix.bonbon.UI.findCircles.MySearchCircleAct;
import com.daltatix.bonbon.UI.findCircles.ReleaseCircleAct;
import com.daltatix.bonbon.UI.findCircles.SelectCircleAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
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
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchHistoryActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.MatchSettingActivity;
import com.daltatix.bonbon.UI.play.onlinematch.activity.OnLineMatchActivity;
import com.daltatix.bonbon.UI.search.activity.CircleSearchDynamicAct;
import com.daltatix.bonbon.UI.search.activity.SearchAllAct;
import com.daltatix.bonbon.UI.search.activity.SearchGroupActivity;
import com.daltatix.bonbon.UI.search.activity.SearchHotTopicActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMoreFriendActivity;
import com.daltatix.bonbon.UI.search.activity.SearchMoreGroupActivity;

import dagger.Component;

/**
 * As a component dependency, AppComponent exposes only its provision methods here, getContext and
 * retrofitHelper. Any other application binding must be added there before an activity can receive
 * it. ActivityScope must differ from AppComponent's Singleton, because Dagger rejects a dependent
 * component that reuses its dependency's scope. Any scoped binding in ActivityModule must use
 * ActivityScope. The generated builder must be given the AppComponent instance; if it is missing,
 * build throws IllegalStateException.
 */
@ActivityScope
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Provision method for the Activity. AppComponent offers no Activity binding, so Dagger must
     * find one in ActivityModule, and compilation fails if the module stops providing it.
     */
    Activity getActivity();

    void inject(ForwardFriendActivity activity);

    void inject(ForwardGroupActivity activity);

    void inject(ForwardMessageActivity activity);

    void inject(StickersActivity activity);

    /**
     * Overloads for the UI.Login.activity package start here. UploadHeadActivity and
     * SeleteSexActivity from that package are declared further down, so check the whole interface
     * before adding one, because a second method with the same parameter type does not compile.
     */
    void inject(CreateInfoActivity activity);

    void inject(HeadNickAct activity);

    void inject(LoginAct activity);

    void inject(SettingPassActivity activity);

    void inject(SmsCodeActivity activity);

    void inject(UnsealUserActivity activity);

    void inject(WelcomeActivity activity);

    void inject(DailogDeleteDongTai activity);

    /**
     * Overloads for classes from UI.center.activity follow, up to WatchGruopActivity.
     */
    void inject(ArticleActivity activity);

    void inject(DetailActivity activity);

    void inject(DetailCommentActivity activity);

    void inject(DynamicVideoDetailActivity activity);

    void inject(ForwardDynamicAct activity);

    void inject(JurisdictionActivity activity);

    void inject(PosterActivity activity);

    void inject(ReleaseDynamicAct activity);

    void inject(ReportActivity activity);

    /**
     * SelectContactActivity here and SeleteContactActivity at the end of the interface are
     * separate imported classes, so each needs its own overload. Removing either one breaks every
     * call that passes that class.
     */
    void inject(SelectContactActivity activity);

    void inject(SelectMailActivity activity);

    void inject(SeletctMenmberActivity activity);

    void inject(SeleteFriendActivity activity);

    void inject(ShareActivity activity);

    void inject(ShareFriendActivity activity);

    void inject(ShareSearchActivity activity);

    void inject(ShareSelectActivity activity);

    void inject(TopicActivity activity);

    void inject(WatchGruopActivity activity);

    /**
     * Overloads for classes from UI.chat.activity follow, through TeamMemberActivity.
     */
    void inject(AddMemberOwnerActivity activity);

    void inject(AssignmentOwnerActivity activity);

    void inject(AudioTeamMemberActivity activity);

    void inject(ChatQunSetActivity activity);


    void inject(CommentFollowActivity activity);


    void inject(EditGroupNameActivity activity);

    void inject(ForbiddenWordsOwnerActivity activity);

    void inject(GroupAct activity);

    void inject(GruopMemberOwnerActivity activity);

    void inject(NoticeActivity activity);

    void inject(SearchChatRecordActivity activity);

    void inject(TeamManagerActivity activity);

    void inject(TeamMemberActivity activity);


    /**
     * Overloads for classes from UI.contacts.activity follow, through TeamJoinActivity.
     */
    void inject(AddFriendAct activity);

    void inject(AddGroupAct activity);

    void inject(EditFenzuActivity activity);

    void inject(EditQunActivity activity);

    void inject(FenzuDetailAct activity);

    void inject(FenzuManagerAct activity);

    void inject(FindGroupAct activity);

    void inject(FindPersonAct activity);

    void inject(GroupDetailAct activity);

    void inject(GroupNoticeAct activity);

    void inject(NewFriendActivity activity);

    void inject(NewFriendGroupDetailAct activity);

    void inject(NewFriendSettingAct activity);

    void inject(TeamJoinActivity activity);

    /**
     * Overloads for classes from UI.find.activity follow.
     */
    void inject(EarlyWitnessHomeActivity activity);

    void inject(FindDetailActivity activity);

    void inject(FindFriendsActivity activity);

    void inject(FindReleaseActivity activity);

    void inject(FindReleaseConditionActivity activity);

    /**
     * These classes come straight from the UI.findCircles package rather than an activity
     * subpackage. Injection does not depend on the package, only on the parameter type.
     */
    void inject(CirclesDetailAct activity);

    void inject(EditCircleAct activity);

    void inject(MyCircleAct activity);

    void inject(MyCircleSettingAct activity);

    void inject(MySearchCircleAct activity);

    void inject(ReleaseCircleAct activity);

    void inject(SelectCircleAct activity);

    /**
     * MainActivity is injected through the same component type as every other screen, so it sees
     * the same set of bindings and no more.
     */
    void inject(MainActivity activity);

    /**
     * Overloads for classes from UI.mine.activity follow. ChangeBirthdayActivity,
     * ChangeConstellationActivity, MedalWallActivity and MyZanActivity from that package appear
     * near the end instead.
     */
    void inject(AboutAct activity);

    void inject(AddFeedbackAct activity);

    void inject(AllLabelNewAct activity);

    void inject(ChangeHeadAct activity);

    void inject(ChangeNameAct activity);

    void inject(ChangePhonePswAct activity);

    void inject(ChangeSchoolAct activity);

    void inject(ClearCacheActivity activity);

    void inject(DeleteAccountActivity activity);

    void inject(DeleteAccountPhoneActivity activity);

    void inject(EditInfoAct activity);

    void inject(FeedbackAct activity);

    void inject(FeedbackHistoryAct activity);

    void inject(FollowActivity activity);

    void inject(MsgTypeAct activity);

    void inject(MyCollectionActivity activity);

    void inject(MyPhotoActivity activity);

    void inject(PrivacySettingAct activity);

    void inject(ReportNextActivity activity);

    void inject(SettingAddModeActivity activity);

    void inject(SettingBlackListActivity activity);

    void inject(SettingUpdatePassActivity activity);

    /**
     * SmsCodeAct here and SmsCodeActivity in the login group are different classes from different
     * packages. Overloads are matched by type, so the similar names do not clash.
     */
    void inject(SmsCodeAct activity);

    void inject(UserIndexAct activity);

    void inject(UserInfoAct activity);

    void inject(UserSettingAct activity);

    void inject(UserUpdateSignatureActivity activity);

    void inject(VisitorAct activity);

    /**
     * Overloads for classes from UI.play.onlinematch.activity follow.
     */
    void inject(MatchActivity activity);

    void inject(MatchHistoryActivity activity);

    void inject(MatchSettingActivity activity);

    void inject(OnLineMatchActivity activity);

    /**
     * Overloads for classes from UI.search.activity follow, through SearchMoreGroupActivity.
     */
    void inject(CircleSearchDynamicAct activity);

    void inject(SearchAllAct activity);

    void inject(SearchGroupActivity activity);

    void inject(SearchHotTopicActivity activity);

    void inject(SearchMessageHostoryActivity activity);

    void inject(SearchMoreFriendActivity activity);

    void inject(SearchMoreGroupActivity activity);

    /**
     * Two more overloads for login-package classes. Java and Dagger ignore the order of interface
     * methods, so where they sit has no effect on injection.
     */
    void inject(UploadHeadActivity activity);

    void inject(SeleteSexActivity activity);










    void inject(ChangeBirthdayActivity activity);

    void inject(ChangeConstellationActivity activity);

    void inject(MedalWallActivity activity);

    void inject(MyZanActivity activity);

    /**
     * This is the last overload; a new screen class can be added after it, provided its imported
     * type is not already a parameter above.
     */
    void inject(SeleteContactActivity activity);
}
