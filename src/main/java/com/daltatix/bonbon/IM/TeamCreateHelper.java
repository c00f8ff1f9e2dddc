/*
 * Creates teams by posting a CreatTeam request to the app server through RetrofitHelper, then
 * saves a local tip message for the new team, opens its chat after a delay and notifies listeners.
 * The contact-pick entry derives the team name from display names, and the normal-team entry
 * routes through it, so every public path ends in the five-argument call. onCreateSuccess works
 * from an IM SDK CreateTeamResult instead: it reports failed invites, uploads a stored image as
 * the icon, renames the team from a stored name and opens the session. Its upload handle sits in a
 * static field shared by all calls.
 */
package com.daltatix.bonbon.IM;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.business.team.helper.TeamHelper;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.ToastHelper;
import com.daltatix.bonbon.IM.common.ui.dialog.DialogMaker;
import com.daltatix.bonbon.IM.common.util.log.LogUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.CreatTeam;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 高级群建群群操作帮助类
 */
public class TeamCreateHelper {

    private static final int DEFAULT_TEAM_CAPACITY = 200;
    /**
     * Shared by every call; each onCreateSuccess run overwrites it with its own upload, so only
     * the latest upload stays reachable.
     */
    private static AbortableFuture<String> uploadFuture;

    private static final String TAG = TeamCreateHelper.class.getSimpleName();

    /** A team named after its members, from a contact pick. */
    public static void createAdvancedTeam(Context context, List<String> members) {
        // Example: if the current user shows as A and members are B and C, the name is A、B、C.
        // Names are read before the five-argument method removes the current account, so a list
        // that includes it puts that name in twice.
        StringBuilder name = new StringBuilder(UserInfoHelper.getUserDisplayName(NimUIKitImpl.getAccount()));
        for (String account : members) {
            name.append("、").append(UserInfoHelper.getUserDisplayName(account));
        }
        // No portrait path is sent and the type is fixed at 1.
        createAdvancedTeam(context, members, name.toString(), null, 1);
    }

    /** The app server keeps one kind of team, so a normal team is made as the other. */
    public static void createNormalTeam(Context context, List<String> members, boolean isNeedBack, RequestCallback<CreateTeamResult> callback) {
        createAdvancedTeam(context, members);
    }

    /**
     * Builds a CreatTeam body and posts it with the stored token. members is changed in place, so
     * a caller's list loses the current account, and an unmodifiable list throws
     * UnsupportedOperationException; a null members list skips the removal and is sent as null.
     */
    public static void createAdvancedTeam(Context context, List<String> members, String name, String path, int type) {

        if (members != null) {
            // List.remove(Object) drops only the first match, so the creator is left out of the
            // member ids unless listed twice.
            members.remove(NimUIKitImpl.getAccount());
        }
        // A new RetrofitHelper is made for each request instead of coming from the injected
        // factory.
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        CreatTeam creatTeam = new CreatTeam();
        creatTeam.setName(name);
        creatTeam.setPortrait(path);
        creatTeam.setUserIds(members);
        creatTeam.setType(type);
        // On code 200, the session is opened only when data is present. EventFenzu(true) is posted
        // either way so listeners can refresh. onError logs transport failures and shows their
        // message to the user.
        retrofitHelper.startObservable(retrofitHelper.getTeamCreate(SPUtil.getToken(), creatTeam), new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> teamResultBaseModel) {
                if (teamResultBaseModel.getCode() == 200) {
                    if (teamResultBaseModel.getData() != null) {
                        onCreateSuccessTeam(context, teamResultBaseModel.getData());
                    }
                    EventBus.getDefault().post(new EventFenzu(true));
                } else {
                    // A non-200 code shows the server message and posts no EventFenzu.
                    Toast.makeText(context, teamResultBaseModel.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable t) {
                Log.e(TAG, "create team failed", t);
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes a tip message into the new team's local history and opens the team chat one second
     * later on the main thread, using the id from the server's TeamResult.
     */
    private static void onCreateSuccessTeam(Context context, TeamResult team) {
        Log.i("olj", "__________________");
        HashMap<String, Object> remoteExtension = new HashMap<>(1);
        IMMessage msg = MessageBuilder.createTipMessage(team.getId(), SessionTypeEnum.Team);

        msg.setRemoteExtension(remoteExtension);

        CustomMessageConfig config = new CustomMessageConfig();
        // Keeps the tip from raising the team's unread count.
        config.enableUnreadCount = false;
        msg.setConfig(config);
        msg.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);

        // Binding the handler to the context's main looper makes startTeamSession run on the UI
        // thread whatever thread onNext was called on; the context stays referenced until the task
        // runs.
        Handler handler = new Handler(context.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionHelper.startTeamSession(context, team.getId());
            }
        }, 1000);
    }


    /**
     * Finishes creation from an SDK CreateTeamResult; a null result or null team logs and returns
     * before the progress dialog is dismissed, so the dialog stays up in those cases.
     */
    private static void onCreateSuccess(Context context, CreateTeamResult result) {
        if (result == null) {
            Log.e(TAG, "onCreateSuccess exception: team is null");
            return;
        }
        final Team team = result.getTeam();
        if (team == null) {
            Log.e(TAG, "onCreateSuccess exception: team is null");
            return;
        }
        Log.i(TAG, "create and update team success");
        DialogMaker.dismissProgressDialog();
        ArrayList<String> failedList = result.getFailedInviteAccounts();

        // Any failed invite hands the list to TeamHelper.onMemberTeamNumOverrun instead of the
        // success toast; an empty or null list counts as full success.
        if (failedList != null && !failedList.isEmpty()) {
            TeamHelper.onMemberTeamNumOverrun(failedList, context);
        } else {
            ToastHelper.showToast(DemoCache.getContext(), R.string.create_team_success);
        }
        // 上传图像，并更新。
        final File file = new File(SPUtil.getTeamPath());
        // The upload reads the image path saved in SPUtil; it and the name update below start
        // without waiting for each other, so their callbacks can arrive in either order.
        uploadFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
        uploadFuture.setCallback(new RequestCallbackWrapper<String>() {
            @Override
            public void onResult(int code, String url, Throwable exception) {
                // The icon is updated only when the code is RES_SUCCESS and the url is non-empty;
                // any other outcome shows team_update_failed.
                if (code == ResponseCode.RES_SUCCESS && !TextUtils.isEmpty(url)) {
                    LogUtil.i("olj", "upload icon success, url =" + url);
                    // 更新群icon
                    NIMClient.getService(TeamService.class).updateTeam(team.getId(), TeamFieldEnum.ICON, url).setCallback(
                            new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                }

                                @Override
                                public void onFailed(int code) {
                                    DialogMaker.dismissProgressDialog();
                                    // The failure code is formatted into the update_failed string.
                                    ToastHelper.showToast(context, String.format(context.getString(R.string.update_failed), code));
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    DialogMaker.dismissProgressDialog();
                                }
                            });
                } else {
                    ToastHelper.showToast(context, R.string.team_update_failed);
                }
            }
        });
        // 更新群名称
        NIMClient.getService(TeamService.class).updateTeam(team.getId(), TeamFieldEnum.Name, SPUtil.getQunname()).setCallback(
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                    }

                    @Override
                    public void onFailed(int code) {
                        // RES_TEAM_ENACCESS gets the no_permission message; every other failure
                        // code is shown through update_failed.
                        if (code == ResponseCode.RES_TEAM_ENACCESS) {
                            ToastHelper.showToast(context, R.string.no_permission);
                        } else {
                            ToastHelper.showToast(context, String.format(context.getString(R.string.update_failed), code));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }


                });

        // 创建讨论组会话
        HashMap<String, Object> remoteExtension = new HashMap<>(1);
        // 服务器扩展字段
        IMMessage msg = MessageBuilder.createTipMessage(team.getId(), SessionTypeEnum.Team);

        msg.setRemoteExtension(remoteExtension);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        msg.setConfig(config);
        msg.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(msg, true);

        Handler handler = new Handler(context.getMainLooper());
        // The session opens 50 ms later, far sooner than the one-second delay in
        // onCreateSuccessTeam.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SessionHelper.startTeamSession(context, team.getId());
            }
        }, 50);

    }


}
