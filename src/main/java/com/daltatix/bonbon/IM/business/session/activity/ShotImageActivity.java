/*
 * Launches the camera, saves the returned thumbnail bitmap as a JPEG in image storage and finishes
 * with the file path as its result. It finishes with no result on cancel, when no camera app
 * exists, or when the save fails.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.daltatix.bonbon.IM.common.util.storage.StorageType;
import com.daltatix.bonbon.IM.common.util.storage.StorageUtil;

import java.io.FileOutputStream;
import java.io.IOException;

/** Takes a photo with the camera and returns its file as the "path" extra. */
public class ShotImageActivity extends Activity {
    private static final int CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity skips the launch so the camera is not opened twice; the pending
        // result still arrives.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data extra holds the small bitmap the camera returns when no output file was
        // requested.
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null) {
            // The file is named after the current millisecond with a .jpg suffix.
            String path = StorageUtil.getWritePath(System.currentTimeMillis() + ".jpg", StorageType.TYPE_IMAGE);
            boolean saved;
            try (FileOutputStream out = new FileOutputStream(path)) {
                // Quality 90 of 100; compress returns false when encoding fails.
                saved = photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                saved = false;
            }
            if (saved) {
                setResult(RESULT_OK, new Intent().putExtra("path", path));
            } else {
                // On a failed save the user sees a short toast and the caller gets no OK result.
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
