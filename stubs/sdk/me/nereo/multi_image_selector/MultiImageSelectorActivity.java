// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelectorActivity): the picture picker of the
// xzh ImagePicker stand-in, returning paths under this library's result extra.
package me.nereo.multi_image_selector;

import android.content.Intent;

import com.xzh.imagepicker.activity.ImagePickerActivity;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends ImagePickerActivity {
    public static final String EXTRA_RESULT = "select_result";

    @Override
    protected void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(paths)));
        finish();
    }
}
