/*
 * Static, process-wide state: a list of selected image items and an int max, which any caller can
 * change.
 */
package com.daltatix.bonbon.Util;

import java.util.ArrayList;

public class Bimp {

	public static int max = 0;

	public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>(); // 选择的图片的临时列表
}
