/*
 * Builds, in its constructor, a full-width consent dialog whose text joins two clickable link
 * labels with fixed wording and a string resource, and reports the user's choice through a
 * two-method callback. Each label opens WebViewActivity, passing its page address under the "flag"
 * extra. show() turns off closing by back or outside tap, so only the agree and cancel buttons
 * close the dialog, and each button calls its callback first when one is set.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.View.ClickMovementMethod;

public class DialogRule {
    private Dialog dialog;
    private CallBack mCallBack;


    /**
     * All view setup happens here, so a callback set later through setOnCallBack is still picked
     * up, because it is read only when a button is tapped.
     */
    public DialogRule(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule, null);


        dialog = new Dialog(context, R.style.mydialog);

        Window window = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and a minimum width equal to the screen's pixel
        // width together stretch the dialog edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);


        // 将自定义的 布局文件设置给dialog
        dialog.setContentView(view);

        TextView rule = (TextView) view.findViewById(R.id.rule);


        SpannableString userAgreement = new SpannableString("《用户协议》");
        // The span runs from 0 to the label's length, so a tap anywhere on the label opens the
        // page; the captured context must be able to start an activity.
        userAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("flag", "http://admin.dialogsite.example/agreement.html");
                context.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link colour with a fixed blue and keeps the underline.
                ds.setColor(Color.parseColor("#75A7E1"));
                ds.setUnderlineText(true);
            }
        }, 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        privacyPolicy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("flag", "http://admin.dialogsite.example/privacy.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#75A7E1"));
                ds.setUnderlineText(true);
            }
        }, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The order of appends fixes the reading order: prefix, first link, joining word, second
        // link, then the rule_3 resource text.
        rule.setText("完整的");
        rule.append(userAgreement);
        rule.append("和");
        rule.append(privacyPolicy);
        rule.append(context.getText(R.string.rule_3));
        // Spans react to taps only when touches are routed to them; ClickMovementMethod is
        // installed as the touch listener to do that.
        rule.setOnTouchListener(ClickMovementMethod.newInstance());
        view.findViewById(R.id.agree).setOnClickListener(v -> {
            if (mCallBack != null)
                mCallBack.agree();
            dialog.dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            if (mCallBack != null)
                mCallBack.noAgree();
            dialog.dismiss();
        });

    }

    public void show() {
        dialog.show();
        // Both flags are set after show and stay on the dialog; with outside taps and back both
        // off, the two buttons are the only way to close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void agree();

        void noAgree();
    }

}
