/*
 * Shows a full-width popup, drawn over a translucent dark backdrop, that offers a delete action
 * and a cancel action. The delete button passes its view to the registered OnItemClickListener.
 * Cancel, or a touch released above the inner content layout, dismisses the popup.
 */
package com.daltatix.bonbon.View;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

/**
 * <p>标签删除弹窗</p>
 */
public class StickerDeletePoppwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView btnCancel;
    private TextView btnJilu;
    private View mPopView;
    /**
     * Per instance, so getClear() acts on this popup's own layout.
     */
    private LinearLayout popLayout;
    /**
     * Receives the clicked view. It must be set through setOnItemClickListener before the delete
     * button is tapped, because that button's handler calls it directly.
     */
    private OnItemClickListener mListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Forwards only when a listener has been registered; otherwise the click is dropped.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }

    }


    public StickerDeletePoppwindow(Activity context) {
        super(context);

        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.stickerdelete_popup_window, null);

        popLayout = (LinearLayout) mPopView.findViewById(R.id.id_pop_layout);
        btnJilu = (TextView) mPopView.findViewById(R.id.id_btn_clean);
        btnCancel = (TextView) mPopView.findViewById(R.id.id_btn_cancelo);

        // 设置视图
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // ARGB black with alpha 0xb0 (176 of 255, about 69% opaque), giving the dimmed backdrop
        // behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        new Thread(new Runnable() {


            @Override
            public void run() {

            }
        }).start();

        // 点击弹窗内容区域上方时关闭
        mPopView.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The top is measured in mPopView's own coordinates, the same frame as
                // event.getY(). So y < top means the finger lifted in the backdrop strip above the
                // content.
                int top = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {

                        dismiss();

                    }
                }

                // Returning true consumes every touch that reaches the root view, including ones
                // that do not dismiss.
                return true;
            }
        });


        //取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                // Runs after dismiss() so any animation left on the content layout is stopped
                // before the popup is shown again.
                getClear();
            }
        });

        //删除
        btnJilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the delete button's view to the caller, which decides what deleting means
                // and whether to dismiss.
                mListener.setOnItemClick(v);
            }
        });


    }

    /**
     * Stops any running animation on this instance's content layout; it has no effect when none is
     * set.
     */
    public void getClear() {
        popLayout.clearAnimation();
    }

    public interface OnItemClickListener {
        public void setOnItemClick(View view);
    }
}
