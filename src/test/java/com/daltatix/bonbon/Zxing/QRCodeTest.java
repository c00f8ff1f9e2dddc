/*
 * Robolectric tests for the app's QR codes. One test reads the code the "my code" screen shows
 * back to its text. It then saves the code as a PNG and feeds it to the scan screen's album
 * picker, expecting the user page for that id to open. The other test checks that accented text
 * survives encoding and decoding.
 */
package com.daltatix.bonbon.Zxing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Zxing.activity.CaptureActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;
import com.daltatix.bonbon.Zxing.encoding.EncodingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class QRCodeTest {

    @Test
    public void myCodeScannedFromAPictureOpensMyPage() throws Exception {
        // The user id and nickname are stored before the screen is built, so the code it draws
        // carries this id.
        SPUtil.setUserId("u42");
        SPUtil.setNickname("小明");
        MyQRCodeActivity mine = Robolectric.buildActivity(MyQRCodeActivity.class, new Intent().putExtra("type", "1")).setup().get();
        Bitmap code = ((BitmapDrawable) ((ImageView) mine.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // The decoded content is expected to be the type extra, a colon, then the user id.
        assertEquals("1:u42", QRHelper.getReult(code));

        // The bitmap is written as a PNG to the activity's cache dir, so the scan screen can read
        // it back through a file URI.
        File picture = new File(mine.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scan.findViewById(R.id.tv_album).performClick();
        // The album button is expected to start a GET_CONTENT picker for a result; the test then
        // answers it itself with the picture's URI.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After decoding, the scan screen is expected to open the user page with the id in the
        // "flag" extra.
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(UserIndexAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("u42", opened.getStringExtra("flag"));
    }

    @Test
    public void accentedTextReadsBackAsWritten() {
        // The accented characters check that the text's encoding round-trips through the code.
        Bitmap code = EncodingUtils.createQRCode("Café crème", 300, 300, Color.BLACK);
        assertEquals("Café crème", QRHelper.getReult(code));
    }
}
