package com.daltatix.bonbon.IM.common.ui.recyclerview.entity;

/** An item of a sectioned list: a header with its title, or an item t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
