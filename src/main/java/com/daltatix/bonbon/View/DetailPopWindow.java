/*
 * Builds a full-width bottom popup with a single action button, labelled in code, plus a cancel
 * button, and dims the host activity while it is on screen. showAtLocation drops the activity
 * window to half opacity and dismiss restores it. Because the cancel button and a release above
 * the content layout both close through dismiss, both brighten the screen again. Action taps hand
 * the tapped view to the registered OnItemClickListener, which callers set before showing.
 */
package com.daltatix.bonbon.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class DetailPopWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mPopView;
    private LinearLayout popLayout;
    private TextView btnJilu;
    private Button btnCancel;
    private OnItemClickListener mListener;

    /**
     * Takes an Activity because the dimming helper casts the stored context back to Activity to
     * reach its window.
     */
    public DetailPopWindow(Activity context) {
        super(context);
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.fenzu_popup_window, null);
         popLayout = (LinearLayout) mPopView.findViewById(R.id.id_pop_layout);
        btnJilu = (TextView)mPopView.findViewById(R.id.id_btn_fenzu);
          btnCancel = (Button) mPopView.findViewById(R.id.id_btn_cancelo);

        btnJilu.setText("举报");

        setContentView(mPopView);
        //设置宽度填充，高度自适应
       setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle( R.style.bottomDialog_animStyle );
        // Color.alpha(0) yields 0, so the background is a fully transparent ColorDrawable and only
        // the host dimming darkens the screen.
        this.setBackgroundDrawable(new ColorDrawable(Color.alpha(000)));
        //点击弹出框以外的区域时弹出框消失
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // With the content layout's top at 200 px, a release at y=150 closes the popup and
                // one at y=250 does not; returning true keeps the ACTION_UP arriving.
                int top = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so the activity window returns to full
                // opacity.
                dismiss();
                getClear();
            }
        });


        btnJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the action forwards its view to the listener set through
                // setOnItemClickListener.
                mListener.setOnItemClick(v);

            }
        });
    }
    public void getClear() {
        popLayout.clearAnimation();

    }
    //设置按钮监听
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View view);
    }

    //重写onClick方法
    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }
    }

    /*点击屏幕，popwindow消失，屏幕变亮*/
    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlphaExt(1f);
    }
    /* 弹出popwindow时，背景变半透明*/
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Only this show path dims: the popup is shown first, then the window alpha drops to 0.5.
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.5f);
    }
    /**
     * Writes alpha into the host window's layout params and reapplies them: 0.5f makes the window
     * half transparent while the popup is shown, and 1f makes it fully opaque again.
     */
    private void backgroundAlphaExt(float alpha) {

        WindowManager.LayoutParams lp = ((Activity)(mContext)).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity)(mContext)).getWindow().setAttributes(lp);
        }
    }
}
