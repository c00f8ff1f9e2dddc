/*
 * Renders text as a QR code bitmap with ZXing, encoding at the requested size so no later scaling
 * blurs the modules. Dark modules take the matching pixel of an optional background image scaled
 * to the same size, or else the foreground color. Light modules take the background color. An
 * optional logo is then drawn centered over the code. Empty content, non-positive sizes or an
 * encoding failure return null.
 */
package com.daltatix.bonbon.Zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {

    /**
     * 生成二维码Bitmap
     *
     * @param content      内容
     * @param widthPix     图片宽度
     * @param heightPix    图片高度
     * @param characterSet 字符集
     * @param errorCorrectionLevel      容错级别
     * @param margin       空白边距
     * @param foregroundColor     颜色
     * @param backgroundColor      颜色
     * @param logoBitmap         logo 图标
     * @param logoPercent  logo 百分比
     * @param background 背景
     * @return Bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, final int widthPix,
                                            final int heightPix, String characterSet,
                                            String errorCorrectionLevel, String margin ,
                                            int foregroundColor, int backgroundColor,
                                            Bitmap logoBitmap, float logoPercent,Bitmap background) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>0
        if (widthPix <= 0 || heightPix <= 0) {
            // Zero or negative sizes are rejected. The pixel buffer below has widthPix * heightPix
            // entries.
            return null;
        }

        try {
            // 设置二维码参数(编码内容,编码类型,生成图片宽度,生成图片高度,设置参数)
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Hints are added only for non-empty strings, so ZXing's defaults apply to any left
            // empty or null.
            if (!TextUtils.isEmpty(characterSet))
                // 字符编码
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorCorrectionLevel))
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);// 容错级别
            if (!TextUtils.isEmpty(margin))
                // 空白边距
                hints.put(EncodeHintType.MARGIN, margin);

            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(content,BarcodeFormat.QR_CODE, widthPix,  heightPix, hints);

            // 将背景图缩放到二维码尺寸
            Bitmap scaledBackground = null;
            if (background != null){
                // The image is scaled to exactly widthPix by heightPix, so getPixel(x, y) below
                // stays in range for every pixel of the loop. Filtering is off, which keeps edges
                // sharp.
                scaledBackground = Bitmap.createScaledBitmap(background, widthPix, heightPix, false);
            }
            // Row-major ARGB buffer: pixel (x, y) sits at y * widthPix + x, so with width 300 the
            // pixel (5, 2) is index 605.
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        if (scaledBackground != null)
                            // 取出图片中，x，y的颜色值
                            pixels[y * widthPix + x] = scaledBackground.getPixel(x, y);
                        else
                            // 二维码文字颜色
                            pixels[y * widthPix + x] = foregroundColor;
                    } else {
                        // 二维码 背景颜色
                        pixels[y * widthPix + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // Stride equals widthPix because each buffer row holds exactly one bitmap row.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return logoBitmap == null ? bitmap : addLogo(bitmap, logoBitmap, logoPercent);

        } catch (WriterException e) {
            // Only encoding errors are caught; the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码根据中间添加logo图片
     *
     * @param src     原图片
     * @param logo    logo图片
     * @param logoPercent 百分比
     */
    @Nullable
    private static Bitmap addLogo(@Nullable Bitmap src, @Nullable Bitmap logo, float logoPercent) {
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // 默认缩放比例
        if (logoPercent < 0 || logoPercent > 1) {
            // Percentages outside 0 to 1 fall back to 0.2, so the logo spans a fifth of each side.
            logoPercent = 0.2f;
        }
        // 获取图片和logo 的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // 创建画布
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the center makes the logo, drawn centered at its own size, span
        // logoPercent of the code in each direction, stretched if the aspect ratios differ.
        // Example: a 400 by 400 code, a 100 by 50 logo and 0.2 give a scale of 0.8 by 1.6. The
        // logo is drawn at (150, 175) and ends as an 80 by 80 square from (160, 160) to (240,
        // 240).
        canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, srcWidth / 2, srcHeight / 2);
        // 在中心画入logo图片
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return bitmap;
    }

}
