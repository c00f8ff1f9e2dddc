package com.daltatix.bonbon.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.weight.DragViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureViewerTest {

    @Test
    public void picturesOpenFullScreenAtTheTappedOneAndATapCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        View tapped = new View(caller);
        ImageOrVideoDetailActivity.openActivity(caller, 1, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.png", "/sdcard/c.jpg")), true, tapped);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImageOrVideoDetailActivity viewer = Robolectric.buildActivity(ImageOrVideoDetailActivity.class, intent).setup().get();

        TextView count = viewer.findViewById(R.id.photodetail_img_count);
        DragViewPager pager = viewer.findViewById(R.id.photodetail_vp);
        assertEquals("2 / 3", count.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("3 / 3", count.getText().toString());

        View photo = viewer.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.item_photo_view);
        assertEquals(View.VISIBLE, photo.getVisibility());
        photo.performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
    }
}
