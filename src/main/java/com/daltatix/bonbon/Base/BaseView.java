/*
 * What every view offers its presenter: showError, to display an error message.
 */
package com.daltatix.bonbon.Base;

public interface BaseView {
    void showError(String msg);
}
