/*
 * Callback for a rotation by angle v about pivot (px, py).
 */
package com.daltatix.bonbon.View.preview;

interface OnRotateListener {

    void onRotate(float v, float px, float py);

}
