/*
 * Shows a full-width popup over a translucent dark backdrop, using the dailog_view layout as its
 * content. Clicks on views registered with this popup reach the OnItemClickListener only when one
 * has been set.
 */
package com.daltatix.bonbon.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltatix.bonbon.R;

public class UpdataPoppwindow extends PopupWindow implements View.OnClickListener {
    private Context mContext;
    private TextView btnJilu;
    private View mPopView;
    private static LinearLayout popLayout;
    private TextView btnTakePhoto, btnSelect;
    private Button btnCancel;
    private OnItemClickListener mListener;


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public void onClick(View v) {
        // Forwards the clicked view only when a listener exists, so a click before registration is
        // ignored.
        if (mListener != null) {
            mListener.setOnItemClick(v);
        }

    }


    public UpdataPoppwindow(Activity context) {
        super(context);

        this.mContext = context;
        // The inflated content is used as a whole; no child views are looked up here, so wiring
        // buttons to this listener is left to the caller.
        mPopView = LayoutInflater.from(context).inflate(R.layout.dailog_view, null);

        // 设置视图
        this.setContentView(mPopView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // ARGB black with alpha 0xb0 (about 69% opaque) dims the area behind the popup content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);

        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();

    }

    public void getClear() {

    }

    public interface OnItemClickListener {
        public void setOnItemClick(View view);
    }
}
