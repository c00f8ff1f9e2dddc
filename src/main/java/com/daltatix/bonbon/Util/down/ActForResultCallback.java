/*
 * Callback that receives a request code and a result Intent from an activity result.
 */
package com.daltatix.bonbon.Util.down;

import android.content.Intent;

public interface ActForResultCallback {
  void onActivityResult(int requestCode, Intent resultData);
}
