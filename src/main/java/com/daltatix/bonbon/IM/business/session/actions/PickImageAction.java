/*
 * Opens an image-only picker for up to nine images, or one when multiSelect is off. It later turns
 * the picker's result into one onPicked call per chosen file, in list order.
 */
package com.daltatix.bonbon.IM.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.io.File;
import java.util.List;

/** Picks images from the gallery and hands each picked file to onPicked. */
public abstract class PickImageAction extends BaseAction {
    /**
     * Request code matched in onActivityResult. The input panel passes every result to every
     * action, so results with other codes are ignored here.
     */
    private static final int PICK_IMAGE_REQUEST = 1071;
    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        ImagePicker.getInstance()
                .showImage(true)
                .showVideo(false)
                .setMaxCount(multiSelect ? 9 : 1)
                .setImageLoader(new GlideLoader())
                .start(getActivity(), PICK_IMAGE_REQUEST);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The picker returns its selection as a serializable list under the selectItems extra,
            // and each entry's path becomes a File.
            for (MediaFile item : (List<MediaFile>) data.getSerializableExtra("selectItems")) {
                onPicked(new File(item.getPath()));
            }
        }
    }
}
