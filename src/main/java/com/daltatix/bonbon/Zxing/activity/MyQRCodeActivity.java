/*
 * Shows a QR card for the signed-in user, or for a team described by intent extras when "type" is
 * "2". The name, ID line, tip and avatar come from the extras or from SPUtil. The code encodes
 * "1:" or "2:" followed by the id, which is the format CaptureActivity parses.
 */
package com.daltatix.bonbon.Zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Zxing.encoding.EncodingUtils;

/**
 * My QR code: extra "type" "1" shows the signed-in user's card, "2" a team's card (extras "tid",
 * "headurl", "t_name", "t_code"). The code holds "type:id", which CaptureActivity reads back.
 */
public class MyQRCodeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Any type other than "2", including a missing one, shows the user's own card.
        boolean team = "2".equals(getIntent().getStringExtra("type"));
        String id = team ? getIntent().getStringExtra("tid") : SPUtil.getUserId();
        String head = team ? getIntent().getStringExtra("headurl") : SPUtil.getHeadImg();
        // An empty code leaves the ID line blank instead of showing only the label.
        String code = team ? getIntent().getStringExtra("t_code") : SPUtil.getBonCode();
        ((TextView) findViewById(R.id.title)).setText(team ? "群二维码" : "我的二维码");
        ((TextView) findViewById(R.id.tv_name)).setText(team ? getIntent().getStringExtra("t_name") : SPUtil.getNickname());
        ((TextView) findViewById(R.id.tv_code)).setText(TextUtils.isEmpty(code) ? "" : "ID：" + code);
        ((TextView) findViewById(R.id.tv_tip)).setText(team ? "扫一扫二维码，加入群聊" : "扫一扫二维码，加我为好友");
        // An avatar that is not an http URL is treated as a key for OSSUtils.getCompressUrl. Any
        // failure there is swallowed and the avatar stays unset.
        if (!TextUtils.isEmpty(head)) {
            try {
                Glide.with(this).load(new MyGlideUrl(head.startsWith("http") ? head : OSSUtils.getCompressUrl(head))).into((ImageView) findViewById(R.id.iv_head));
            } catch (Exception ignored) {
            }
        }
        // This converts 220 dp to pixels. At density 2.0 that is 440, so the QR bitmap is 440 by
        // 440.
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(EncodingUtils.createQRCode((team ? "2:" : "1:") + id, size, size, Color.BLACK));
    }
}
