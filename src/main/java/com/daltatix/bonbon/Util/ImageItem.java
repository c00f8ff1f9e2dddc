package com.daltatix.bonbon.Util;

import java.io.Serializable;

/**
 * Bimp.tempSelectBitmap 中的已选图片
 */
public class ImageItem implements Serializable {
}
