/*
 * Drives the settings screens under the Me tab by signing in through the real login screen against
 * a local API server, then clicking, typing and asserting on the server store, SPUtil and the IM
 * client. setUp registers one user and signs in, keeping the Intent that login starts so that
 * mainScreen can later build the main screen from it. The main field holds that main screen once
 * built, and meTab and openSettings reuse it. Helpers at the end (next, click, type, waitUntil,
 * code) pump the main looper and sleep in real time, so replies from other threads can land before
 * each assertion.
 */
package com.daltatix.bonbon.mine;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.AppManager.ConstantSet;
import com.daltatix.bonbon.AppManager.UserPreferences;
import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonGroupAct;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.mine.activity.AboutAct;
import com.daltatix.bonbon.UI.mine.activity.AccountSafeAct;
import com.daltatix.bonbon.UI.mine.activity.ChangePhonePswAct;
import com.daltatix.bonbon.UI.mine.activity.ClearCacheActivity;
import com.daltatix.bonbon.UI.mine.activity.DeleteAccountActivity;
import com.daltatix.bonbon.UI.mine.activity.DeleteAccountPhoneActivity;
import com.daltatix.bonbon.UI.mine.activity.EditPicActivity;
import com.daltatix.bonbon.UI.mine.activity.MedalWallActivity;
import com.daltatix.bonbon.UI.mine.activity.MsgNoticeAct;
import com.daltatix.bonbon.UI.mine.activity.PersonalityDressActivity;
import com.daltatix.bonbon.UI.mine.activity.PrivacySettingAct;
import com.daltatix.bonbon.UI.mine.activity.RecommendAct;
import com.daltatix.bonbon.UI.mine.activity.SettingActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingAddModeActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingBlackListActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingNewNotificationActivity;
import com.daltatix.bonbon.UI.mine.activity.SettingUpdatePassActivity;
import com.daltatix.bonbon.UI.mine.activity.ShowPhonePswAct;
import com.daltatix.bonbon.UI.mine.activity.SmsCodeAct;
import com.daltatix.bonbon.Util.MD5Util;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The settings screens (Me → 设置) against the API stand-in, signed in on the login screen and on the main screen it opens. */
public class SettingsTest extends AppTest {
    /**
     * The test user's phone number; code() looks up the SMS code sent to this number.
     */
    private static final String PHONE = "13800000010";
    /**
     * The store's record for the test user; the tests read the server-side phone, password and
     * privacy values straight from this object.
     */
    private JsonObject user;
    /**
     * The Intent that login started, kept so mainScreen can open the main screen as login would; a
     * second sign-in replaces it.
     */
    private Intent mainIntent;
    /**
     * Null until mainScreen runs; meTab checks it so a test builds at most one main screen unless
     * it destroys and rebuilds it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Registers the user in the server store before any sign-in, so the login code step finds
        // the account.
        user = server.store.register(PHONE, "设置者", "", "", null);
        mainIntent = signInOnTheLoginScreen(new Intent());
        // lastClickTime is a static field and so carries over between tests; resetting it here
        // keeps a click from an earlier test from affecting the first click in this one.
        ReflectionHelpers.setStaticField(NoDoubleClickUtils.class, "lastClickTime", -500L);
    }

    /** Phone and SMS code on the login screen, which saves the IM notification config; the main screen it opens. */
    private Intent signInOnTheLoginScreen(Intent intent) {
        // setup() runs the whole create, start and resume sequence, so the screen's views exist
        // before typing.
        ActivityController<LoginAct> login = Robolectric.buildActivity(LoginAct.class, intent).setup();
        type(login.get(), R.id.et_txt, PHONE);
        click(login.get(), R.id.sure);
        // The prompt on the same input field changes to the code prompt once the phone step is
        // accepted; typing the code before that would go into the phone step.
        waitUntil(() -> "请输入验证码".contentEquals(((TextView) login.get().findViewById(R.id.et_txt)).getHint()));
        type(login.get(), R.id.et_txt, code(PHONE));
        click(login.get(), R.id.sure);
        // Waits for the Intent to be recorded without consuming it, so it can still be taken with
        // getNextStartedActivity below.
        waitUntil(() -> shadowOf(login.get()).peekNextStartedActivity() != null);
        // Advances the main looper two seconds so posted or delayed work after login can run,
        // including saving the notification config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The login screen is torn down before its Intent is taken, so only one login instance
        // remains alive in the test.
        login.pause().stop().destroy();
        return shadowOf(login.get()).getNextStartedActivity();
    }

    /** The main screen the login opened, once it keeps the user's info. */
    private MainActivity mainScreen() {
        main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup();
        // The main screen stores the user id asynchronously; tests that open settings rely on it
        // being set.
        waitUntil(() -> !SPUtil.getUserId().isEmpty());
        return main.get();
    }

    /** The main screen's Me tab. */
    private MainActivity meTab() {
        // Reuses the main screen already built in this test, otherwise builds it through
        // mainScreen, which also sets main.
        BottomNavigationView tabs = (main != null ? main.get() : mainScreen()).findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.tab_mine);
        // Runs the fragment switch posted by the tab selection, so the Me tab's views can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /**
     * Opens settings from the Me tab, so the main screen exists too; tests that need main.get()
     * later go through here.
     */
    private SettingActivity openSettings() {
        click(meTab(), R.id.setting_layout);
        return next(main.get(), SettingActivity.class);
    }

    private static boolean isOn(Activity activity, int id) {
        // Reads the switch view's private mToggleOn field by reflection; the generic return is
        // unboxed to boolean, and the call throws if the view has no field of that name.
        return ReflectionHelpers.getField(activity.findViewById(id), "mToggleOn");
    }

    @Test
    public void logOutClearsTheUserAndOpensLogin() {
        SettingActivity setting = openSettings();
        click(setting, R.id.tvSettingLoginOut);
        // Confirms the logout dialog through its tvRight button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        Intent login = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
        // The login Intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the old screens are not kept
        // behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPUtil.getToken());
        assertEquals("", SPUtil.getUserId());
        // Logging out must also clear the account held by the IM client.
        assertNull(NimCloud.get().account());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        // Builds the settings screen directly, with no main screen, because this test needs only
        // the cache directory.
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        File cached = new File(setting.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        // 4096 bytes under a subfolder, so the size shown is above the "0K" an empty cache shows.
        Files.write(cached.toPath(), new byte[4096]);
        click(setting, R.id.clear);
        ClearCacheActivity clear = next(setting, ClearCacheActivity.class);
        assertNotEquals("0K", text(clear, R.id.cache_size));
        click(clear, R.id.clear);
        // Checks the top-level list is empty, so the img subfolder must have been removed too, not
        // just its file.
        assertEquals(0, setting.getCacheDir().list().length);
        assertEquals("0K", text(clear, R.id.cache_size));
    }

    @Test
    public void changesTheBoundPhoneWithSmsCodes() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.account_safe);
        AccountSafeAct safe = next(setting, AccountSafeAct.class);
        click(safe, R.id.phone_layout);
        ShowPhonePswAct bound = next(safe, ShowPhonePswAct.class);
        click(bound, R.id.btn_next);
        SmsCodeAct sms = next(bound, SmsCodeAct.class);
        // Asks for a code for the current phone; code(PHONE) then waits for the store to record
        // it.
        click(sms, R.id.tv_sms);
        // Typing the code alone moves on to the change screen, with no confirm click; next() waits
        // for that start.
        type(sms, R.id.et_sms, code(PHONE));
        ChangePhonePswAct change = next(sms, ChangePhonePswAct.class);
        type(change, R.id.et_number, "13900000020");
        click(change, R.id.tv_sms);
        // The new number needs its own code, which the store keeps under that number.
        type(change, R.id.et_sms, code("13900000020"));
        click(change, R.id.sure);
        ShowPhonePswAct done = next(change, ShowPhonePswAct.class);
        assertEquals("成功绑定手机号：13900000020", text(done, R.id.phone_num));
        // The server record now holds the new number, not just the screen.
        assertEquals("13900000020", str(user, "phone"));
    }

    @Test
    public void aWrongCodeKeepsThePhone() {
        // Starts the change screen directly with flag "changePhone", the mode the bound-phone flow
        // uses.
        ChangePhonePswAct change = Robolectric.buildActivity(ChangePhonePswAct.class,
                new Intent().putExtra("flag", "changePhone")).setup().get();
        type(change, R.id.et_number, "13900000020");
        click(change, R.id.tv_sms);
        // The SMS button is disabled once the code request is under way; waiting for it means the
        // store has sent a code to compare against.
        waitUntil(() -> !change.findViewById(R.id.tv_sms).isEnabled());
        // Picks a code sure to differ: if the server sent 000000, 111111 is typed, otherwise
        // 000000.
        type(change, R.id.et_sms, code("13900000020").equals("000000") ? "111111" : "000000");
        click(change, R.id.sure);
        // toastText reads the custom toast's text view, as the wrong-code message shows there.
        waitUntil(() -> "验证码错误".equals(toastText()));
        // A rejected code must not start any screen, and the stored phone must be left as PHONE.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals(PHONE, str(user, "phone"));
    }

    @Test
    public void changesThePasswordAfterTheSmsCode() {
        AccountSafeAct safe = Robolectric.setupActivity(AccountSafeAct.class);
        click(safe, R.id.rlSettingChangePass);
        ChangePhonePswAct change = next(safe, ChangePhonePswAct.class);
        type(change, R.id.et_psw, "abc123");
        type(change, R.id.et_again_psw, "abc123");
        click(change, R.id.sure);
        // The password is checked before the SMS step, so the code screen opens only after both
        // fields match.
        SmsCodeAct sms = next(change, SmsCodeAct.class);
        click(sms, R.id.tv_sms);
        type(sms, R.id.et_sms, code(PHONE));
        ShowPhonePswAct done = next(sms, ShowPhonePswAct.class);
        assertEquals("修改密码成功", text(done, R.id.phone_num));
        // The store keeps the MD5 of the new password, so the test compares hashes, not plain
        // text.
        assertEquals(MD5Util.getMD5String("abc123"), str(user, "password"));
    }

    @Test
    public void setsThePasswordAndSignsInAgain() {
        SettingUpdatePassActivity pass = Robolectric.setupActivity(SettingUpdatePassActivity.class);
        type(pass, R.id.et_phone, PHONE);
        click(pass, R.id.tv_sms);
        // Gets the code only after tv_sms is clicked, because code() waits until the store has
        // recorded one.
        type(pass, R.id.et_sms, code(PHONE));
        type(pass, R.id.et_password, "xyz789");
        type(pass, R.id.etpass_again, "xyz789");
        click(pass, R.id.sure);
        waitUntil(() -> shadowOf(pass).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(pass).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MD5Util.getMD5String("xyz789"), str(user, "password"));
        // Setting a password signs the user out: the screen starts login and the saved token is
        // cleared.
        assertEquals("", SPUtil.getToken());
    }

    @Test
    public void deletesTheAccountAndReturnsToLogin() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.account_safe);
        AccountSafeAct safe = next(setting, AccountSafeAct.class);
        click(safe, R.id.tv_delete_account);
        DeleteAccountActivity notice = next(safe, DeleteAccountActivity.class);
        // The notice screen needs an explicit next tap before the phone and code screen.
        click(notice, R.id.btn_next);
        DeleteAccountPhoneActivity delete = next(notice, DeleteAccountPhoneActivity.class);
        click(delete, R.id.tv_sms);
        type(delete, R.id.et_sms, code(PHONE));
        click(delete, R.id.sure);
        waitUntil(() -> shadowOf(delete).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
        // The store no longer finds any user with this phone.
        assertNull(server.store.userByPhone(PHONE));
        // Deleting the account also finishes the settings and account screens opened on the way.
        assertTrue(setting.isFinishing() && safe.isFinishing());
        assertEquals("", SPUtil.getToken());
    }

    @Test
    public void aboutShowsTheVersionAndOffersTheUpdate() {
        // A row with versionCode 2 and versionNum "1.1", so the check finds a newer release than
        // the "1.0" the about screen shows.
        server.store.table("appVersions").add(obj("type", "Android", "versionCode", 2, "versionNum", "1.1",
                "updateLtems", "修复问题", "downUrl", server.ossEndpoint() + "/app.apk", "isForce", false));
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.about);
        AboutAct about = next(setting, AboutAct.class);
        assertEquals("版本号1.0", text(about, R.id.version_code));
        // Keeps the current latest dialog so the wait below detects a new one, even if a dialog
        // was shown earlier in the test.
        Dialog before = ShadowDialog.getLatestDialog();
        click(about, R.id.version_check);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // alertTitle is the appcompat alert dialog's title view, looked up through the dialog
        // window's decor view.
        assertEquals("发现新版本 1.1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
    }

    @Test
    public void messageSoundAndVibrationSwitchesAreSaved() {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.msg_notice);
        MsgNoticeAct notice = next(setting, MsgNoticeAct.class);
        // Each tap flips its switch; both start on, because the assertions expect both off after
        // one tap each.
        click(notice, R.id.sSettingMsgMusic);
        click(notice, R.id.sSettingZhenMusic);
        assertTrue(!SPUtil.getRingMusic() && !SPUtil.getVibrateMusic());
        // The same settings must reach both SPUtil and the IM status config that UserPreferences
        // returns.
        assertTrue(!UserPreferences.getStatusConfig().ring && !UserPreferences.getStatusConfig().vibrate);
    }

    @Test
    public void notificationGuideFollowsThePhoneMaker() {
        // Sets the static Build.MANUFACTURER before the screen is built, because the guide chooses
        // its maker-specific text when it opens.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.rlSettingNotification);
        SettingNewNotificationActivity guide = next(setting, SettingNewNotificationActivity.class);
        assertEquals(guide.getString(R.string.new_notification_explain_operation_huawei),
                text(guide, R.id.tvSettingNewNotificationActivityOperation));
    }

    @Test
    public void friendVerificationAndAddModeReachTheServer() {
        // Goes through the main screen, because the test later uses main.get() for the message
        // tab.
        SettingActivity setting = openSettings();
        click(setting, R.id.privacy);
        PrivacySettingAct privacy = next(setting, PrivacySettingAct.class);
        click(privacy, R.id.sSettingVerification);
        click(privacy, R.id.rlSettingAddMode);
        SettingAddModeActivity mode = next(privacy, SettingAddModeActivity.class);
        click(mode, R.id.sSettingAddModePhone);
        click(mode, R.id.sSettingAddModeBonBon);
        // The three add-mode switches are turned off one after another.
        click(mode, R.id.sSettingAddModeQR);
        mode.onBackPressed();
        // The add modes are sent when the screen is left; with all three off the server stores
        // method -1.
        waitUntil(() -> user.has("method") && user.get("method").getAsInt() == -1);
        privacy.onBackPressed();
        // Leaving the privacy screen sends the verification switch, which the single tap turned to
        // 0.
        waitUntil(() -> user.get("verification").getAsInt() == 0);
        click(main.get(), R.id.tab_message);
        click(main.get().findViewById(R.id.llMessageCenterFragmentTop).findViewById(R.id.img_add));
        // The add-friend entry is in a popup window, found through the application's latest popup.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.add_friend));
        FindPersonGroupAct add = next(main.get(), FindPersonGroupAct.class);
        click(add, R.id.search_layout);
        FindPersonAct find = next(add, FindPersonAct.class);
        // Searches by the user's own code, as assigned by the store.
        type(find, R.id.edit_search, str(user, "bonCode"));
        ((TextView) find.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The check ends once the search completes and the view with id wu_search is shown.
        waitUntil(() -> find.findViewById(R.id.wu_search).getVisibility() == View.VISIBLE);
    }

    @Test
    public void blacklistShowsAndRemovesAUser() {
        // A second user to block; the row below links the two ids with relationType 1.
        JsonObject other = server.store.register("13800000011", "拉黑的人", "", "", null);
        server.store.table("blacklist").add(obj("userId", str(user, "id"), "targetId", str(other, "id"), "relationType", 1));
        PrivacySettingAct privacy = Robolectric.setupActivity(PrivacySettingAct.class);
        click(privacy, R.id.rlSettingBlackList);
        SettingBlackListActivity black = next(privacy, SettingBlackListActivity.class);
        RecyclerView list = black.findViewById(R.id.rvSettingBlackList);
        // Waits for the list request to complete and bind the single blocked user.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("拉黑的人", text(list.getChildAt(0), R.id.tvSettingBlackListRvName));
        click(list.getChildAt(0).findViewById(R.id.ivSettingBlackListRvDelete));
        // Removing needs the confirm dialog's tvRight tap, as for logout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        waitUntil(() -> list.getChildCount() == 0);
        assertTrue(server.store.table("blacklist").isEmpty());
        // With no rows left, the screen shows its empty-state view.
        assertEquals(View.VISIBLE, black.findViewById(R.id.rlNoContent).getVisibility());
    }

    @Test
    public void privacySwitchesShowTheServersValuesAfterSigningInAgain() {
        // Changes the server record directly before signing in again, so the switches must come
        // from the server and not from values saved on this phone.
        user.addProperty("verification", 0); // turned off on another phone
        user.addProperty("method", 1);
        SettingActivity setting = openSettings();
        click(setting, R.id.tvSettingLoginOut);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
        // The first main screen is destroyed before signing in again; the same test builds a
        // second one.
        main.pause().stop().destroy();
        // Signs in again with the Intent the logout started, the same path a user takes after
        // logging out.
        mainIntent = signInOnTheLoginScreen(shadowOf(setting).getNextStartedActivity());
        // Rebuilds main from the new Intent, so openSettings below uses this new main screen.
        mainScreen();
        setting = openSettings();
        click(setting, R.id.privacy);
        PrivacySettingAct privacy = next(setting, PrivacySettingAct.class);
        assertFalse(isOn(privacy, R.id.sSettingVerification));
        click(privacy, R.id.rlSettingAddMode);
        SettingAddModeActivity mode = next(privacy, SettingAddModeActivity.class);
        assertFalse(isOn(mode, R.id.sSettingAddModePhone));
        // With method 1 on the server, the phone add mode shows off and the second mode shows on.
        assertTrue(isOn(mode, R.id.sSettingAddModeBonBon));
    }

    @Test
    public void dynamicSoundSwitchIsKept() {
        SettingActivity setting = openSettings();
        // The dynamic sound switch starts on for a new user.
        assertTrue(isOn(setting, R.id.sSettingWordMusic));
        click(setting, R.id.sSettingWordMusic);
        assertFalse(SPUtil.getWordMusic());
        // openSettings again reuses the same main screen and opens a new settings screen, which
        // must read the saved off value.
        assertFalse(isOn(openSettings(), R.id.sSettingWordMusic));
    }

    @Test
    public void recommendShowsTheInvitationPoster() {
        click(meTab(), R.id.recommend_layout);
        RecommendAct poster = next(main.get(), RecommendAct.class);
        assertEquals("设置者", text(poster, R.id.tv_name));
        // The invitation code shown must be the one the store assigned to this user.
        assertEquals(str(user, "invitationCode"), text(poster, R.id.tv_invitation_code));
        // A drawable in the QR view shows the QR image was made.
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_app_url_qr)).getDrawable());
    }

    @Test
    public void dressStyleIsSavedAndMarkedInUse() {
        PersonalityDressActivity dress = Robolectric.setupActivity(PersonalityDressActivity.class);
        // Choosing the second style offers it for use, and its button reads as not yet in use.
        click(dress, R.id.img_dress_two);
        assertEquals("立即使用", text(dress, R.id.btn_dress));
        click(dress, R.id.btn_dress);
        // The second image is saved as dress type 1.
        assertEquals(1, SPUtil.getDressType());
        assertEquals("使用中", text(dress, R.id.btn_dress));
    }

    @Test
    public void theStyleInUseStaysWhenItsButtonIsTapped() {
        // Saves type 2 before the screen opens, so it starts with that style in use.
        SPUtil.setDressType(2);
        PersonalityDressActivity dress = Robolectric.setupActivity(PersonalityDressActivity.class);
        assertEquals("使用中", text(dress, R.id.btn_dress));
        // Tapping the in-use button must change neither the saved type nor the label.
        tap(dress.findViewById(R.id.btn_dress));
        assertEquals(2, SPUtil.getDressType());
        assertEquals("使用中", text(dress, R.id.btn_dress));
    }

    @Test
    public void medalWallOpensTheMedalDialog() {
        MedalWallActivity medals = Robolectric.setupActivity(MedalWallActivity.class);
        click(medals, R.id.rlMedalWallActivityBadgeBg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cropScreenSavesTheFramedPicture() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60x60 PNG written to the cache, so the crop screen has a real picture to read.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditPicActivity crop = Robolectric.buildActivity(EditPicActivity.class,
                new Intent().putExtra("path", picture.getPath())).setup().get();
        // suer is the crop screen's confirm button id.
        click(crop, R.id.suer);
        String saved = shadowOf(crop).getResultIntent().getStringExtra("path");
        // The result keeps the picture's file name under ConstantSet.LOCALFILE.
        assertEquals(ConstantSet.LOCALFILE + "pic.png", saved);
        assertTrue(new File(saved).length() > 0);
    }

    /** The code the server sent to the phone, once it has. */
    private String code(String phone) {
        // The code is stored once the request reaches the server on another thread; the first call
        // to smsCode only waits for it.
        waitUntil(() -> server.store.smsCode(phone) != null);
        return server.store.smsCode(phone);
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Waits for a start without consuming it, then takes it and fails if it is for another
        // screen.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds and sets up the started screen from its Intent, so extras reach it as on a
        // device.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps after the double-tap guard's half second. */
    private static void click(View v) {
        // Advances the looper 600 ms, past the guard's 500 ms, so clicks in a row are not treated
        // as double taps; idling afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        // Runs work posted by text watchers; SMS screens can move on once a full code is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Looks up through the decor view, so dialogs and windows shown within the activity are
        // searched too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown, so a waitUntil on the text keeps polling.
        if (toast == null) return null;
        TextView tv = toast.getView().findViewById(R.id.tv_toast);
        // Reads the tv_toast view when the toast has one, else the tip view.
        return (tv != null ? tv : (TextView) toast.getView().findViewById(R.id.tip)).getText().toString();
    }

    /** Runs the main looper (its clock too) and lets the server and RxJava threads work until the condition holds. */
    private static void waitUntil(BooleanSupplier condition) {
        // At most 1000 rounds; each adds 50 ms of looper time and 10 ms of real sleep, so a
        // timeout needs 50 s of looper time and at least 10 s of real time.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Checks once more, so a condition that never held fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
