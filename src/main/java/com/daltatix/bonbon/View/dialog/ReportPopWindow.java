/*
 * Shows a full-screen popup that lists the given report reasons in a vertical RecyclerView over
 * the dimmed host Activity. Picking a row hands that row's string to the listener and closes the
 * popup. The cancel button, or releasing a touch outside llPop, closes it without a callback.
 * showAtLocation dims the host window to 0.5 and dismiss restores it to 1, so the context must be
 * an Activity.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.dialog.adapter.ReportPopAdapter;

/**
 * 举报
 */

public class ReportPopWindow extends PopupWindow {
    private Context mContext;
    private View mPopView;
    private RecyclerView mRvReport;
    /**
     * This is the same array given to the adapter, so a row position from the adapter indexes it
     * directly.
     */
    private String[] mList;
    private ReportPopAdapter mAdapter;

    private OnItemClickListener mOnItemClickListener;

    public ReportPopWindow(Context context, String[] list) {
        super(context);
        this.mContext = context;
        this.mList = list;

        mPopView = LayoutInflater.from(context).inflate(R.layout.view_report_pop_layou, null);
        mRvReport = mPopView.findViewById(R.id.rvReportPop);

        initAdapter();

        // 设置PopupWindow的View
        this.setContentView(mPopView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.dialog_common);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 点击内容区域外部时关闭PopupWindow
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            // Only a release outside llPop's edges dismisses. Returning true consumes all touches
            // on the background.
            public boolean onTouch(View v, MotionEvent event) {
                View inflate = mPopView.findViewById(R.id.llPop);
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

        // Cancel closes the popup without calling the listener.
        mPopView.findViewById(R.id.tvReportPopCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvReport.setLayoutManager(manager);

        mAdapter = new ReportPopAdapter(mContext, mList);
        mRvReport.setAdapter(mAdapter);
        // The chosen row's text, mList[position], goes to the listener and the popup closes. With
        // no listener set, a tap does nothing and the popup stays open.
        mAdapter.setCallBack(position -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.sure(mList[position]);
                dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the host window to half opacity for as long as the popup is shown.
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlphaExt(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlphaExt(1f);
    }

    /**
     * Changes the whole Activity window's alpha; this throws ClassCastException if mContext is not
     * an Activity.
     */
    private void backgroundAlphaExt(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * Receives the selected reason exactly as it appears in the array.
     */
    public interface OnItemClickListener {
        void sure(String reason);
    }
}
