/*
 * Shows custom-layout toasts from the application context and drops repeats: the same text within
 * two seconds of its last display is not shown again. Every show method calls toastInit first,
 * which shares static state (last text, last time, current Toast) across all callers. A show
 * method builds and shows a view only when toastInit returns true. Some shown texts containing a
 * re-login or ban phrase also end the session through loginOut, which clears stored login data,
 * unbinds the push alias, logs out of IM and opens the login screen.
 */
package com.daltatix.bonbon.Util;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Receiver.TagAliasOperatorHelper;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;

public class ToastUitl {
    /**
     * Shared by all show methods. showShort(int) compares its resolved text, so the same string
     * given as a resource id or as a literal counts as a repeat.
     */
    private static String lastShowMsg;
    private static long lastShowTime = 0;
    private static Toast toast;
    /**
     * 初始化
     * 判断 行不行
     */
    private static boolean toastInit(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        //内容不相同
        if (!message.equals(lastShowMsg)) {
            lastShowMsg = message;
            toast = null;
        } else { //相同
            //两秒内  则不行
            if (currentTimeMillis - lastShowTime <= 2000) {
                // Suppressed calls leave lastShowTime unchanged. With "A" repeated every second,
                // the calls at 0 ms and 3000 ms show, while those at 1000 and 2000 ms are dropped.
                return false;
            } else {
                //超过2秒
                toast = null;
            }
        }
        // Both paths above null the field, so each accepted call gets a new Toast.
        if (toast == null) {
            toast = new Toast(App.getInstance().getApplicationContext());
        }
        lastShowTime = currentTimeMillis;
        return true;
    }
    /**
     * 底部跳出
     */
    public static Toast showTip(String message) {
        if (toastInit(message)) {
            View viewTip = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.toast_tip, null);
            TextView txtTip = (TextView) viewTip.findViewById(R.id.tip);
            txtTip.setText(TextUtils.isEmpty(message) ? "" : message);
            toast.setView(viewTip);
            toast.setGravity(Gravity.BOTTOM, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        }
        // When the call is suppressed, this returns the Toast from the earlier display.
        return toast;
    }
    // 默认的toast提示
    public static Toast showShort(CharSequence message) {
        if(toastInit(message.toString())) {
            View viewTip = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.toast_txt, null);
            TextView txtTip = (TextView) viewTip.findViewById(R.id.tv_toast);
            txtTip.setText(TextUtils.isEmpty(message.toString()) ? "" : message.toString());
            toast.setView(viewTip);
            // Shown centred with LENGTH_LONG, the same as showShort(int).
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            // Runs only after the toast was accepted, so a repeat of the same text within two
            // seconds does not log out again.
            if(message.toString().contains("请重新登录") || message.toString().contains("已被封号")) {
                loginOut();
            }
        }
        return toast;
    }

    public static Toast showShort(int message) {
        // Resolved before toastInit so that duplicates are detected by text rather than by
        // resource id.
        String msg = App.getInstance().getApplicationContext().getResources().getText(message).toString();
        if(toastInit(msg)) {
            View viewTip = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.toast_txt, null);
            TextView txtTip = (TextView) viewTip.findViewById(R.id.tv_toast);
            txtTip.setText(TextUtils.isEmpty(msg) ? "" : msg);
            toast.setView(viewTip);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
            if(msg.contains("请重新登录") || msg.contains("已被封号")) {
                loginOut();
            }
        }
        return toast;
    }

    public static Toast showToastImg(String msg,String type) {
        if (toastInit(msg)) {
            View viewTip = LayoutInflater.from(App.getInstance().getApplicationContext()).inflate(R.layout.toast_custom, null);
            ImageView imageTip = (ImageView) viewTip.findViewById(R.id.iv_toast);
            TextView txtTip = (TextView) viewTip.findViewById(R.id.tv_toast);
            // type selects the icon, text and duration. Success uses LENGTH_SHORT. The network and
            // fallback branches show resource text instead of msg, yet duplicates are still
            // detected by msg. A null or unknown type takes the fallback.
            if (TextUtils.equals(type, "toast_success")) {
                imageTip.setImageResource(R.mipmap.toast_cg);
                txtTip.setText(TextUtils.isEmpty(msg) ? "" : msg);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else if(TextUtils.equals(type,"toast_failed")){
                imageTip.setImageResource(R.mipmap.toast_sb);
                txtTip.setText(TextUtils.isEmpty(msg) ? "" : msg);
                toast.setDuration(Toast.LENGTH_LONG);
                // Among the types, only the failed branch checks for the logout phrases.
                if(msg.contains("请重新登录") || msg.contains("已被封号")) {
                    loginOut();
                }
            } else if(TextUtils.equals(type,"toast_network")){
                imageTip.setImageResource(R.mipmap.toast_wlbgl);
                txtTip.setText(App.getInstance().getApplicationContext().getResources().getText(R.string.no_network_tips).toString());
                toast.setDuration(Toast.LENGTH_LONG);
            } else{
                imageTip.setImageResource(R.mipmap.toast_xtfm);
                txtTip.setText(App.getInstance().getApplicationContext().getResources().getText(R.string.time_out_tips).toString());
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.setView(viewTip);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
        return toast;
    }
    private static void loginOut(){
        // Stored login values are removed before the push unbind, the IM logout and the screen
        // switch.
        SPUtil.removeKey("token");
        SPUtil.removeKey("img");
        SPUtil.removeKey("userid");
        SPUtil.removeKey("sex");
        SPUtil.removeKey("code");
        SPUtil.removeKey("verification");
        SPUtil.removeCacheKey();
        // 解绑推送别名
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAliasAction(true);
        // The alias deleted is the account id that SPUtil returns at this point.
        tagAliasBean.setAlias(SPUtil.getAccid());
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.getInstance().handleAction(App.getInstance().getApplicationContext(), Constants.JPUSH_SEQUENCE,tagAliasBean);
        NIMClient.getService(AuthService.class).logout();
        Intent intent = new Intent(App.getInstance().getApplicationContext(),LoginAct.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // removes the existing activities, so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getInstance().getApplicationContext().startActivity(intent);
    }

}
