/*
 * Builds its tab bar and page content in code: a fixed emoji grid and, for each sticker category
 * from StickerManager, a pager of sticker grids. show stores the listener, subscribes to sticker
 * changes and opens the emoji page; the subscription ends when the view leaves the window. Each
 * switch rebuilds the tabs, so the selected tab matches currentCategory, where null means the
 * emoji page, and then replaces the content. A sticker change reopens the current category, or the
 * emoji page if that category is gone.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltatix.bonbon.IM.common.util.sys.ScreenUtil;

import java.util.Arrays;
import java.util.List;

/** Emoji grid plus one page set per sticker category, chosen by the tabs at the bottom. */
public class EmoticonPickerView extends LinearLayout implements StickerManager.Callback {
    private static final List<String> EMOJI = Arrays.asList(("😀 😁 😂 😃 😄 😅 😆 😉 😊 😋 😎 😍 😘 😗 🙂 🤗 🤔 😐 😑 😶 🙄 😏 "
            + "😣 😥 😮 😯 😪 😫 😴 😌 😛 😜 😝 😒 😓 😔 😕 🙃 😲 😢 😭 😤 😠 😡 👍 👎 👏 🙏 💪 ❤ 💔 🌹 🎉").split(" "));
    /**
     * Key sent for the delete cell, which sits right after the last emoji.
     */
    private static final String DEL = "/DEL";
    /**
     * Page size for stickers: 20 stickers make three pages, since (20 + 7) / 8 = 3.
     */
    private static final int STICKERS_PER_PAGE = 8;

    private final FrameLayout content;
    private final LinearLayout tabs;
    private IEmoticonSelectedListener listener;
    private String currentCategory;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // Zero height with weight 1 gives the content all the height left above the 40 dp tab bar.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(40)));
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        StickerManager.getInstance().addCallback(this);
        showEmoji();
    }

    @Override
    public void onStickersChanged(StickerManager manager) {
        // Falls back to emoji when the category on show no longer exists after the change.
        if (currentCategory == null || manager.getCategory(currentCategory) == null) {
            showEmoji();
        } else {
            showStickers(manager.getCategory(currentCategory));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StickerManager.getInstance().removeCallback(this);
    }

    private void buildTabs() {
        tabs.removeAllViews();
        TextView emojiTab = new TextView(getContext());
        // The emoji tab uses the first emoji as its label.
        emojiTab.setText(EMOJI.get(0));
        emojiTab.setGravity(Gravity.CENTER);
        emojiTab.setSelected(currentCategory == null);
        emojiTab.setOnClickListener(v -> showEmoji());
        tabs.addView(emojiTab, new LayoutParams(ScreenUtil.dip2px(50), LayoutParams.MATCH_PARENT));
        for (StickerCategory category : StickerManager.getInstance().getCategories()) {
            // Selection compares names, so a different category object with the same name still
            // shows as selected.
            boolean checked = category.getName().equals(currentCategory);
            TextView tab = new TextView(getContext());
            // The background bitmap follows the selected state.
            tab.setBackground(new BitmapDrawable(getResources(), checked ? category.getIconChecked() : category.getIconUnchecked()));
            tab.setText(category.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(10);
            tab.setSelected(checked);
            // The lambda keeps this category object; a later refresh rebuilds the tabs from the
            // manager's current categories.
            tab.setOnClickListener(v -> showStickers(category));
            tabs.addView(tab, new LayoutParams(ScreenUtil.dip2px(50), LayoutParams.MATCH_PARENT));
        }
    }

    private void showEmoji() {
        currentCategory = null;
        buildTabs();
        GridView grid = new GridView(getContext());
        grid.setNumColumns(7);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        adapter.addAll(EMOJI);
        // The delete cell comes last, at position EMOJI.size(), and a click on that position sends
        // DEL instead of an emoji.
        adapter.add("⌫");
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) ->
                listener.onEmojiSelected(position < EMOJI.size() ? EMOJI.get(position) : DEL));
        content.removeAllViews();
        content.addView(grid);
    }

    private void showStickers(StickerCategory category) {
        currentCategory = category.getName();
        buildTabs();
        // Rounds up so a partial last page still counts; an empty category gives zero pages.
        int pages = (category.getStickers().size() + STICKERS_PER_PAGE - 1) / STICKERS_PER_PAGE;
        ViewPager pager = new ViewPager(getContext());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView grid = new GridView(getContext());
                grid.setNumColumns(4);
                // Each page's adapter starts at position times eight; page 2, for example, starts
                // at sticker 16.
                StickerAdapter adapter = new StickerAdapter(getContext(), category, position * STICKERS_PER_PAGE, pages);
                grid.setAdapter(adapter);
                grid.setOnItemClickListener((parent, view, i, id) -> {
                    StickerItem item = (StickerItem) adapter.getItem(i);
                    // Only items whose adapter id is above zero reach the listener.
                    if (id > 0) {
                        listener.onStickerSelected(item.getCategory(), item.getName(), item.getUri());
                    }
                });
                grid.setOnItemLongClickListener((parent, view, i, id) -> {
                    StickerItem item = (StickerItem) adapter.getItem(i);
                    if (id > 0) {
                        listener.onStickerLongSelected(item.getCategory(), item.getName(), item.getUri());
                    }
                    // The long press counts as handled only for those same items.
                    return id > 0;
                });
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The pager creates and drops pages as the user swipes, and this removal pairs
                // with the add in instantiateItem.
                container.removeView((View) object);
            }
        });
        content.removeAllViews();
        content.addView(pager);
    }
}
