/*
 * Asks the user to pick one of two choices in a full-width dialog at the bottom of the screen and
 * reports it through a callback. The confirm control stays disabled until a choice is made.
 * initView hides both indicators and disables sure_tv with the fill_btn_bg_no background. initData
 * then applies the constructor's sex, and setSexVisibility enables sure_tv only for 1 or 2. Row
 * taps set sex and repaint; sure_tv passes sex to the callback and dismisses.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.daltatix.bonbon.R;

/**
 * 选择我的性别
 */
public class SelectSexMyDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Selection code: 1 for boy_rl, 2 for girl_rl. Any other starting value leaves nothing
     * selected and sure_tv disabled until a row is tapped.
     */
    private int sex;
    private ImageView boy_select_iv;
    private ImageView girl_select_iv;
    private TextView sure_tv;
    private TextView boy_tv;
    private TextView girl_tv;
    private RelativeLayout boy_rl;
    private RelativeLayout girl_rl;

    public interface CallBack{
        void callBack(int sex);
    }

    private CallBack callBack;

    public SelectSexMyDialog(@NonNull Context context,int sex) {
        super(context, R.style.mydialog);
        this.context = context;
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.getDecorView().setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_sex_my);
        initView();
        initData();
        initListener();
    }


    private void initView(){
        boy_select_iv = findViewById(R.id.boy_select_iv);
        girl_select_iv = findViewById(R.id.girl_select_iv);
        sure_tv = findViewById(R.id.sure_tv);
        boy_tv = findViewById(R.id.boy_tv);
        girl_tv = findViewById(R.id.girl_tv);
        boy_rl = findViewById(R.id.boy_rl);
        girl_rl = findViewById(R.id.girl_rl);
        // Starting from a blank, disabled state means a sex outside 1 and 2 still shows an
        // unselected dialog, and setSexVisibility is the only place that turns sure_tv back on.
        boy_select_iv.setVisibility(View.INVISIBLE);
        girl_select_iv.setVisibility(View.INVISIBLE);
        sure_tv.setBackgroundResource(R.drawable.fill_btn_bg_no);
        sure_tv.setEnabled(false);
    }

    private void initData(){
        setSexVisibility(sex);
    }

    private void initListener() {
        boy_rl.setOnClickListener(this);
        girl_rl.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // For example, constructed with 0: sure_tv starts disabled, tapping boy_rl sets sex to 1
        // and enables it, and then sure_tv calls callBack(1) and dismisses.
        switch (v.getId()){
            case R.id.boy_rl:
                sex = 1;
                setSexVisibility(sex);
                break;
            case R.id.girl_rl:
                sex = 2;
                setSexVisibility(sex);
                break;
            case R.id.sure_tv:
                if(callBack != null){
                    callBack.callBack(sex);
                }
                dismiss();
                break;
        }
    }


    /**
     * 设置选中是否可见
     */
    private void setSexVisibility(int sex){
        // Both cases swap the visible indicator and the label colors, and also switch sure_tv to
        // the create_team_btn_bg background and enable it. No case disables it again, so once a
        // choice is made it stays confirmable.
        switch (sex){
            case 1:
                boy_select_iv.setVisibility(View.VISIBLE);
                girl_select_iv.setVisibility(View.INVISIBLE);
                boy_tv.setTextColor(ContextCompat.getColor(context,R.color.c_1D1D1D));
                girl_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                sure_tv.setBackgroundResource(R.drawable.create_team_btn_bg);
                sure_tv.setEnabled(true);
                break;
            case 2:
                boy_select_iv.setVisibility(View.INVISIBLE);
                girl_select_iv.setVisibility(View.VISIBLE);
                boy_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                girl_tv.setTextColor(ContextCompat.getColor(context,R.color.c_1D1D1D));
                sure_tv.setBackgroundResource(R.drawable.create_team_btn_bg);
                sure_tv.setEnabled(true);
                break;
        }
    }

    /**
     * Null is ignored, so any earlier callback is kept.
     */
    public void setCallBack(CallBack callBack) {
        if(callBack != null){
            this.callBack = callBack;
        }
    }

}
