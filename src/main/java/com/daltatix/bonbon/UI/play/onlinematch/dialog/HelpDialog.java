/*
 * Shows the match help screen as a full-width dialog at the bottom of the screen, and closes it on
 * a tap on any of its three containers. onCreate sizes the window, inflates the layout, then runs
 * initView, initData and initListener in that order, because the listeners are attached to the
 * views that initView looks up.
 */
package com.daltatix.bonbon.UI.play.onlinematch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.R;

/**
 * 帮助
 */
public class HelpDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private LinearLayout content_ll;
    private LinearLayout content_help_ll;
    private RelativeLayout dialog_rl;

    public HelpDialog(@NonNull Context context) {
        super(context, R.style.mydialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Zero decor padding, the MATCH_PARENT width below and a minimum width equal to the
        // display width in pixels together stretch the dialog across the whole screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_match_help);
        initView();
        initData();
        initListener();
    }

    private void initView(){
        content_ll = findViewById(R.id.content_ll);
        dialog_rl = findViewById(R.id.dialog_rl);
        content_help_ll = findViewById(R.id.content_help_ll);
    }

    private void initData(){

    }

    private void initListener(){
        dialog_rl.setOnClickListener(this);
        content_ll.setOnClickListener(this);
        content_help_ll.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The three ids share one branch: a tap on the backdrop or on either content layout
        // dismisses the dialog, and any other id does nothing.
        switch (v.getId()){
            case R.id.dialog_rl:
            case R.id.content_ll:
            case R.id.content_help_ll:
                dismiss();
                break;
        }
    }
}
