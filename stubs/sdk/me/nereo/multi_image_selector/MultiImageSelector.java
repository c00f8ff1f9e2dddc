// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelector): starts MultiImageSelectorActivity,
// which returns the chosen picture paths as a String list under EXTRA_RESULT.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import com.xzh.imagepicker.activity.ImagePickerActivity;

public class MultiImageSelector {
    public static final String EXTRA_RESULT = MultiImageSelectorActivity.EXTRA_RESULT;
    private boolean showCamera = true;
    private int count = 9;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector single() {
        // Only the count changes here; the library's single() also switches the picker to
        // single-choice mode.
        count = 1;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, true)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, count), requestCode);
    }
}
