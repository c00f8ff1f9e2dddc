/*
 * Shows a fixed-width message dialog with an optional title, an optional body and one button,
 * taking its texts and cancel rules from the constructor and applying them in onCreate. initView
 * hides the title or body when its text is empty and sets the title's top padding to match.
 * initListener wires the single button to the callback and to dismissal. The short constructor
 * leaves the button label unset, so the layout's own text stays, and keeps outside-tap cancelling
 * on.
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
import android.widget.TextView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;

public class DialogWelcomeCommon extends AlertDialog implements DialogInterface {
    private Context mContext;
    private View mDialogView;
    private String mTitleText;
    private String mContextText;
    private String mLeftText;
    /**
     * Defaults to true, and the short constructor does not change it.
     */
    private boolean mCanOtherCancel = true;
    private boolean mCanBackCancel;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvLeft;

    private CallBack mCallBack = null;

    public DialogWelcomeCommon(Context context, String title, String contextText, String leftText, boolean canOtherCancel, boolean canBackCancel) {
        super(context, R.style.dialog_common);
        mContext = context;
        mTitleText = title;
        mContextText = contextText;
        mLeftText = leftText;
        mCanOtherCancel = canOtherCancel;
        this.mCanBackCancel = canBackCancel;
    }

    public DialogWelcomeCommon(Context context, String title, String contextText, boolean canBackCancel) {
        super(context, R.style.dialog_common);
        this.mContext = context;
        this.mTitleText = title;
        this.mContextText = contextText;
        this.mCanBackCancel = canBackCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogView = View.inflate(mContext, R.layout.view_dialogwelcome_layout, null);
        setContentView(mDialogView);
        initView();
        initListener();
        // Order matters: setCanceledOnTouchOutside(true) also makes a dialog cancelable, so
        // setCancelable runs second so that mCanBackCancel decides back-button cancelling.
        setCanceledOnTouchOutside(mCanOtherCancel);
        setCancelable(mCanBackCancel);
    }

    private void initView() {
        tvTitle = (TextView) mDialogView.findViewById(R.id.tvTitle);
        tvContent = (TextView) mDialogView.findViewById(R.id.tvContent);
        tvLeft = (TextView) mDialogView.findViewById(R.id.tvLeft);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width comes from DensityUtil.dp2px applied to 279; only the width is changed here.
        lp.width = DensityUtil.dp2px(mContext, 279);
        dialogWindow.setAttributes(lp);

        // Body text is centred in both branches; only the title's visibility depends on whether a
        // title was given, with null counting as empty.
        if (TextUtils.isEmpty(mTitleText)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setGravity(Gravity.CENTER);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitleText);
            tvContent.setGravity(Gravity.CENTER);
        }

        // With no body, the title gets no top padding; with a body, it gets 12 on top, so a
        // title-only dialog sits flush while title plus body is spaced apart. Left and right
        // padding are 24 either way.
        if (TextUtils.isEmpty(mContextText)) {
            tvTitle.setPadding(DensityUtil.dp2px(mContext, 24), 0, DensityUtil.dp2px(mContext, 24), 0);
            tvContent.setVisibility(View.GONE);
        } else {
            tvTitle.setPadding(DensityUtil.dp2px(mContext, 24), DensityUtil.dp2px(mContext, 12), DensityUtil.dp2px(mContext, 24), 0);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(mContextText);
        }
        // Null or empty text keeps the button label from the layout.
        if (!TextUtils.isEmpty(mLeftText)) {
            tvLeft.setText(mLeftText);
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, then dismiss, so the handler runs while the dialog is
                // still showing.
                if (mCallBack != null) {
                    mCallBack.onLeftClick(v);
                }
                dismiss();
            }
        });
    }

    public void setOnCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallBack {
        void onLeftClick(View v);
    }
}
