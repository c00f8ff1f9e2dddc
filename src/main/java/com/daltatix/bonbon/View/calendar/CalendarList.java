/*
 * Shows a scrolling 7-column calendar grid running from the first day of the current month up to
 * the month two months ahead. Each month opens with a full-width header row, and empty cells pad
 * its days so they line up under Sunday-first weekday columns. Taps on day cells travel through
 * the adapter's OnItemClick to onClick. onClick keeps a two-tap start/end range by changing the
 * state on the shared CalendarBean objects, then refreshes the adapter. A finished range is
 * reported to OnDateSelected as yyyy-MM-dd strings, and touch-downs on any cell are forwarded as
 * well. MyItemD paints a sticky month header over the list top, and the next month's header pushes
 * it up.
 */
package com.daltatix.bonbon.View.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarList extends FrameLayout {

    /**
     * These type values drive the span lookup, view-type choice and binding; any type other than
     * ITEM_TYPE_DAY is treated as a month header.
     */
    public static int ITEM_TYPE_DAY = 1;
    public static int ITEM_TYPE_MONTH = 2;
    /**
     * Stored on each CalendarBean and read by DayViewHolder to pick the start, end, in-range or
     * plain styling.
     */
    private static int ITEM_STATE_BEGIN_DATE = 1, ITEM_STATE_END_DATE = 2, ITEM_STATE_SELECTED = 3, ITEM_STATE_NORMAL = 4;
    private RecyclerView recyclerView;
    private CalendarAdapter adapter;
    /**
     * Both hold the very bean objects inside adapter.mList, so changing their state restyles the
     * matching cells on the next bind, and indexOf can locate them.
     */
    private CalendarBean startDate, endDate;
    private OnDateSelected onDateSelected;
    /**
     * Formats the reported range ends; month headers use a separate yyyy-MM format in days().
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflated without attaching and then added, so the following findViewById searches this
        // view's new child tree.
        addView(LayoutInflater.from(context).inflate(R.layout.calendar_item, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new CalendarAdapter();
        // One column per weekday, Sunday first, matching the padding built in days().
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month headers span all 7 columns so each month starts on a fresh row. Day and
                // padding cells take one column each.
                if (adapter.mList.get(position).getItemType() == ITEM_TYPE_MONTH) {
                    return 7;
                }
                return 1;
            }

        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The arguments are not read; the range is always computed from today.
        List<CalendarBean> data = days("", "");
        adapter.mList.addAll(data);
        MyItemD itemDecoration = new MyItemD();
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setOnItemClick(new CalendarAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes the same list the click handler mutates.
                onClick(adapter.mList.get(position));
            }

            @Override
            public void onItemTouchDown(int y, int time) {
                // Passes the raw screen Y and a truncated millisecond clock on touch-down, before
                // any click is decided.
                if(onDateSelected != null){
                    onDateSelected.touchDown(y, time);
                }
            }
        });
    }

    /**
     * Works as a small state machine. For example, tapping the 10th sets the start. Tapping the
     * 5th next moves the start there and resets the 10th. Tapping the 12th then sets the end,
     * highlights the 6th to 11th and reports both dates. A fourth tap on the 20th clears that
     * range and starts a new one at the 20th.
     */
    private void onClick(CalendarBean calendarBean) {
        // Month headers and padding cells carry no day text, so they never take part in a
        // selection.
        if (calendarBean.getItemType() == ITEM_TYPE_MONTH || TextUtils.isEmpty(calendarBean.getDay())) return;
        if (this.startDate == null) {
            this.startDate = calendarBean;
            this.startDate.setItemState(ITEM_STATE_BEGIN_DATE);
        } else if (endDate == null) {
            // Tapping the current start again while waiting for an end does nothing.
            if (startDate != calendarBean) {
                // A date earlier than the start replaces it instead of forming a reversed range,
                // so the end is always after the start.
                if (calendarBean.getDate().getTime() < startDate.getDate().getTime()) {
                    startDate.setItemState(ITEM_STATE_NORMAL);
                    startDate = calendarBean;
                    startDate.setItemState(ITEM_STATE_BEGIN_DATE);
                } else {
                    endDate = calendarBean;
                    endDate.setItemState(ITEM_STATE_END_DATE);
                    setState();
                    if(onDateSelected != null){
                        onDateSelected.selected(simpleDateFormat.format(startDate.getDate()), simpleDateFormat.format(endDate.getDate()));
                    }
                }
            }
        } else if (startDate != null && endDate != null) {
            // Must run while both ends are still set, because clearState needs their list
            // positions to reset the cells between them.
            clearState();
            startDate.setItemState(ITEM_STATE_NORMAL);
            endDate.setItemState(ITEM_STATE_NORMAL);
            endDate = null;
            startDate = calendarBean;
            startDate.setItemState(ITEM_STATE_BEGIN_DATE);
        }
        // Rebinds every visible cell, since a single tap can change the state of many beans.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置选择的范围样式
     */
    private void setState() {
        if (endDate == null || startDate == null) {
            return;
        }
        // The start always precedes the end in the list, so this walks only the cells strictly
        // between them. Padding cells are skipped so they stay unstyled.
        int start = adapter.mList.indexOf(startDate);
        int end = adapter.mList.indexOf(endDate);
        for (int i = start + 1; i < end; i++) {
            CalendarBean calendarBean = adapter.mList.get(i);
            if (!TextUtils.isEmpty(calendarBean.getDay())) {
                calendarBean.setItemState(ITEM_STATE_SELECTED);
            }
        }
    }

    private void clearState() {
        if (endDate == null || startDate == null) {
            return;
        }
        // Unlike setState, this resets every cell in between, padding and headers included, back
        // to normal.
        int start = adapter.mList.indexOf(startDate);
        int end = adapter.mList.indexOf(endDate);
        for (int i = start + 1; i < end; i++) {
            CalendarBean calendarBean = adapter.mList.get(i);
            calendarBean.setItemState(ITEM_STATE_NORMAL);
        }
    }

    /**
     * The outer loop visits the first of each month while it is not after endDay. If today is the
     * 15th, endDay is the 15th two months later, so this month and the next two are built: three
     * months.
     */
    private List<CalendarBean> days(String startDate, String endDate) {
        List<CalendarBean> calendarBeans = new ArrayList<>();
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
            Date today = new Date();
            calendar.setTime(today);
            calendar.add(Calendar.MONTH, 2);
            // Formatting and parsing back drops the time of day, so both bounds sit at midnight
            // and compare cleanly with day-1 dates.
            Date endDay = sdf.parse(sdf.format(new Date(calendar.getTimeInMillis())));
            Date toDay = sdf.parse(sdf.format(today));
            calendar.setTime(toDay);
            // From here on, calendar walks month starts; dayCalendar is used for the days inside
            // each month.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Calendar dayCalendar = Calendar.getInstance();
            while (calendar.getTimeInMillis() <= endDay.getTime()) {
                CalendarBean monthBean = new CalendarBean();
                monthBean.setDate(calendar.getTime());
                monthBean.setMonthStr(monthSdf.format(monthBean.getDate()));
                monthBean.setItemType(ITEM_TYPE_MONTH);
                calendarBeans.add(monthBean);

                dayCalendar.setTime(calendar.getTime());
                // Last day of the month: jump to the 1st, add a month, step back a day. For
                // example, from a 1st in a 31-day month this lands on the 31st. The calendar is
                // then reset to the 1st to start the day loop.
                dayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                dayCalendar.add(Calendar.MONTH, 1);
                dayCalendar.add(Calendar.DATE, -1);
                Date lastDay = dayCalendar.getTime();
                dayCalendar.set(Calendar.DATE, 1);
                while (dayCalendar.getTimeInMillis() <= lastDay.getTime()) {
                    // 每月第一天前补齐空白格，以周日为一周起始
                    if (dayCalendar.get(Calendar.DATE) == 1) {
                        // The padding count equals the weekday's offset from Sunday: Monday gives
                        // 1 empty cell, Saturday gives 6, and Sunday has no case, so no padding.
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(calendarBeans, 1, monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(calendarBeans, 2, monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(calendarBeans, 3, monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(calendarBeans, 4, monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(calendarBeans, 5, monthBean.getMonthStr());
                                break;
                            case Calendar.SATURDAY:
                                addDatePlaceholder(calendarBeans, 6, monthBean.getMonthStr());
                                break;
                        }
                    }
                    // Day beans never have their item type set here, so their type comes from
                    // CalendarBean's default.
                    CalendarBean dayBean = new CalendarBean();
                    dayBean.setDate(dayCalendar.getTime());
                    dayBean.setDay(dayCalendar.get(Calendar.DATE) + "");
                    dayBean.setMonthStr(monthBean.getMonthStr());
                    // 本月中今天之前的日期不可点击
                    dayBean.setCanClick(!(dayCalendar.getTime().getMonth() == toDay.getMonth() && dayCalendar.getTime().getDate() < toDay.getDate() && dayCalendar.getTime().getTime() < toDay.getTime()));
                    calendarBeans.add(dayBean);

                    // 每月最后一天后补齐空白格
                    if (dayCalendar.getTimeInMillis() == lastDay.getTime()) {
                        switch (dayCalendar.get(Calendar.DAY_OF_WEEK)) {
                            case Calendar.MONDAY:
                                addDatePlaceholder(calendarBeans, 5, monthBean.getMonthStr());
                                break;
                            case Calendar.TUESDAY:
                                addDatePlaceholder(calendarBeans, 4, monthBean.getMonthStr());
                                break;
                            case Calendar.WEDNESDAY:
                                addDatePlaceholder(calendarBeans, 3, monthBean.getMonthStr());
                                break;
                            case Calendar.THURSDAY:
                                addDatePlaceholder(calendarBeans, 2, monthBean.getMonthStr());
                                break;
                            case Calendar.FRIDAY:
                                addDatePlaceholder(calendarBeans, 1, monthBean.getMonthStr());
                                break;
                            case Calendar.SUNDAY:
                                addDatePlaceholder(calendarBeans, 6, monthBean.getMonthStr());
                                break;
                        }
                    }
                    dayCalendar.add(Calendar.DATE, 1);

                }
                // Moves to the next month's start, which the while condition then checks against
                // endDay.
                calendar.add(Calendar.MONTH, 1);
            }

        } catch (Exception e) {
        }
        return calendarBeans;
    }

    /**
     * Padding beans get only the month string. Their empty day makes onClick ignore them, and the
     * sticky header can still read a month from any cell.
     */
    private void addDatePlaceholder(List<CalendarBean> calendarBeans, int count, String yearMonth) {
        for (int i = 0; i < count; i++) {
            CalendarBean dayBean = new CalendarBean();
            dayBean.setMonthStr(yearMonth);
            calendarBeans.add(dayBean);
        }
    }

    /**
     * Maps a Calendar DAY_OF_WEEK value given as text ("1" is Sunday, up to "7" for Saturday) to
     * its Chinese weekday character. Any other input is returned unchanged.
     */
    private String getWeekStr(String week) {
        if ("1".equals(week)) {
            week = "天";
        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week))
            week = "二";
        else if ("4".equals(week))
            week = "三";
        else if ("5".equals(week))
            week = "四";
        else if ("6".equals(week))
            week = "五";
        else if ("7".equals(week))
            week = "六";
        return week;
    }

    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shared with CalendarList, which fills it and mutates the bean states directly before
         * calling notifyDataSetChanged.
         */
        public ArrayList<CalendarBean> mList = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            // Any type other than ITEM_TYPE_DAY becomes a month header, mirroring the test
            // onBindViewHolder uses, so the holder casts match.
            return mList.get(position).getItemType() == ITEM_TYPE_DAY ? ITEM_TYPE_DAY : ITEM_TYPE_MONTH;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM_TYPE_DAY) {
                return new DayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_day, parent, false));
            }
            return new MonthViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_month, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (mList.get(position).getItemType() == ITEM_TYPE_DAY) {
                ((DayViewHolder) holder).bindViewHolder(position);
            } else {
                ((MonthViewHolder) holder).bindViewHolder(position);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public interface OnItemClick {
            void onItemClick(View view, int position);

            void onItemTouchDown(int y, int time);
        }

        /**
         * Set by CalendarList.init; both holders check it for null before use.
         */
        private OnItemClick onItemClick;

        void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        class MonthViewHolder extends RecyclerView.ViewHolder {
            MonthViewHolder(View itemView) {
                super(itemView);
            }

            void bindViewHolder(int position) {
                TextView tvCalendarRvMonth = itemView.findViewById(R.id.tvCalendarRvMonth);
                tvCalendarRvMonth.setText(mList.get(position).getMonthStr());
                itemView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returns false so the click listener still fires. The int cast keeps only
                        // the low 32 bits of the clock, so the time value wraps and can be
                        // negative.
                        if(event.getAction() == MotionEvent.ACTION_DOWN && onItemClick != null){
                            onItemClick.onItemTouchDown((int)event.getRawY(), (int)System.currentTimeMillis());
                        }
                        return false;
                    }
                });
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            // The position is captured at bind time; notifyDataSetChanged rebinds
                            // after every selection change, so it stays current.
                            onItemClick.onItemClick(v, position);
                        }
                    }
                });

            }
        }

        class DayViewHolder extends RecyclerView.ViewHolder {
            private TextView tvCalendarRvDay, tvCalendarRvDayClick;

            DayViewHolder(View itemView) {
                super(itemView);
            }

            void bindViewHolder(int position) {
                tvCalendarRvDay = itemView.findViewById(R.id.tvCalendarRvDay);
                tvCalendarRvDayClick = itemView.findViewById(R.id.tvCalendarRvDayClick);
                tvCalendarRvDay.setText(mList.get(position).getDay());
                // Start and end cells both show the caption view and white text. They differ only
                // in their background drawable and in the caption, 结束 for end and 开始 for start.
                if (mList.get(position).getItemState() == ITEM_STATE_BEGIN_DATE || mList.get(position).getItemState() == ITEM_STATE_END_DATE) {
                    tvCalendarRvDayClick.setVisibility(VISIBLE);
                    tvCalendarRvDay.setTextColor(Color.WHITE);
                    if (mList.get(position).getItemState() == ITEM_STATE_END_DATE) {
                        itemView.setBackgroundResource(R.drawable.view_background_93aeff_right200);
                        tvCalendarRvDayClick.setText("结束");
                    } else {
                        itemView.setBackgroundResource(R.drawable.view_background_93aeff_left200);
                        tvCalendarRvDayClick.setText("开始");
                    }

                } else if (mList.get(position).getItemState() == ITEM_STATE_SELECTED) {
                    tvCalendarRvDayClick.setVisibility(GONE);
                    itemView.setBackgroundResource(R.drawable.view_background_93aeff);
                    tvCalendarRvDay.setTextColor(Color.WHITE);
                } else {
                    tvCalendarRvDayClick.setVisibility(GONE);
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                    // Resting cells use a light blue for clickable days. Disabled days use white
                    // with alpha 0x56, about 34% opaque.
                    if (mList.get(position).isCanClick()) {
                        tvCalendarRvDay.setTextColor(Color.parseColor("#AAD4FF"));
                    } else {
                        tvCalendarRvDay.setTextColor(Color.parseColor("#56FFFFFF"));
                    }

                }
                itemView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN && onItemClick != null){
                            onItemClick.onItemTouchDown((int)event.getRawY(), (int)System.currentTimeMillis());
                        }
                        return false;
                    }
                });
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled days swallow the tap here, so onClick only ever receives
                        // enabled days.
                        if (mList.get(position).isCanClick()) {
                            if (onItemClick != null) {
                                onItemClick.onItemClick(v, position);
                            }
                        }
                    }
                });
            }
        }
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public interface OnDateSelected {
        void selected(String beginDate, String endDate);
        void touchDown(int y, int time);
    }


    /**
     * Draws, after the children, a sticky header band showing the month of the topmost visible
     * cell.
     */
    public class MyItemD extends RecyclerView.ItemDecoration {
        private Paint paint;
        private Paint colorPaint ;
        private Paint linePaint ;
        public MyItemD(){
            paint = new Paint();
            paint.setColor(Color.parseColor("#030418"));
            paint.setStyle(Paint.Style.FILL);
            colorPaint = new Paint();
            colorPaint.setColor(Color.parseColor("#AAD4FF"));
            colorPaint.setAntiAlias(true);

            linePaint = new Paint();
            linePaint.setAntiAlias(true);
            linePaint.setColor(Color.parseColor("#dddddd"));
        }

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);

            if(parent.getChildCount() <= 0)return;
            float density = parent.getContext().getResources().getDisplayMetrics().density;
            // Converts 50dp to pixels, with the +0.5 rounding to nearest. At density 3 this gives
            // 150px.
            int headHeight = (int)(50 * density + 0.5F);
            CalendarAdapter adapter = (CalendarAdapter) parent.getAdapter();
            View firstVisibleItem = parent.getChildAt(0);
            if(null != adapter){
                // Every cell, padding included, carries its month string, so the first visible
                // child always yields the month to show.
                String month = adapter.mList.get(parent.getChildAdapterPosition(firstVisibleItem)).getMonthStr();

                // 找到第一个可见的月份标题，用于顶部悬浮标题的推出效果
                String nextMonth = "";
                int nextheadTop = 0;
                // Finds the topmost month header currently on screen, if any, together with its
                // top offset.
                for (int i=0; i<parent.getChildCount(); i++){
                    View childView = parent.getChildAt(i);
                    int viewType = parent.getChildViewHolder(childView).getItemViewType();
                    if(CalendarList.ITEM_TYPE_MONTH == viewType){
                        nextMonth = adapter.mList.get(parent.getChildAdapterPosition(childView)).getMonthStr();
                        nextheadTop = childView.getTop();
                        break;
                    }
                }
                int dy = 0;
                // When the next month's header overlaps the band, the band shifts up by the
                // overlap. For example, with headHeight 150 and a header top of 100, dy is 50, and
                // the band spans -50 to 100.
                if(!nextMonth.equals(month) && nextheadTop < headHeight){
                    dy = headHeight - nextheadTop;
                }
                // Drawing in onDrawOver puts the band above the cells scrolling beneath it.
                canvas.drawRect(parent.getLeft(),0 - dy ,parent.getRight(),  headHeight - dy ,paint);
                colorPaint.setTextAlign(Paint.Align.CENTER);
                colorPaint.setTextSize(density * 17 + 0.5F);
                // The text is centred horizontally on the parent's right edge divided by 2, with
                // its baseline at half the band's visible height.
                canvas.drawText(month,parent.getRight() / 2,(headHeight - dy) / 2, colorPaint);
            }
        }
    }
}
