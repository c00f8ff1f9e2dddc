/*
 * Builds a full-width popup whose select button shows the caller-supplied text. Taps on the select
 * and confirm buttons hand the tapped view to one registered OnItemClickListener. The cancel
 * button, or lifting a finger above the content layout, closes it. The constructor wires every
 * button, so callers only need to set the item listener, before showing, so that select taps have
 * somewhere to go.
 */
package com.daltatix.bonbon.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class DeletePoppwindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mPopView;
    private LinearLayout popLayout;
    private TextView btnJilu;
    private TextView btnTakePhoto;
    private TextView btnSuer;
    private TextView btnSelect;
    private TextView btnCancel;
    private OnItemClickListener mListener;

    public DeletePoppwindow(Activity context, String select) {
        super(context);
        this.mContext = context;
        mPopView = LayoutInflater.from(context).inflate(R.layout.delete_popup_window, null);
        popLayout = (LinearLayout) mPopView.findViewById(R.id.id_pop_layout);
         btnSelect = mPopView.findViewById(R.id.id_btn_select);
        btnCancel = mPopView.findViewById(R.id.id_btn_cancelo);
         btnSuer = mPopView.findViewById(R.id.id_btn_suer);
        setContentView(mPopView);
        //设置宽度填充，高度自适应
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        // 0xb0000000 is black at alpha 0xb0 (176 of 255), so popup area not covered by the content
        // layout appears as a dark translucent shade.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
      btnSelect.setText(select);
        //点击弹出框以外的区域时弹出框消失
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // y is measured from the root view's top, so a release at y=150 with the content
                // layout's top at 200 dismisses, while a release at y=250 lands on the content and
                // keeps the popup open.
                int top = mPopView.findViewById(R.id.id_pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                // Consuming every event, ACTION_DOWN included, is what lets the root view receive
                // the later ACTION_UP that the check depends on.
                return true;
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Clears any animation still set on the content layout once the window is gone.
                getClear();
            }
        });

        btnSuer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm taps reach the listener only once one has been registered.
                if (mListener!=null){
                    mListener.setOnItemClick(view);
                }
                else {
                    Log.i("olj","111111111111");
                }
            }
        });
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setOnItemClick(v);
            }
        });
    }
    public void getClear() {
        popLayout.clearAnimation();

    }
    //设置按钮监听
    public void setOnItemClickListener(DeletePoppwindow.OnItemClickListener listener) {
        this.mListener = listener;
    }


    /**
     * Receives the tapped view itself, so one implementation can tell the select and confirm
     * buttons apart by view id.
     */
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

}
