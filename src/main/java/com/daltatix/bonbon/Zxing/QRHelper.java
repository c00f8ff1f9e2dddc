/*
 * Decodes a QR code from a bitmap with ZXing and returns its text. It returns null when the bitmap
 * is null, nothing decodes or the text is empty. Pixels are read as packed ARGB ints and turned
 * into luminance. They are then binarized and read as a QR code only, with UTF-8 as the character
 * set hint.
 */
package com.daltatix.bonbon.Zxing;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class QRHelper {
    public static String getReult(Bitmap bitmap) {

        String scanResult = null;
        if (bitmap != null) {
            scanResult = scanBitmap(bitmap);
        }
        if (!TextUtils.isEmpty(scanResult)) {
            return scanResult;
        } else {
            return null;
        }
    }

    private static String scanBitmap(Bitmap bitmap) {
        Result result = scan(bitmap);
        // Result's toString gives the decoded text.
        if (result != null)
            return result.toString();
        else
            return null;
    }
    private static Result scan(Bitmap bitmap) {
        /**
         * 图像数据转换，使用了矩阵转换(将 bitmap 数据 转换成result)
         */
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        decodeFormats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8"); // 设置二维码内容的编码

        Bitmap tempBitmap = Bitmap.createBitmap(bitmap);
        // One int per pixel, read with a stride equal to the width so rows stay contiguous.
        int[] pixels = new int[tempBitmap.getWidth() * tempBitmap.getHeight()];
        tempBitmap.getPixels(pixels, 0, tempBitmap.getWidth(), 0, 0,
                tempBitmap.getWidth(), tempBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(
                tempBitmap.getWidth(), tempBitmap.getHeight(), pixels);

        // HybridBinarizer splits luminance into black and white using local block thresholds
        // rather than one global threshold.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        QRCodeReader reader = new QRCodeReader();

        /*
         * 当解析二维码图片失败的时候，在此有3种常见的异常抛出
         */
        try {
            // A missing, damaged or malformed code throws one of the caught exceptions; each is
            // logged and the method returns null.
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            Log.i("olj", "ChecksumException:" + e.toString());
            e.printStackTrace();
        } catch (FormatException e) {
            Log.i("olj", "FormatException+_______________________"
                    + e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
