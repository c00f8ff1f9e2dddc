/*
 * An AlertDialog with a fixed layout that shows an optional title, an optional line under it,
 * optional body text and two buttons. The constructors only store texts and the two cancel flags.
 * onCreate inflates the layout, binds the views, applies texts and visibility from those stored
 * values, wires the clicks and then applies the cancel flags. Each button calls the optional
 * CallBack and then dismisses; the close icon only dismisses.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;

public class DialogCommon extends AlertDialog implements DialogInterface {
    private Context mContext;
    private String mTitleText;
    private String mRightText;
    private String mContextText;
    /**
     * Only the last constructor sets this; it fills tvTitleMessage, which is hidden while this is
     * empty.
     */
    private String titleMessage;
    private String mLeftText;
    private TextView tvTitle, tvContent, tvLeft, tvRight;
    private TextView tvTitleMessage;
    private ImageView close;
    private View mDialogView;

    private boolean mCanOtherCancel = true;//点击外部是否可以取消
    private boolean mCanBackCancel = true;//点击返回键是否取消

    /**
     * Optional; while null the buttons just dismiss. The listeners read it at click time, so
     * setting it before or after show both work.
     */
    private CallBack mCallBack = null;

    /**
     * Body, message and button texts stay null, so initView hides the body and message and the
     * buttons keep the layout's labels; both cancel flags stay true.
     */
    public DialogCommon(@NonNull Context context, String titleText) {
        super(context, R.style.dialog_common);
        mContext = context;
        mTitleText = titleText;
    }

    public DialogCommon(@NonNull Context context, String titleText, String contextText) {
        super(context, R.style.dialog_common);
        mContext = context;
        mTitleText = titleText;
        mContextText = contextText;
    }

    /**
     * Left and right texts replace the layout's button labels only when non-empty.
     */
    public DialogCommon(@NonNull Context context, String titleText, String contextText, String leftText,
                        String rightText, boolean canOtherCancel, boolean canBackCancel) {
        super(context, R.style.dialog_common);
        mContext = context;
        mTitleText = titleText;
        mContextText = contextText;
        mLeftText = leftText;
        mRightText = rightText;
        mCanOtherCancel = canOtherCancel;
        mCanBackCancel = canBackCancel;
    }

    /**
     * The message sits between title and body in the parameters; outside touch still cancels, and
     * only the back key follows canBackCancel.
     */
    public DialogCommon(@NonNull Context context, String titleText, String titleMessage, String contextText, boolean canBackCancel) {
        super(context, R.style.dialog_common);
        mContext = context;
        mTitleText = titleText;
        mContextText = contextText;
        this.mCanBackCancel = canBackCancel;
        this.titleMessage = titleMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDialogView = View.inflate(mContext, R.layout.view_dialog_layout, null);
        setContentView(mDialogView);
        initView();
        initListener();
        // The flags are applied only here, so the values stored by a constructor take effect when
        // the dialog is first created.
        setCanceledOnTouchOutside(mCanOtherCancel);
        setCancelable(mCanBackCancel);
    }

    private void initView() {
        tvTitle = mDialogView.findViewById(R.id.tvTitle);
        tvContent = mDialogView.findViewById(R.id.tvContent);
        tvLeft = mDialogView.findViewById(R.id.tvLeft);
        tvRight = mDialogView.findViewById(R.id.tvRight);
        close = mDialogView.findViewById(R.id.close);
        tvTitleMessage = mDialogView.findViewById(R.id.tvTitleMessage);
        //宽度固定为279dp
        Window window = this.getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        params.width = DensityUtil.dp2px(mContext, 279);
        window.setAttributes(params);
        // The body is centered either way; only the title's visibility depends on whether a title
        // was given.
        if (TextUtils.isEmpty(mTitleText)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitleText);
            tvContent.setGravity(Gravity.CENTER);
        }

        // For this exact title the close icon is made invisible, keeping its space, and the right
        // button is removed, so the left button is the only button left.
        if (TextUtils.equals(mTitleText, "需要你的同意我们才能提供服务哦！")) {
            close.setVisibility(View.INVISIBLE);
            tvRight.setVisibility(View.GONE);
        }

        // With no body the title gets no top padding, and with a body it gets 12dp on top; the
        // sides are 24dp in both cases.
        if (TextUtils.isEmpty(mContextText)) {
            tvTitle.setPadding(DensityUtil.dp2px(mContext, 24), 0, DensityUtil.dp2px(mContext, 24), 0);
            tvContent.setVisibility(View.GONE);
        } else {
            tvTitle.setPadding(DensityUtil.dp2px(mContext, 24), DensityUtil.dp2px(mContext, 12), DensityUtil.dp2px(mContext, 24), 0);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mContextText);
        }

        if (TextUtils.isEmpty(titleMessage)) {
            tvTitleMessage.setVisibility(View.GONE);
        } else {
            tvTitleMessage.setVisibility(View.VISIBLE);
            tvTitleMessage.setText(titleMessage);
        }

        if (!TextUtils.isEmpty(mLeftText))
            tvLeft.setText(mLeftText);
        if (!TextUtils.isEmpty(mRightText))
            tvRight.setText(mRightText);
    }

    private void initListener() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still showing.
                if (mCallBack != null) {
                    mCallBack.onLeftClick(v);
                }
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onRightClick(v);
                }
                dismiss();
            }
        });
    }

    //dialog窗口回调函数
    public interface CallBack {
        public void onLeftClick(View v);

        public void onRightClick(View v);
    }

    public void setOnCallBack(CallBack call) {
        mCallBack = call;
    }
}
