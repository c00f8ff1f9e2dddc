/*
 * Starts the app's shared services when the process starts: statistics, the local database, an
 * object-storage client, push notifications, and the instant-messaging SDK, whose UI, notification
 * and audio/video parts are set up only in the main process. It keeps static handles that other
 * code reads after onCreate has run: the instance, the application context, the screen size and
 * the OSS client. It also schedules two repeating alarms that start notice services. The OSS
 * client can be rebuilt for a new endpoint, and push notification sound and vibration can be
 * reapplied from saved choices.
 */
package com.daltatix.bonbon.AppManager;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.baidu.mobstat.StatService;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.daltatix.bonbon.Dagger.Component.AppComponent;
import com.daltatix.bonbon.Dagger.Component.DaggerAppComponent;
import com.daltatix.bonbon.Dagger.Modul.AppModule;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.api.UIKitOptions;
import com.daltatix.bonbon.IM.business.team.helper.TeamHelper;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Receiver.CircleNoticeService;
import com.daltatix.bonbon.Receiver.UserInfoNoticeService;
import com.daltatix.bonbon.UI.Login.activity.WelcomeActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.AppInfoUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.db.DaoUtils;
import com.daltatix.bonbon.event.DemoOnlineStateContentProvider;
import com.daltatix.bonbon.mixpush.DemoMixPushMessageHandler;
import com.daltatix.bonbon.mixpush.DemoPushContentProvider;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class App extends Application {

    private static App instance;
    private AlarmManager alarmManager;//闹钟
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000; the two alarms repeat every two
     * days and every day.
     */
    private long time = 1000 * 60 * 60 * 24;
    private static Context mContext;
    /**
     * Built by initOss and replaced whenever setOssEndpoint runs; it stays null until onCreate
     * reaches initOss.
     */
    public static OSS oss;
    public static int width;
    public static int height;
    /** Object storage endpoint; setOssEndpoint points the app at another one. */
    private static String ossEndpoint = "https://oss-cn-shanghai.aliyuncs.com";

    static {
        // Runs once when the class loads, before any activity, so activities start in the light
        // theme whatever the system dark-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // 百度统计
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        StatService.setDebugOn(false);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();
        long startTime=System.currentTimeMillis();
        // mContext and instance are assigned before the init calls below, so getContext and
        // getInstance return non-null from here on.
        mContext = App.this.getApplicationContext();
        instance = this;
        width = ScreenUtil.getScreenWidth(this);
        height = ScreenUtil.getScreenHeight(this);

        AppInfoUtils.syncIsDebug(mContext);
        DaoUtils.init(mContext);//数据库
        initOss();
        jPushSet();//推送

        DemoCache.setContext(this);

        // SDK初始化，若已经存在用户登录信息则传入
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // NIMClient.init above runs in every process and receives the saved login info, or null
        // when there is none; the push handler, UI kit, notification toggles and audio/video kit
        // below are set up only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
            initUIKit();

            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            NIMClient.toggleRevokeMessageNotification(false);

            // 初始化消息提醒
            NIMInitManager.getInstance().init(true);
            // 初始化音视频模块
            initAVChatKit();

            initRTSKit();
        }
        // Elapsed time is measured from startTime, which was taken after the statistics setup and
        // super.onCreate.
        Log.i("==============","=========启动App耗时："+(System.currentTimeMillis()-startTime));

        // Both alarms are registered again on every process start; an alarm set with an equal
        // PendingIntent replaces the earlier one instead of adding another.
        showInfoTip();
        showCircleTip();
    }

    public void showInfoTip(){
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent in = new Intent(this,UserInfoNoticeService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this,0,in,0);
        // The first trigger is the current time, so it fires at once, then every time*2 =
        // 172,800,000 ms (two days); RTC_WAKEUP wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),time*2,pendingIntent);
    }
    public void showCircleTip(){
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent in = new Intent(this, CircleNoticeService.class);
        PendingIntent pendingIntent = PendingIntent.getService(this,0,in,0);
        // Fires at once and then every 86,400,000 ms (one day); the intent targets a different
        // service, so this PendingIntent is distinct from the one in showInfoTip despite the
        // shared request code 0.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis(),time,pendingIntent);
    }

    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Account and token must both be non-empty; otherwise null is returned and no login info
        // is passed to NIMClient.init.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            // Only the cached account is lower-cased; LoginInfo receives the account exactly as
            // stored.
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }
    public static Context getContext() {
        return mContext;
    }
    private void initUIKit() {
        // 初始化，需要传入用户信息提供者
        NimUIKit.init(this, buildUIKitOptions());

        // 云信sdk相关业务初始化
        SessionHelper.init();

        // 添加自定义推送文案
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider()); //自定义消息推送
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider()); //查询用户在线状态的自定义文案
    }

    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/" + "app";
        return options;
    }

    private void initAVChatKit() {
        // The anonymous subclass routes the kit's logout request to MainActivity.logout with true.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                MainActivity.logout(context, true);
            }
        };
        avChatOptions.entranceActivity = WelcomeActivity.class;
        AVChatKit.init(avChatOptions);

        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Delegates to the UI kit's user info provider, so both kits resolve users from
                // the same source.
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                return UserInfoHelper.getUserDisplayName(account);
            }
        });

        // 设置群组资料提供者
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return TeamHelper.getDisplayNameWithoutMe(teamId, account);
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return TeamHelper.getTeamMemberDisplayName(teamId, account);
            }
        });
    }
    private void initGlide(){

    }
    private void initRTSKit() {

    }

    /**
     * Builds the shared OSS client for ossEndpoint; every request is signed on the device by
     * signContent.
     */
    public void initOss() {
        // Each request gets 15 s to connect and 15 s for socket reads, at most 5 requests run at
        // once, and a failed request is retried up to 2 times.
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15000); // 连接超时，15秒
        configuration.setSocketTimeout(15000); // socket超时，15秒
        configuration.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        configuration.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                // Signs the string-to-sign that the client passes in, using OSSUtils.sign, and
                // returns the signature for the client to attach to the request.
                String signature = OSSUtils.sign("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET", content);
                return signature;
            }
        };
        // Replaces the static client; code still holding the previous oss reference keeps talking
        // to the old endpoint.
        oss = new OSSClient(getApplicationContext(), ossEndpoint, credentialProvider, configuration);
    }

    public static void setOssEndpoint(String endpoint) {
        ossEndpoint = endpoint;
        // Relies on instance, which is set in onCreate; calling this before onCreate throws
        // NullPointerException.
        instance.initOss();
    }
    public static AppComponent getAppComponent(){
        // Each call builds a new component from a new AppModule, so component-scoped objects are
        // not shared between callers.
        return DaggerAppComponent.builder().appModule(new AppModule(instance)).build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes outside the main dex can be
        // loaded during startup.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 初始化极光推送并设置通知的声音和震动
     */
    private void jPushSet() {
        // Applies the saved sound and vibration choices before the push SDK is initialized.
        setSoundAndVibrate(getApplicationContext(), SPUtil.getJPushMusic(),
                SPUtil.getJPushVibrate());
        JPushInterface.init(getApplicationContext());
        JPushInterface.setChannel(getApplicationContext(), AppInfoUtils.getChannel());
        // 开启日志
        JPushInterface.setDebugMode(true);
    }
    /**
     * 根据之前保存的推送方式设置通知的声音和震动
     */
    public static void setSoundAndVibrate(Context context, boolean isSound, boolean isVibrate) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.app_icon;
        // Vibrate only maps to DEFAULT_VIBRATE, sound only to DEFAULT_SOUND, both to DEFAULT_ALL,
        // and neither to DEFAULT_LIGHTS, so the light is the only default left when both are off.
        if (!isSound && isVibrate) { // 震动
            builder.notificationDefaults = Notification.DEFAULT_VIBRATE;
        } else if (isSound && !isVibrate) { // 声音
            builder.notificationDefaults = Notification.DEFAULT_SOUND;
        } else if (isSound && isVibrate) { // 声音和震动
            builder.notificationDefaults = Notification.DEFAULT_ALL;
        } else { // 无声音无震动
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }

        // Registers the builder under id 2; pushes that name builder id 2 are shown with these
        // settings.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments with no newline, so readLine returns the whole
            // content, and trim strips the trailing NULs because they are below U+0020; for
            // example, "name\0" becomes "name".
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
