/*
 * Recycler row for a category keyed by an Integer label. It shows a name, a notes line that
 * carries an expand arrow when the row has children, and a check box that appears only when the
 * row is selected. Taps go to the Callback, and the new state is applied through setSelected,
 * which stores the flag and sets expansion. The holder reads the item's fields directly, so
 * changes show only after the row is rebound.
 */
package com.daltatix.bonbon.UI.center.items;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

public class CategoryItem extends RecyclerItem<Integer> {


    /**
     * May be null, in which case taps on the row do nothing.
     */
    private Callback callback;
    private String nameCategory;
    private String nameNotesCategory;

    private boolean isSelected;

    public CategoryItem(String nameCategory, String nameNotesCategory, Integer label, Callback callback) {
        super(label);
        this.nameCategory = nameCategory;
        this.nameNotesCategory = nameNotesCategory;
        this.callback = callback;
    }

    /**
     * Expansion is turned on only when the row has children, is now selected and is currently
     * collapsed. Every other case sets it to false, including deselection. Example: a selected,
     * already expanded row with children gives expanded = false, so selecting it again collapses
     * it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        boolean expanded = getChildItems() != null
                && !getChildItems().isEmpty()
                && isSelected
                && !isExpanded();
        setExpanded(expanded);
    }

    /**
     * Debug helper that formats args into a message logged under the tag Kay; a format string that
     * does not match its args throws from String.format.
     */
    public static void L(String format, Object... args) {
        Log.d("Kay", String.format(format, args));
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new CategoryHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.jurisdiction_item_catgory;
    }

    @Override
    public int getType() {
        return 0;
    }


    public interface Callback {

        void onCategorySelected(CategoryItem item);

    }

    private static class CategoryHolder extends RecyclerHolder<CategoryItem> {


        private CheckBox checkSelect;
        private TextView textName;
        private TextView textNameNotes;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            checkSelect = (CheckBox) itemView.findViewById(R.id.check_select);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textNameNotes = (TextView) itemView.findViewById(R.id.text_name_notes);
        }

        @Override
        public void onDataBind(int position, CategoryItem item) {
            textName.setText(item.nameCategory);
            textNameNotes.setText(item.nameNotesCategory);
            // Uses the same children test as setSelected: the expand arrow is shown only for a
            // non-null, non-empty child list, and 0 removes any drawable.
            boolean haveChildren = item.getChildItems() != null && !item.getChildItems().isEmpty();
            textNameNotes.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                    haveChildren ? R.drawable.selector_expand : 0, 0);
            // The notes view's selected state follows expansion, which lets the arrow drawable
            // show the expanded or collapsed look.
            textNameNotes.setSelected(item.isExpanded());
            checkSelect.setChecked(item.isSelected);
            // Unselected rows hide the check box entirely rather than showing it unchecked.
            checkSelect.setVisibility(checkSelect.isChecked() ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind, replacing the one left from whichever item this
            // recycled view showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.callback == null) {
                        return;
                    }
                    item.callback.onCategorySelected(item);
                }
            });

        }

    }
}
