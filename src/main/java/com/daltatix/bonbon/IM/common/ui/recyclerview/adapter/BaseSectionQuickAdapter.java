/*
 * Shows items and section headers in one list, choosing the type from each entity's isHeader flag.
 * Header rows use their own layout, take the full span and are bound by convertHead. Every other
 * row goes through the normal bind, which also posts fetch and load requests.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.common.ui.recyclerview.entity.SectionEntity;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/** A list of section headers and items. */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {
    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(RecyclerView recyclerView, int layoutResId, int sectionHeadResId, List<T> data) {
        super(recyclerView, layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Non-header items use type 0, which falls back to the single layout passed to the
        // constructor.
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == SECTION_HEADER_VIEW ? sectionHeadResId : super.getLayoutId(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            setFullSpan(holder);
            // Header rows skip the super bind, so when the first or last data row is a section
            // header, binding it posts no fetch or load request.
            convertHead(holder, mData.get(position - getHeaderLayoutCount()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    protected abstract void convertHead(K holder, T item);
}
