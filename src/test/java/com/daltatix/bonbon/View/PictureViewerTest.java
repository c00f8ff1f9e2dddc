/*
 * Tests the full-screen picture viewer. It covers the page counter and paging, closing on tap,
 * saving through the long-press dialog, picture keys without a dot, and the progress bar when a
 * load fails. The open helper starts the viewer from a plain caller activity and builds it from
 * the intent that the caller started. Pictures are put into the local server's store, and the
 * storage permissions are granted before saving.
 */
package com.daltatix.bonbon.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daltatix.bonbon.AppTest;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.weight.DragViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureViewerTest extends AppTest {

    @Test
    public void picturesOpenFullScreenAtTheTappedOneAndATapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        View tapped = new View(caller);
        // Opens at index 1 of three paths, so the counter is 1-based and reads 2 / 3. Moving to
        // index 2 must update it to 3 / 3.
        ImageOrVideoDetailActivity.openActivity(caller, 1, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.png", "/sdcard/c.jpg")), true, tapped);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImageOrVideoDetailActivity viewer = Robolectric.buildActivity(ImageOrVideoDetailActivity.class, intent).setup().get();

        TextView count = viewer.findViewById(R.id.photodetail_img_count);
        DragViewPager pager = viewer.findViewById(R.id.photodetail_vp);
        assertEquals("2 / 3", count.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3 / 3", count.getText().toString());

        // The fragment list is indexed by page here, which relies on the pager having created the
        // third page after the move.
        View photo = viewer.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.item_photo_view);
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        // A tap on the photo must finish the viewer with RESULT_OK.
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }

    @Test
    public void longPressOnAPostsPictureSavesIt() throws Exception {
        storePicture("/bon-file-images/dyn/sea.png");
        ImageOrVideoDetailActivity viewer = open(new FilePaths.FilePathsBean("dyn/sea.png", 1));

        viewer.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.item_photo_view).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.save);
        assertTrue(save.isShown());
        save.performClick();
        // The expected file name is built from the key dyn/sea.png: its base name sea follows the
        // JPEG_down prefix and takes a .jpg extension.
        File saved = new File(Environment.getExternalStoragePublicDirectory("qiliao"), "qiliao_image/JPEG_downsea.jpg");
        for (int i = 0; i < 200 && !saved.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(saved.exists());
    }

    @Test
    public void aPostsPictureWhoseKeyHasNoDotOpens() {
        // A key without an extension must still show the photo view.
        ImageOrVideoDetailActivity viewer = open(new FilePaths.FilePathsBean("dyn/3f2a9c", 1));

        assertEquals(View.VISIBLE, viewer.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.item_photo_view).getVisibility());
    }

    @Test
    public void savingSaysSavedOnlyWhenThePictureWasSaved() throws Exception {
        storePicture("/bon-file-images/dyn/kept.png");
        ImageOrVideoDetailActivity viewer = open(new FilePaths.FilePathsBean("dyn/gone.png", 1), new FilePaths.FilePathsBean("dyn/kept.png", 2));

        // The first picture was never stored. After 50 rounds with no toast, saving it must not
        // have reported success.
        save(viewer, 0);
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(0, ShadowToast.shownToastCount());
        save(viewer, 1);
        // Saving the stored picture must show the success literal within 200 rounds.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals("保存成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
    }

    @Test
    public void aLongPictureThatFailsToLoadHidesItsProgress() throws Exception {
        // The rule makes the picture nine times taller than it is wide, and the object is missing.
        // The progress bar must end INVISIBLE rather than stay visible.
        ImageOrVideoDetailActivity viewer = open(new FilePaths.FilePathsBean("dyn/gone.png", 1, "image/resize,h_900,w_100"));

        View bar = viewer.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.item_rpb);
        for (int i = 0; i < 200 && bar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }

    private void storePicture(String path) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 20 by 20 PNG is put at the path, and the storage permissions are granted, so saving
        // can write to external storage.
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.store.putObject(path, png.toByteArray(), "image/png");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ImageOrVideoDetailActivity open(FilePaths.FilePathsBean... pictures) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Always opens at the first picture and passes the beans as given.
        ImageOrVideoDetailActivity.openActivity(caller, 0, true, List.of(pictures), new View(caller));
        return Robolectric.buildActivity(ImageOrVideoDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Long-presses the page's photo, drains the looper so the dialog is shown, then taps its save
     * option. It does not wait for the save to finish.
     */
    private static void save(ImageOrVideoDetailActivity viewer, int page) {
        viewer.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.item_photo_view).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.save).performClick();
    }
}
