/*
 * Shows a small dropdown popup with two text options and reports which one was tapped through
 * CallBack. It also dims the host window while the popup is open. The constructor inflates the
 * layout, binds the two TextViews and attaches their listeners. It then sets wrap-content size,
 * focus, the animation, a background and outside-touch dismissal. Both show overrides lower the
 * window alpha to 0.8, and dismiss restores it to 1, so the context passed in must be an Activity.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class WordNewPopWindow extends PopupWindow {

    private Context mContext;

    private TextView mTvCenterWordNewTop;
    private TextView mTvCenterWordNewBottom;

    private CallBack mCallBack;

    /**
     * Each tap callback gets the tapped option's current label. The dismiss callback runs from
     * dismiss after the window has closed and the alpha has been restored.
     */
    public interface CallBack {
        void onTopClick(String title);
        void onBottomClick(String title);
        void dismiss();
    }

    public WordNewPopWindow(Context context) {
        super(context);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_center_word_new_pop, null);
        initView(view);
        initListener();

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//激活点击事件
        setAnimationStyle(R.style.pop_add);//设置进出动画
        setBackgroundDrawable(new ColorDrawable(0x00000000));//设置背景图
        setOutsideTouchable(true);//设置点击外部关闭
    }

    private void initView(View view) {
        mTvCenterWordNewTop = view.findViewById(R.id.tvCenterWordNewTop);
        mTvCenterWordNewBottom = view.findViewById(R.id.tvCenterWordNewBottom);
    }

    private void initListener() {
        //点击选择
        mTvCenterWordNewTop.setOnClickListener(v -> {
            // The popup closes on a tap only when a callback is set; with no callback the tap
            // changes nothing.
            if (mCallBack != null) {
                mCallBack.onTopClick(mTvCenterWordNewTop.getText().toString());
                dismiss();
            }
        });
        mTvCenterWordNewBottom.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onBottomClick(mTvCenterWordNewBottom.getText().toString());
                dismiss();
            }
        });
    }

    /**
     * Compares the title with each option's current text. The matching option gets #1D1D1D and the
     * other gets #A8A8A8. A title that matches neither option leaves both colours unchanged. The
     * top option is checked first, so it wins if both options have the same text.
     */
    public void setClickText(String title) {
        if (mTvCenterWordNewTop.getText().toString().equals(title)) {
            mTvCenterWordNewTop.setTextColor(Color.parseColor("#1D1D1D"));
            mTvCenterWordNewBottom.setTextColor(Color.parseColor("#A8A8A8"));
        } else if (mTvCenterWordNewBottom.getText().toString().equals(title)) {
            mTvCenterWordNewTop.setTextColor(Color.parseColor("#A8A8A8"));
            mTvCenterWordNewBottom.setTextColor(Color.parseColor("#1D1D1D"));
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.8f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlphaExt(1f);
        if (mCallBack != null)
            mCallBack.dismiss();
    }

    /**
     * Sets the alpha of the whole Activity window behind the popup: 0.8 while shown and 1 after
     * dismiss. The cast throws ClassCastException if the context is not an Activity.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
}
