/*
 * Shows a full-width dialog with seven text options and reports the tapped option's text as a
 * reason. The view is inflated from a shared layout, with its top block and back control hidden
 * and its bottom block shown. Each option passes its displayed text to the registered callback and
 * then closes the dialog. Tapping the top area closes it without reporting. Each listener reads
 * mCallBack at click time, so the callback can be set before or after show().
 */
package com.daltatix.bonbon.UI.center.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class DialogReport {
    /**
     * Optional; while it is null a tap on an option only dismisses the dialog.
     */
    private CallBack mCallBack;
    private Dialog dialog;
    private TextView tv, tv1, tv2, tv3, tv4, tv5, tv6;

    public DialogReport(Context context) {
        // Inflated with no parent, so the layout's root params are ignored; the width comes from
        // the window attributes set below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_more, null);
        dialog = new Dialog(context, R.style.mydialog);
        Window window = dialog.getWindow();
        // Zero decor padding, MATCH_PARENT width and a minimum width equal to the screen width
        // together make the dialog span the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        dialog.setContentView(view);
        view.findViewById(R.id.llWordMenuDialogTop).setVisibility(View.GONE);
        view.findViewById(R.id.llWordMenuDialogBottom).setVisibility(View.VISIBLE);
        view.findViewById(R.id.back).setVisibility(View.GONE);


        tv = view.findViewById(R.id.tv);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);

        // The callback runs before dismiss and receives the view's current text, so the reason
        // string is whatever the layout displays for that option.
        tv.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv.getText().toString());
            }
            dialog.dismiss();
        });
        tv1.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv1.getText().toString());
            }
            dialog.dismiss();
        });
        tv2.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv2.getText().toString());
            }
            dialog.dismiss();
        });
        tv3.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv3.getText().toString());
            }
            dialog.dismiss();
        });
        tv4.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv4.getText().toString());
            }
            dialog.dismiss();
        });
        tv5.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv5.getText().toString());
            }
            dialog.dismiss();
        });
        tv6.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.report(tv6.getText().toString());
            }
            dialog.dismiss();
        });
        // A tap on the top area closes the dialog without calling the callback.
        view.findViewById(R.id.view_top).setOnClickListener(v -> dialog.dismiss());
    }
    public void show(){
        dialog.show();
        // Back press or an outside touch also closes the dialog without any report.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
    public interface CallBack {
        void report(String reason);
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
}
