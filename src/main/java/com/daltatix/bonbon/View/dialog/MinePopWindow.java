/*
 * Shows a full-screen transparent popup with up to three text options (top, center, bottom) over
 * the host Activity, whose window is dimmed while the popup is up. Tapping an option reports the
 * tapped view to the optional OnItemClickListener and closes the popup. Releasing a touch outside
 * the llPop panel also closes it. showAtLocation dims the host window to alpha 0.5 and dismiss
 * restores it to 1, so the context passed in must be an Activity. Constructor flags hide the
 * center option when its text is empty and disable the top option for unread system news.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.daltatix.bonbon.R;

public class MinePopWindow extends PopupWindow {
    private Context mContext;
    private TextView mTvMinePopTop, mTvMinePopCenter, mTvMinePopBottom;
    private View mViewMinePopCenter;

    /**
     * The listener is optional; every option click null-checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * context must be an Activity, because backgroundAlphaExt casts it to reach its window.
     */
    public MinePopWindow(Context context, String topText, String centerText, String bottomText, boolean isUnReadSystemNews) {
        super(context);
        this.mContext = context;

        View popView = LayoutInflater.from(context).inflate(R.layout.view_mine_pop_layout, null);
        mTvMinePopTop = popView.findViewById(R.id.tvMinePopTop);
        mTvMinePopCenter = popView.findViewById(R.id.tvMinePopCenter);
        mTvMinePopBottom = popView.findViewById(R.id.tvMinePopBottom);
        mViewMinePopCenter = popView.findViewById(R.id.viewMinePopCenter);
        // When the flag is true, the top option is disabled so it takes no clicks, and it is drawn
        // smaller (10 sp instead of 16) and in grey.
        if (isUnReadSystemNews) {
            mTvMinePopTop.setEnabled(false);
            mTvMinePopTop.setTextSize(10);
            mTvMinePopTop.setTextColor(Color.parseColor("#898989"));
        } else {
            mTvMinePopTop.setEnabled(true);
            mTvMinePopTop.setTextSize(16);
            mTvMinePopTop.setTextColor(Color.parseColor("#1D1D1D"));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides both the center option
        // and its divider view.
        if (!TextUtils.isEmpty(centerText)) {
            mTvMinePopCenter.setVisibility(View.VISIBLE);
            mViewMinePopCenter.setVisibility(View.VISIBLE);
        } else {
            mTvMinePopCenter.setVisibility(View.GONE);
            mViewMinePopCenter.setVisibility(View.GONE);
        }
        mTvMinePopTop.setText(topText);
        mTvMinePopCenter.setText(centerText);
        mTvMinePopBottom.setText(bottomText);

        // 设置PopupWindow的View
        this.setContentView(popView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.bottomDialog_animStyle);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击内容区域外部时关闭PopupWindow
        popView.setOnTouchListener(new View.OnTouchListener() {
            // A dismiss happens only on ACTION_UP outside llPop's edges. For example, if llPop
            // spans top 1200 to bottom 1800, lifting a finger at y 500 is above top and closes the
            // popup. Returning true consumes every touch on the background, including presses and
            // moves.
            public boolean onTouch(View v, MotionEvent event) {
                View inflate = popView.findViewById(R.id.llPop);
                int top = inflate.getTop();
                int bottom = inflate.getBottom();
                int left = inflate.getLeft();
                int righ = inflate.getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > bottom || x < left || x > righ) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Each option informs the listener if one is set and then always dismisses, so the dim is
        // lifted even when no listener is present.
        mTvMinePopTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnTopItemClick(v);
                }
                dismiss();
            }
        });
        mTvMinePopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnCenterItemClick(v);
                }
                dismiss();
            }
        });
        mTvMinePopBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnBottomItemClick(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Only the text changes; the enabled state, size and colour set in the constructor stay as
     * they are.
     */
    public void setTopText(String text) {
        mTvMinePopTop.setText(text);
    }

    public void setTopTextColor(@ColorInt int color) {
        mTvMinePopTop.setTextColor(color);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Dims the host Activity window to half opacity behind the popup. dismiss undoes this.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.5f);
    }

    @Override
    public void dismiss() {
        // Restores full opacity after closing. This covers option taps and outside taps alike,
        // since both call this method.
        super.dismiss();
        backgroundAlphaExt(1f);
    }

    /**
     * Changes the alpha of the whole Activity window through its layout params. A context that is
     * not an Activity throws ClassCastException here.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * There is one callback per option; each receives the tapped TextView.
     */
    public interface OnItemClickListener {
        void setOnTopItemClick(View v);

        void setOnCenterItemClick(View v);

        void setOnBottomItemClick(View v);
    }
}
