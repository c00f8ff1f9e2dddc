/*
 * Wraps QRCodeUtil to build a QR bitmap of the given size and colour on a white background. The
 * text encoding and the remaining settings are fixed.
 */
package com.daltatix.bonbon.Zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.daltatix.bonbon.Zxing.QRCodeUtil;

public class EncodingUtils {

    /**
     * 白底二维码，color 为码的颜色
     */
    public static Bitmap createQRCode(String content, int width, int height, int color) {
        return QRCodeUtil.createQRCodeBitmap(content, width, height, "UTF-8", "H", "1", color, Color.WHITE, null, 0, null);
    }
}
