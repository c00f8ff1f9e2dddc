/*
 * FileProvider subclass that adds no behaviour and shares files through inherited content URIs.
 */
package com.daltatix.bonbon.Util.down;

import androidx.core.content.FileProvider;

public class MNUpdateApkFileProvider extends FileProvider {

}
