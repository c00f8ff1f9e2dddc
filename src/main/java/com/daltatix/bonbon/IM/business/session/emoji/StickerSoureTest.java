/*
 * Builds one "image" sticker category from an expression-list response and installs it as the only
 * category in StickerManager. A blank StickerItem is placed first so that StickerAdapter draws its
 * add button at index 0. The category's checked and unchecked icons are decoded from assets. Any
 * exception is swallowed, and in that case setCategories is never reached.
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.daltatix.bonbon.Model.model.MyExprssion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerSoureTest {

    public static void mock(Context context, MyExprssion response) {
        try {
            List<StickerCategory> categoryList = new ArrayList<StickerCategory>();
            categoryList.clear();


            List<StickerItem> stickerItems1 = new ArrayList<StickerItem>();
            StickerCategory category1 = new StickerCategory("image", "自定义表情", false, 1);
            // This empty item takes category index 0, the slot StickerAdapter turns into the add
            // cell.
            StickerItem stickerItem = new StickerItem();
            stickerItems1.add(stickerItem);

            for (int i = 0; i < response.getData().size(); i++) {
                StickerItem stickerItem2 = new StickerItem();
                stickerItem2.setId(response.getData().get(i).getId() + "");
                stickerItem2.setCategory(category1.getName());
                // The loop index is appended so that repeated names differ; for example "smile" at
                // i = 2 becomes "smile2".
                stickerItem2.setName(response.getData().get(i).getName() + i);
                stickerItem2.setUri(response.getData().get(i).getUrl());
                // The same URL serves as both the full image and the thumbnail.
                stickerItem2.setThumb(response.getData().get(i).getUrl());
                stickerItems1.add(stickerItem2);
            }
            category1.setStickers(stickerItems1);
            // Each asset stream is closed in finally, even when decoding throws.
            InputStream checkedStream = context.getResources().getAssets().open("sticker/nim_emoji_custom_checked.png");
            try {
                category1.setIconChecked(BitmapFactory.decodeStream(checkedStream));
            } finally {
                checkedStream.close();
            }
            InputStream uncheckedStream = context.getResources().getAssets().open("sticker/nim_emoji_custom_checked.png");
            try {
                category1.setIconUnchecked(BitmapFactory.decodeStream(uncheckedStream));
            } finally {
                uncheckedStream.close();
            }
            categoryList.add(category1);
            // Replaces every registered category and notifies StickerManager's callbacks.
            StickerManager.getInstance().setCategories(categoryList);

        } catch (Exception e) {
        }

    }


}
