// Stand-in for the xzh ImagePicker (com.xzh.imagepicker.ImagePicker): collects the picker's settings and starts
// ImagePickerActivity, which returns the chosen files as an ArrayList<MediaFile> under "selectItems".
package com.xzh.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.xzh.imagepicker.activity.ImagePickerActivity;
import com.xzh.imagepicker.bean.MediaFile;
import com.xzh.imagepicker.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    private static final ImagePicker INSTANCE = new ImagePicker();

    private String title = "";
    private boolean showImage = true, showVideo = true, showCamera;
    private int maxCount = 1;
    private ImageLoader imageLoader;
    private final ArrayList<String> selected = new ArrayList<>();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) { this.title = title; return this; }
    public ImagePicker showImage(boolean show) { showImage = show; return this; }
    public ImagePicker showVideo(boolean show) { showVideo = show; return this; }
    public ImagePicker showCamera(boolean show) { showCamera = show; return this; }
    public ImagePicker setMaxCount(int count) { maxCount = count; return this; }
    public ImagePicker setImageLoader(ImageLoader loader) { imageLoader = loader; return this; }

    /** Files shown as already chosen. */
    public ImagePicker setImages(List<MediaFile> files) {
        selected.clear();
        for (MediaFile f : files) selected.add(f.getPath());
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_TITLE, title)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_IMAGE, showImage)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_VIDEO, showVideo)
                .putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(ImagePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(ImagePickerActivity.EXTRA_SELECTED, new ArrayList<>(selected));
        selected.clear();
        activity.startActivityForResult(intent, requestCode);
    }
}
