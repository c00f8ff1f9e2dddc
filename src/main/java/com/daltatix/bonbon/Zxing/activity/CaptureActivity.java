/*
 * Decodes a QR code from an image the user picks and routes on its text. The album button opens a
 * content picker for images. onActivityResult decodes the picked image into a bitmap and passes
 * the decoded text to onResult. onResult either opens a user page, a team join page or a web page
 * and finishes, or shows the text in place.
 */
package com.daltatix.bonbon.Zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.UI.center.activity.WatchGruopActivity;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Zxing.QRHelper;

import java.io.InputStream;

/**
 * Scan a QR code. There is no camera here: the code is read from a picture the user picks. A
 * user's code ("1:id", see MyQRCodeActivity) opens the user's page, a team's ("2:tid") the join
 * page, a link the web page; other text is shown.
 */
public class CaptureActivity extends AppCompatActivity {
    /**
     * This request code lets onActivityResult recognise the picker's result.
     */
    private static final int REQUEST_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_album).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a content URI stop here without
        // any message.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        Bitmap bitmap = null;
        // try-with-resources closes the stream. Any failure to open or decode leaves bitmap null,
        // and that null is still passed to QRHelper.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception ignored) {
        }
        onResult(QRHelper.getReult(bitmap));
    }

    private void onResult(String result) {
        // A null result means no code was recognised, so a short toast is shown and the screen
        // stays open.
        if (result == null) {
            ToastUitl.showShort("未识别到二维码");
            return;
        }
        Intent intent = null;
        // The pattern needs at least one non-whitespace character after the prefix. "1:abc" opens
        // the user page with "abc", while "1:" and "1: x" fall through. substring(2) removes the
        // two-character prefix.
        if (result.matches("1:\\S+")) {
            intent = new Intent(this, UserIndexAct.class).putExtra("flag", result.substring(2));
        } else if (result.matches("2:\\S+")) {
            // The join page also gets "intype" set to "1".
            intent = new Intent(this, WatchGruopActivity.class).putExtra("tid", result.substring(2)).putExtra("intype", "1");
        } else if (result.startsWith("http")) {
            intent = new Intent(this, WebViewActivity.class).putExtra("flag", result);
        }
        // Unrecognised text, e.g. "hello", is shown in the result view, and the screen stays open
        // for another pick.
        if (intent == null) {
            ((TextView) findViewById(R.id.tv_result)).setText(result);
        } else {
            startActivity(intent);
            finish();
        }
    }
}
