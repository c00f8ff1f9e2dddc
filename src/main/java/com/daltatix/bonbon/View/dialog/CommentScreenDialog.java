/*
 * Shows a small popup near the top of the screen with two filter options for post comments.
 * Tapping an option sends its label to the CallBack and closes the popup. While the popup is
 * shown, the host activity's window alpha is set to 0.8; dismiss sets it back to 1 and then
 * notifies the CallBack. The context must be an Activity, since the alpha change casts it to one.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.status.StatusUtils;

/**
 * 帖子评论的筛选弹窗
 */
public class CommentScreenDialog extends AlertDialog implements DialogInterface {

    private Context mContext;
    private View mDialogView;

    private TextView mTvCommentScreenDialogTop;
    private TextView mTvCommentScreenDialogBottom;
    public CommentScreenDialog(Context context) {
        super(context , R.style.dialog_common);
        mContext = context;
    }
    /**
     * Null until setOnCallBack; option taps are ignored while it is null.
     */
    private CallBack mCallBack = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogView = View.inflate(mContext, R.layout.view_comment_screen_dialog_layout, null);
        setContentView(mDialogView);

        initView();
        initListener();
        // Tapping outside the popup or pressing back goes through dismiss, so the alpha is
        // restored and the CallBack is told in these cases too.
        setCanceledOnTouchOutside(true); //外部点击取消
        setCancelable(true);    //可以用"返回键"取消
    }

    private void initView() {
        mTvCommentScreenDialogTop = mDialogView.findViewById(R.id.tvCommentScreenDialogTop);
        mTvCommentScreenDialogBottom = mDialogView.findViewById(R.id.tvCommentScreenDialogBottom);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dimming is turned off because backgroundAlphaExt fades the activity instead.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.TOP);
        // Offset is the status bar height plus 45 raw pixels, while the width of 114 is converted
        // from dp.
        lp.y = StatusUtils.getBarHeight(mContext) + 45;
        lp.width = DensityUtil.dp2px(mContext, 114);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.screenDialog_animStyle);  //添加动画

    }

    private void initListener(){
        // With no callback set, the tap does nothing and the popup stays open.
        mTvCommentScreenDialogTop.setOnClickListener((View) -> {
            if(mCallBack != null){
                mCallBack.onTopClick(mTvCommentScreenDialogTop.getText().toString());
                dismiss();
            }
        });

        mTvCommentScreenDialogBottom.setOnClickListener((View) -> {
            if(mCallBack != null){
                mCallBack.onBottomClick(mTvCommentScreenDialogBottom.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * dismiss is called on every dismissal, after the alpha is restored, not only after an option
     * is picked.
     */
    public interface CallBack {
        void onTopClick(String text);
        void onBottomClick(String text);
        void dismiss();
    }

    /**
     * Uses views found in onCreate, so it must be called after the first show; the matching label
     * turns dark and the other grey, and if neither matches the colours stay unchanged.
     */
    public void setClickText(String text){
        if(mTvCommentScreenDialogTop.getText().toString().equals(text)){
            mTvCommentScreenDialogTop.setTextColor(Color.parseColor("#1D1D1D"));
            mTvCommentScreenDialogBottom.setTextColor(Color.parseColor("#A8A8A8"));
        }else if(mTvCommentScreenDialogBottom.getText().toString().equals(text)){
            mTvCommentScreenDialogTop.setTextColor(Color.parseColor("#A8A8A8"));
            mTvCommentScreenDialogBottom.setTextColor(Color.parseColor("#1D1D1D"));
        }
    }

    @Override
    public void show() {
        super.show();
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlphaExt(1f);
        if(mCallBack != null){
            mCallBack.dismiss();
        }
    }

    /**
     * 设置屏幕的背景透明度
     * @param bgAlpha
     */
    private void backgroundAlphaExt(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if(lp != null){
            lp.alpha = bgAlpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public void setOnCallBack(CallBack callBack){
        mCallBack = callBack;
    }


}
