// Stand-in for the NIM SDK class StatusCode.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, PWD_ERROR
}
