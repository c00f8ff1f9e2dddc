/*
 * Holds one shared registry of sticker categories, built lazily on the first getInstance call.
 * setCategories replaces the category list, records each name's position in the input, maps names
 * to categories and sorts the list by each category's order value. updateCategory swaps in a
 * category with the same name at the same position. Both then tell every registered Callback
 * through onStickersChanged. getCategory and getStickerUri look up a category by name, and the
 * category itself produces the URI.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerManager{

    private static final String TAG = "StickerManager";
    /**
     * constant vars
     **/
    private static final String CATEGORY_XXY = "xxy";
    private static final String CATEGORY_AJMD = "ajmd";
    private static final String CATEGORY_LT = "lt";

    /**
     * data vars
     **/
    private List<StickerCategory> stickerCategories = new ArrayList<StickerCategory>();
    /**
     * Name-to-category lookup read by getCategory and getStickerUri; setCategories and
     * updateCategory write into it.
     */
    private Map<String, StickerCategory> stickerCategoryMap = new HashMap<String, StickerCategory>();
    /**
     * Maps a category name to its 1-based position in the list last given to setCategories.
     */
    private Map<String, Integer> stickerOrder = new HashMap<String, Integer>(3);

    /**
     * common vars
     **/
    private final List<Callback> callbacks = new ArrayList<Callback>(1);


    private StickerManager() {

    }

    /**
     * The JVM builds the instance once, when Holder is first loaded by getInstance, and class
     * initialization is thread-safe.
     */
    private static class Holder {
        private final static StickerManager manager = new StickerManager();
    }

    public static StickerManager getInstance() {
        return Holder.manager;
    }

    public void init() {
        Log.i(TAG, "Sticker Manager init...");
    }

    /**
     * Callbacks run in registration order on the thread that made the change.
     */
    private void notifyStickersChanged() {
        for (Callback callback : callbacks) {
            callback.onStickersChanged(StickerManager.this);
        }
    }

    /**
     * ************************************ 配置贴图 ****************************************
     */

    public interface Callback {
        void onStickersChanged(StickerManager manager);
    }

    /**
     * 设置类别，按order排序后通知回调
     */
    public void setCategories(List<StickerCategory> categories) {
        stickerCategories.clear();
        stickerOrder.clear();

        if (categories != null && !categories.isEmpty()) {
            for (StickerCategory category : categories) {
                stickerCategories.add(category);

                // The size after adding gives the 1-based position, so the first category gets 1
                // and the third gets 3.
                stickerOrder.put(category.getName(), stickerCategories.size());
                stickerCategoryMap.put(category.getName(), category);
            }

            // Collections.sort is stable, so categories with equal order values keep their input
            // order.
            Collections.sort(stickerCategories, new Comparator<StickerCategory>() {
                @Override
                public int compare(StickerCategory lhs, StickerCategory rhs) {
                    return lhs.getOrder() - rhs.getOrder();
                }
            });
        }

        notifyStickersChanged();
    }


    public void updateCategory(StickerCategory category) {
        if (category == null) {
            return;
        }

        // Finds the first category with the same name; TextUtils.equals also matches two null
        // names.
        int index = -1;
        int size = stickerCategories.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(stickerCategories.get(i).getName(), category.getName())) {
                index = i;
                break;
            }
        }

        // An unknown name changes nothing and sends no notification.
        if (index < 0) {
            return;
        }

        // Removing and then inserting at the same index keeps the new category in the old one's
        // slot.
        stickerCategories.remove(index);
        stickerCategories.add(index, category);

        stickerCategoryMap.put(category.getName(), category);

        notifyStickersChanged();
    }

    public void addCategory(int index, StickerCategory category) {

    }

    /**
     * Gives the recorded position, or 100 for a name not seen by setCategories.
     */
    private int getStickerOrder(String group) {
        if (stickerOrder.containsKey(group)) {
            return stickerOrder.get(group);
        }

        return 100;
    }

    /**
     * *********************************** providers *****************************************
     */

    public synchronized List<StickerCategory> getCategories() {
        // Returns the internal list itself, so changes made through it act on the manager's data.
        return stickerCategories;
    }

    public synchronized StickerCategory getCategory(String category) {
        return stickerCategoryMap.get(category);
    }

    public String getStickerUri(String category, String stickerName, boolean animEnabled) {
        // A null result means the category name is not registered.
        StickerCategory stickerCategory = StickerManager.getInstance().getCategory(category);
        if (stickerCategory == null) {
            return null;
        }

        return stickerCategory.getUri(stickerName, animEnabled);
    }

    /**
     * ******************************** 观察者 **********************************
     */
    public void addCallback(Callback callback) {
        // Null or already registered callbacks are ignored.
        if (callback == null || callbacks.contains(callback)) {
            return;
        }

        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        if (callback == null || !callbacks.contains(callback)) {
            return;
        }

        callbacks.remove(callback);
    }

}
