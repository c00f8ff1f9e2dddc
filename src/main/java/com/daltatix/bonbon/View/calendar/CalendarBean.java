package com.daltatix.bonbon.View.calendar;

import java.util.Date;

/**
 * One cell of CalendarList: a month title or (by default) a day (with its date, shown day text and selection
 * state).
 */
public class CalendarBean {
    private int itemType = CalendarList.ITEM_TYPE_DAY;
    private int itemState;
    private String day;
    private Date date;
    private String monthStr;
    private boolean canClick;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
