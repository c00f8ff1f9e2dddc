/*
 * Shows a single-line text entry dialog with a title, a tip line, an optional length counter
 * against a maximum and a clear button, and passes the entered text to a listener on confirm.
 * onCreate inflates the layout and wires the views and listeners. setEditTextContent, show and
 * dismiss use those views, so they need the dialog to have been created first. A TextWatcher
 * recomputes the counter and the clear button's visibility on every edit and trims input over the
 * limit. The listener hears show, dismiss and confirm, and the host Activity window can be dimmed
 * to 0.5 while the dialog is visible.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * 设置昵称对话框
 */

public class SetNickNameDialog extends AlertDialog implements DialogInterface {

    /**
     * Limit compared against StringUtils.getStringGBKLength of the text; at zero or below, the
     * counter is hidden and no trimming happens.
     */
    private final int mContentMaxNum;
    private final String mTips;
    private final String mTitle;
    private EditText mEtSetNickName;
    private TextView mTvSetNickNameNum;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private View mView;
    /**
     * When true, show and dismiss change the alpha of the window that mContext belongs to, so
     * mContext must then be an Activity or the cast fails.
     */
    private boolean mIsBackgroundAlphaExt;
    /**
     * Allows confirming an empty field and selects the counting branch in onTextChanged.
     */
    private boolean mCanNull;

    /**
     * @param context           上下文
     * @param title             标题
     * @param tips              提示语
     * @param contentMaxNum     最大字符数 ≤0时，隐藏字符数统计
     * @param isBackgroundAlphaExt  显示/隐藏时，是否需要变换背景透明度
     * @param canNull           输入内容，是否允许为空
     */
    public SetNickNameDialog(Context context, String title, String tips, int contentMaxNum, boolean isBackgroundAlphaExt, boolean canNull) {
        super(context, R.style.setNameDialog_animStyle);
        mContext = context;
        mTitle = title;
        mTips = tips;
        mContentMaxNum = contentMaxNum;
        mIsBackgroundAlphaExt = isBackgroundAlphaExt;
        mCanNull = canNull;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView = View.inflate(mContext, R.layout.view_set_nick_name_pop_layout, null);
        setContentView(mView);

        // initView must run before initListener, because the listeners use mEtSetNickName and
        // mTvSetNickNameNum, which are assigned there.
        initView();
        initListener();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initView() {
        mEtSetNickName = mView.findViewById(R.id.etSetNickNamePop);
        mTvSetNickNameNum = mView.findViewById(R.id.tvSetNickNamePopNum);
        TextView tvSetNickTitle = mView.findViewById(R.id.tvSetNickNamePopTitle);
        tvSetNickTitle.setText(mTitle);
        TextView tvSetNickTips = mView.findViewById(R.id.tvSetNickNamePopTips);
        tvSetNickTips.setText(mTips);

        // The counter is hidden but still gets text below; with a maximum of 10 it starts as
        // "0/10".
        if (mContentMaxNum <= 0)
            mTvSetNickNameNum.setVisibility(View.GONE);

        mTvSetNickNameNum.setText("0/" + mContentMaxNum);

        final Window window = getWindow();
        if (window != null) {
            //设置Window占满水平
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText work with the soft keyboard, and
            // the soft input mode asks for the keyboard whenever the window takes focus.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void initListener() {
        // Dismisses only on an ACTION_UP whose point, taken in mView's coordinates, lies outside
        // llPop's top, bottom, left and right. Returning true consumes every touch that reaches
        // the root view.
        mView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                View popLayout = mView.findViewById(R.id.llPop);
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < popLayout.getTop() || y > popLayout.getBottom() || x < popLayout.getLeft() || x > popLayout.getRight()) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        mEtSetNickName.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When empty input is not allowed, an empty field forces len to 0 without calling
                // StringUtils; otherwise len is always the StringUtils length.
                int len = 0;
                if (mCanNull){
                    len = StringUtils.getStringGBKLength(s.toString());
                }else {
                    if (mEtSetNickName.length() == 0){
                        len = 0;
                    }else {
                        len = StringUtils.getStringGBKLength(s.toString());
                    }
                }
                // The counter text is only refreshed when a maximum exists, matching its hidden
                // state from initView.
                if (mContentMaxNum > 0)
                    mTvSetNickNameNum.setText(len + "/" + mContentMaxNum);


                // The clear icon is visible whenever the counted length is positive.
                if (len > 0){
                    mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.VISIBLE);
                }else {
                    mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts again on the finished text, because this runs after every change,
                // including the ones made by delete and setText below.
                int num = StringUtils.getStringGBKLength(s.toString());

                if (mContentMaxNum > 0) {
                    editStart = mEtSetNickName.getSelectionStart();
                    editEnd = mEtSetNickName.getSelectionEnd();
                    // Over the limit, the range from one before the selection start to the
                    // selection end is removed; for example, with a maximum of 10, typing an 11th
                    // unit gives num 11 and drops the character before the cursor.
                    if (num > mContentMaxNum) {
                        s.delete(editStart - 1, editEnd);
                        // setText re-enters this watcher and overwrites editStart, so keep a copy
                        int selection = editStart;
                        mEtSetNickName.setText(s);
                        mEtSetNickName.setSelection(selection);
                    }
                }

                if (num > 0){
                    mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.VISIBLE);
                }else {
                    mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.GONE);
                }
            }
        });

        // Cancel only dismisses; the overridden dismiss still hides the keyboard and notifies the
        // listener.
        mView.findViewById(R.id.tvSetNickNamePopCancel).setOnClickListener(v -> {
            dismiss();
        });

        mView.findViewById(R.id.ivSetNickNamePopRemove).setOnClickListener(v -> {
            // setText runs the watcher, which also updates the counter to zero.
            mEtSetNickName.setText("");
            mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.GONE);
        });

        mView.findViewById(R.id.tvSetNickNamePopSure).setOnClickListener(v -> {
            // The check compares against "" exactly, so whitespace-only text passes even when
            // empty input is not allowed.
            if ("".equals(mEtSetNickName.getText().toString()) && !mCanNull) {
                ToastUitl.showShort("请输入内容");
                return;
            }
            // With no listener set, confirm does nothing and the dialog stays open. The field is
            // cleared before dismiss, so the next showing starts empty.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.sure(mEtSetNickName.getText().toString());
                mEtSetNickName.setText("");
                dismiss();
            }
        });
    }

    /**
     * Puts the cursor after the given text so typing continues at the end. setText runs the
     * watcher, which also refreshes the counter. Needs the views, so it must be called after the
     * first show has created the dialog.
     */
    public void setEditTextContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mEtSetNickName.setText(content);
            mEtSetNickName.setSelection(content.length());
            mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.VISIBLE);
        } else {
            mEtSetNickName.setText("");
            mView.findViewById(R.id.ivSetNickNamePopRemove).setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so the focus calls below find an EditText
        // that exists.
        super.show();

        mEtSetNickName.setFocusable(true);
        mEtSetNickName.setFocusableInTouchMode(true);
        mEtSetNickName.requestFocus();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.show();
        }
        if (mIsBackgroundAlphaExt)
            backgroundAlphaExt(0.5f);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden using mView's window token before the dialog window is removed by
        // super.dismiss.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

        // Also runs for outside taps and the back key, since cancelling a dialog ends in dismiss;
        // the listener and the alpha reset therefore run on every kind of close.
        super.dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.dismiss();
        }
        if (mIsBackgroundAlphaExt)
            backgroundAlphaExt(1f);
    }

    /**
     * Changes the alpha of the whole host Activity window, not the dialog's own window; 0.5 dims
     * it and 1 restores it.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * show and dismiss are called after the dialog changes state; sure receives the raw field text
     * before it is cleared.
     */
    public interface OnItemClickListener {

        void show();

        void dismiss();

        void sure(String content);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
