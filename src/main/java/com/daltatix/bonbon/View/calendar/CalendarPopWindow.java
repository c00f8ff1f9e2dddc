/*
 * Shows a full-screen popup holding a calendar list inside a panel that the user can drag. A
 * chosen date range goes to the listener, and the popup then closes. A release outside the panel
 * also closes it. The list's touch handler tells the panel (a MyRelativeLayout) to take over move
 * events when the user drags down while the list is already at its top. The panel's handler then
 * moves it, and on release either dismisses the popup or snaps the panel back. mPointPosition and
 * record are shared by all handlers and hold the last y and the touch-down y and time. While
 * shown, the host Activity's window is dimmed.
 */
package com.daltatix.bonbon.View.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.daltatix.bonbon.R;

public class CalendarPopWindow extends PopupWindow {
    private Context mContext;
    private Point mPointPosition = new Point();
    private RelativeLayout mRlCalendarPopAll;
    /**
     * record[0] is the raw y at touch down and record[1] the down time in milliseconds cast to
     * int; the panel's release check compares against both.
     */
    private int[] record = new int[2];
    /**
     * The top margin the panel starts at and snaps back to; nothing here changes it from 0.
     */
    private int defaultTop = 0;
    private MyRelativeLayout mRlCalendarPop;
    private CalendarList mCrvCalendarPop;
    private OnItemClickListener mOnItemClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public CalendarPopWindow(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_calendar_pop_layout, null);
        mRlCalendarPopAll = view.findViewById(R.id.rlCalendarPopAll);
        mRlCalendarPop = view.findViewById(R.id.rlCalendarPop);
        mCrvCalendarPop = view.findViewById(R.id.crvCalendarPop);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.bottomDialog_animStyle);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release outside the panel's bounds closes the popup; returning true
                    // consumes every touch on the backdrop.
                    if (y < mRlCalendarPop.getTop() || y > mRlCalendarPop.getBottom()
                            || x < mRlCalendarPop.getLeft() || x > mRlCalendarPop.getRight()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        mCrvCalendarPop.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String beginDate, String endDate) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.setOnItemClick(beginDate, endDate);
                }
                dismiss();
            }

            @Override
            public void touchDown(int y, int time) {
                mPointPosition.y = y;
                record[0] = y;
                record[1] = time;
            }
        });
        mRlCalendarPop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPointPosition.y = (int) event.getRawY();
                        record[0] = (int) event.getRawY();
                        record[1] = (int) System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement is measured from the previous event, not from the down point.
                        // Example: last y 400, now 430 gives diffY 30, so the panel's top margin
                        // becomes its current top plus 30. Storing the new y keeps the next step
                        // incremental.
                        int diffY = (int) event.getRawY() - mPointPosition.y;
                        layoutParams.setMargins(0, v.getTop() + diffY, 0, 0);
                        v.setLayoutParams(layoutParams);
                        mPointPosition.y = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // A quick downward release dismisses: down at y 500 and up at y 520 after
                        // 200 ms. A slower release dismisses only beyond 300 px below the start
                        // point; a shorter drag puts the margin back to defaultTop.
                        if ((int) System.currentTimeMillis() - record[1] < 500 && (int) event.getRawY() > record[0]) {
                            dismiss();
                        } else {
                            if ((int) event.getRawY() - record[0] > 300) {
                                dismiss();
                            } else {
                                layoutParams.setMargins(0, defaultTop, 0, 0);
                                v.setLayoutParams(layoutParams);
                            }
                        }
                        // Clearing the flag hands move events back to the list for the next
                        // gesture.
                        mRlCalendarPop.setIntercept(false);
                        break;
                }
                mRlCalendarPopAll.invalidate();
                return true;
            }
        });
        mCrvCalendarPop.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPointPosition.y = (int) event.getRawY();
                        record[0] = (int) event.getRawY();
                        record[1] = (int) System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moving below the down point while the list cannot scroll further up
                        // hands moves to the panel; moving above hands them back.
                        if (event.getRawY() > record[0]) {
                            if (!v.canScrollVertically(-1)) {
                                mRlCalendarPop.setIntercept(true);
                            }
                        } else {
                            mRlCalendarPop.setIntercept(false);
                        }
                        break;
                }
                // Returning false leaves the RecyclerView's own scrolling working.
                return false;
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Resets the top margin so a panel dragged during an earlier showing starts at defaultTop
        // again.
        if (mRlCalendarPop != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRlCalendarPop.getLayoutParams();
            layoutParams.setMargins(0, defaultTop, 0, 0);
        }
        backgroundAlphaExt(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backgroundAlphaExt(1.0f);
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlphaExt(float alpha) {
        // Assumes the constructor's context is an Activity; the window alpha is set to 0.5 on show
        // and 1.0 on dismiss.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        if (lp != null) {
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    public interface OnItemClickListener {
        void setOnItemClick(String beginDate, String endDate);
    }
}
