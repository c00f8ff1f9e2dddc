/*
 * Lets the user pick one of three choices in a full-width dialog at the bottom of the screen, and
 * reports the chosen code through a callback when the confirm text is tapped. The constructor
 * stores the starting code in sex. onCreate inflates the layout, looks up the views, paints the
 * starting selection and then wires the clicks. Each row tap overwrites sex with 1, 2 or 3 and
 * repaints the indicators, so sex holds the last tapped choice, or the constructor value if no row
 * was tapped. Only sure_tv hands sex to the callback and closes the dialog.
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
 * 选择性别
 */
public class SelectSexDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Current choice: 1 for the boy row, 2 for the girl row, 3 for the normal row. It starts as
     * the constructor argument and is the value sure_tv reports.
     */
    private int sex;
    private ImageView boy_select_iv;
    private ImageView girl_select_iv;
    private ImageView normal_select_iv;
    private TextView sure_tv;
    private TextView boy_tv;
    private TextView girl_tv;
    private TextView normal_tv;
    private RelativeLayout boy_rl;
    private RelativeLayout girl_rl;
    private RelativeLayout normal_rl;

    public interface CallBack{
        void callBack(int sex);
    }

    /**
     * Receives sex on confirm; if it was never set, confirming only dismisses the dialog.
     */
    private SelectSexDialog.CallBack callBack;

    public SelectSexDialog(@NonNull Context context,int sex) {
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
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_select_sex);
        initView();
        initData();
        initListener();
    }


    private void initView(){
        boy_select_iv = findViewById(R.id.boy_select_iv);
        girl_select_iv = findViewById(R.id.girl_select_iv);
        normal_select_iv = findViewById(R.id.normal_select_iv);
        sure_tv = findViewById(R.id.sure_tv);
        boy_tv = findViewById(R.id.boy_tv);
        girl_tv = findViewById(R.id.girl_tv);
        normal_tv = findViewById(R.id.normal_tv);
        boy_rl = findViewById(R.id.boy_rl);
        girl_rl = findViewById(R.id.girl_rl);
        normal_rl = findViewById(R.id.normal_rl);
    }

    /**
     * Paints the initial selection from the constructor value, so it must run after initView,
     * because setSexVisibility uses the looked-up views. A value other than 1, 2 or 3 matches no
     * case, so the indicators and text colors keep the state they were inflated with.
     */
    private void initData(){
        setSexVisibility(sex);
    }

    private void initListener() {
        boy_rl.setOnClickListener(this);
        girl_rl.setOnClickListener(this);
        normal_rl.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Row taps only change the selection and keep the dialog open. For example, tapping
        // girl_rl and then sure_tv sets sex to 2 and calls callBack(2) before dismissing.
        switch (v.getId()){
            case R.id.boy_rl:
                sex = 1;
                setSexVisibility(sex);
                break;
            case R.id.girl_rl:
                sex = 2;
                setSexVisibility(sex);
                break;
            case R.id.normal_rl:
                sex = 3;
                setSexVisibility(sex);
                break;
            case R.id.sure_tv:
                // With the null check the dialog works without a listener, and dismiss runs either
                // way.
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
        // Exactly one indicator becomes VISIBLE and its label gets c_1D1D1D, while the other two
        // go INVISIBLE with c_999999. INVISIBLE rather than GONE keeps each indicator's space
        // reserved.
        switch (sex){
            case 1:
                boy_select_iv.setVisibility(View.VISIBLE);
                girl_select_iv.setVisibility(View.INVISIBLE);
                normal_select_iv.setVisibility(View.INVISIBLE);
                boy_tv.setTextColor(ContextCompat.getColor(context,R.color.c_1D1D1D));
                girl_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                normal_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                break;
            case 2:
                boy_select_iv.setVisibility(View.INVISIBLE);
                girl_select_iv.setVisibility(View.VISIBLE);
                normal_select_iv.setVisibility(View.INVISIBLE);
                boy_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                girl_tv.setTextColor(ContextCompat.getColor(context,R.color.c_1D1D1D));
                normal_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                break;
            case 3:
                boy_select_iv.setVisibility(View.INVISIBLE);
                girl_select_iv.setVisibility(View.INVISIBLE);
                normal_select_iv.setVisibility(View.VISIBLE);
                boy_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                girl_tv.setTextColor(ContextCompat.getColor(context,R.color.c_999999));
                normal_tv.setTextColor(ContextCompat.getColor(context,R.color.c_1D1D1D));
                break;
        }
    }

    /**
     * A null argument is ignored, so an earlier callback stays registered. The field is read at
     * tap time, so this can be called any time before the user confirms.
     */
    public void setCallBack(CallBack callBack) {
        if(callBack != null){
            this.callBack = callBack;
        }
    }

}
