/*
 * Handles push broadcasts from the JPush SDK, choosing what to do from the intent's action string.
 * Received custom messages and received notifications both pass to processCustomMessage, which
 * parses the JSON extra into a CommentBean, updates match-history records and red-dot counts
 * through DaoUtils, posts EventBus events, and relays the raw extra by local broadcast to
 * whichever of MainActivity or CenterFragment reports itself in the foreground. An opened
 * notification wakes the screen, starts an activity chosen by the bean's type, clears that type's
 * count, then calls processClearDot. Any exception is caught in onReceive, so a failure drops only
 * that one broadcast.
 */
package com.daltatix.bonbon.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jpush.android.helper.Logger;

import com.daltatix.bonbon.Model.bean.CommentBean;
import com.daltatix.bonbon.Model.event.EventMatchChatMessage;
import com.daltatix.bonbon.Model.event.EventRed;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.UI.chat.activity.CommentFollowActivity;
import com.daltatix.bonbon.UI.chat.activity.NoticeActivity;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.UI.main.fragment.CenterFragment;
import com.daltatix.bonbon.UI.mine.activity.MsgTypeAct;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.PowerUtil;
import com.daltatix.bonbon.db.DaoUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by every log line in onReceive and printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Each branch reads the extras bundle; an exception from a missing bundle, a bad extra or
        // a failed parse lands in the catch at the end.
        try {
            Bundle bundle = intent.getExtras();
            Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The registration id is only logged; nothing is stored.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages and, below, arriving notifications take the same path, so each
                // bumps the same red-dot counts.
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // Wakes the screen before the activity is started, so the opened page can be seen.
                PowerUtil.wakeUpScreen(context);
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

                // Without an extra payload, tapping the notification opens nothing.
                if (bundle.getString("cn.jpush.android.EXTRA") != null) {
                    CommentBean chatMsgResultBean = GsonUtil.fromJsonToClass(bundle.getString("cn.jpush.android.EXTRA"), CommentBean.class);
                    if (chatMsgResultBean != null) {
                        Intent intent1 = null;
                        // Types "1", "3" and "4" all open MsgTypeAct and differ only in the flag
                        // extra ("0", "2", "3"); any other type, such as "6" or "7", leaves
                        // intent1 null, so nothing is launched and no count is cleared.
                        switch (chatMsgResultBean.getType()) {
                            case "1":
                                intent1 = new Intent(context, MsgTypeAct.class);
                                intent1.putExtra("flag", "0");
                                // Resets the per-type count that processCustomMessage increments
                                // for the same type string.
                                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType(chatMsgResultBean.getType());
                                break;
                            case "2":
                                intent1 = new Intent(context, CommentFollowActivity.class);
                                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType(chatMsgResultBean.getType());
                                break;
                            case "3":
                                intent1 = new Intent(context, MsgTypeAct.class);
                                intent1.putExtra("flag", "2");
                                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType(chatMsgResultBean.getType());
                                break;
                            case "4":
                                intent1 = new Intent(context, MsgTypeAct.class);
                                intent1.putExtra("flag", "3");
                                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType(chatMsgResultBean.getType());
                                break;
                            case "5":
                                intent1 = new Intent(context, NoticeActivity.class);
                                DaoUtils.getInstanceHomeRedManager().clearJPushMessageRedCountByType(chatMsgResultBean.getType());
                                break;
                            default:
                                break;
                        }
                        if (intent1 != null) {
                            // A receiver's context is not an Activity, so starting an activity
                            // from it needs FLAG_ACTIVITY_NEW_TASK.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                            // Runs only after an activity is started, so CenterFragment can drop
                            // the dot for this message.
                            processClearDot(context, bundle);
                        }
                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // Each known key is read with its own typed getter; any other key falls through to the
            // generic get.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds no line to the output.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line; for example {"type":"1"} gives
                    // "key:cn.jpush.android.EXTRA, value: [type - 1]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and adds no lines; the other keys are still
                    // printed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 更新本地红点/匹配记录，并把消息转发给前台页面
    private void processCustomMessage(Context context, Bundle bundle) {
        Log.i("yang", "======================MainActivity.isForeground：" + MainActivity.isForeground);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        CommentBean chatMsgResultBean = null;
        // Empty or unparsable extras leave the bean null, and the return below then skips every
        // count, event and forward.
        if (!TextUtils.isEmpty(extras)) {
            try {
                chatMsgResultBean = GsonUtil.fromJsonToClass(extras, CommentBean.class);
            } catch (Exception e) {
                // 无法解析的附加数据直接忽略
                chatMsgResultBean = null;
            }
        }
        if (chatMsgResultBean == null) {
            return;
        }
        // Type "6" updates the match record for the sender account; an unknown sender returns
        // early, so nothing is forwarded to the foreground screens.
        if (chatMsgResultBean.getType().equals("6")) {
            MatchHistoryModel matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(chatMsgResultBean.getFromAccid());
            if (matchHistoryModel == null) {
                return;
            }
            // getChatType must hold an integer string; a NumberFormatException propagates to the
            // catch in onReceive before the record is saved.
            matchHistoryModel.setState(Integer.parseInt(chatMsgResultBean.getChatType()));
            matchHistoryModel.setIsRed(true);
            DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(matchHistoryModel);
            // Only type "6" sets this home red-dot state; type "7" updates only the match record.
            DaoUtils.getInstanceHomeRedManager().setRedStateByType(30, 1);
            // The boolean tells subscribers which case arrived: true for "6" and false for "7".
            EventBus.getDefault().post(new EventMatchChatMessage(true));
            Log.i("===========", "=========陌生人添加好友");
        } else if (chatMsgResultBean.getType().equals("7")) {
            MatchHistoryModel matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(chatMsgResultBean.getFromAccid());
            if (matchHistoryModel == null) {
                return;
            }
            matchHistoryModel.setIsRed(true);
            matchHistoryModel.setState(Integer.parseInt(chatMsgResultBean.getChatType()));
            DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(matchHistoryModel);
            EventBus.getDefault().post(new EventMatchChatMessage(false));
            Log.i("===========", "=========陌生人添加好友成功");
        }
        if (chatMsgResultBean != null) {
            // Types "1" to "5" increment their per-type count and post EventRed; "6" and "7" were
            // handled above and fall to default.
            switch (chatMsgResultBean.getType()) {
                case "1":
                case "3":
                case "2":
                case "4":
                case "5":
                    DaoUtils.getInstanceHomeRedManager().addJPushMessageRedCountByType(chatMsgResultBean.getType());
                    EventBus.getDefault().post(new EventRed());
                    break;
                default:
                    break;
            }
        }
        // The two foreground flags are checked independently, so when both are set the same
        // broadcast is sent twice.
        if (MainActivity.isForeground) {
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");

            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra("extras", extras);
            }
            // LocalBroadcastManager delivers only to receivers registered inside this app's
            // process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }

        if (CenterFragment.isForeground) {
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");

            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra("extras", extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

    private void processClearDot(Context context, Bundle bundle) {
        // Nothing is sent unless CenterFragment is in the foreground.
        if (CenterFragment.isForeground) {
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra("extras", extras);
                // "clear" is set only together with the extras, so a broadcast without extras
                // carries no clear request.
                msgIntent.putExtra("clear", true);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
