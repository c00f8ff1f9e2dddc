/*
 * Shows a two-level menu popup: tapping the top panel swaps it for a bottom panel of five actions.
 * Each action calls its CallBack method and then dismisses the popup. The back entry returns to
 * the top panel. showAtLocation and dismiss both reset the panels to the top view, so each opening
 * starts at the top level. While shown, the host Activity window alpha is 0.8; dismiss sets it
 * back to 1.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

/**
 * 菜单弹窗
 */

public class WordMenuPopWindow extends PopupWindow {

    private CallBack mCallBack;
    /**
     * The listeners and the show and dismiss overrides keep exactly one of the top and bottom
     * panels visible.
     */
    private LinearLayout mLlWordMenuDialogTop;
    private LinearLayout mLlWordMenuDialogBottom;
    private TextView mTvWordMenuDialogBottomBack;
    private TextView mTvWordMenuDialogBottomVulgar;
    private TextView mTvWordMenuDialogBottomParty;
    private TextView mTvWordMenuDialogBottomContent;
    private TextView mTvWordMenuDialogBottomOldNew;
    private TextView mTvWordMenuDialogBottomGraMessage;
    private Context mContext;

    public WordMenuPopWindow(Context context) {
        super(context);

        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popView = inflater.inflate(R.layout.dialog_word_menu, null);

        mLlWordMenuDialogTop = popView.findViewById(R.id.llWordMenuDialogTop);
        mLlWordMenuDialogBottom = popView.findViewById(R.id.llWordMenuDialogBottom);
        mTvWordMenuDialogBottomBack = popView.findViewById(R.id.tvWordMenuDialogBottomBack);
        mTvWordMenuDialogBottomVulgar = popView.findViewById(R.id.tvWordMenuDialogBottomVulgar);
        mTvWordMenuDialogBottomParty = popView.findViewById(R.id.tvWordMenuDialogBottomParty);
        mTvWordMenuDialogBottomContent = popView.findViewById(R.id.tvWordMenuDialogBottomContent);
        mTvWordMenuDialogBottomOldNew = popView.findViewById(R.id.tvWordMenuDialogBottomOldNew);
        mTvWordMenuDialogBottomGraMessage = popView.findViewById(R.id.tvWordMenuDialogBottomGraMessage);

        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.screenDialog_animStyle);  //设置动画

        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Dismisses on an ACTION_UP whose point, taken in popView's coordinates, lies outside
        // llWordMenuPopWindow's bounds. Returning true consumes every touch that reaches the root
        // view.
        popView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                View popLayout = popView.findViewById(R.id.llWordMenuPopWindow);
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if(y<popLayout.getTop()||y>popLayout.getBottom()||x<popLayout.getLeft()||x>popLayout.getRight()){
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Tapping the top panel is the only way to reach the action panel.
        mLlWordMenuDialogTop.setOnClickListener(v -> {
            mLlWordMenuDialogTop.setVisibility(View.GONE);
            mLlWordMenuDialogBottom.setVisibility(View.VISIBLE);
        });

        // 返回逻辑
        mTvWordMenuDialogBottomBack.setOnClickListener(v -> {
            mLlWordMenuDialogTop.setVisibility(View.VISIBLE);
            mLlWordMenuDialogBottom.setVisibility(View.GONE);
        });

        // Each of the five actions calls its callback first and then dismisses. Without a callback
        // the popup still closes and the panels reset.
        mTvWordMenuDialogBottomVulgar.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.vulgar();
            }
            dismiss();
        });

        mTvWordMenuDialogBottomParty.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.party();
            }
            dismiss();
        });

        mTvWordMenuDialogBottomContent.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.content();
            }
            dismiss();
        });

        mTvWordMenuDialogBottomOldNew.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.oldNew();
            }
            dismiss();
        });

        mTvWordMenuDialogBottomGraMessage.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.graMessage();
            }
            dismiss();
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // If the popup was last left on the bottom panel, it reopens on the top panel.
        if (mLlWordMenuDialogBottom.getVisibility() == View.VISIBLE){
            mLlWordMenuDialogTop.setVisibility(View.VISIBLE);
            mLlWordMenuDialogBottom.setVisibility(View.GONE);
        }
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting here as well as in showAtLocation means any close, including an outside tap,
        // leaves the popup at the top level.
        mLlWordMenuDialogTop.setVisibility(View.VISIBLE);
        mLlWordMenuDialogBottom.setVisibility(View.GONE);
        backgroundAlphaExt(1f);
    }

    /**
     * mContext must be an Activity for this cast; the alpha applies to that whole window, not to
     * the popup.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }

    }

    public void setOnCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Each method is called from its matching bottom-panel entry, just before the popup dismisses
     * itself.
     */
    public interface CallBack {
        void vulgar();

        void party();

        void content();

        void oldNew();

        void graMessage();
    }
}
