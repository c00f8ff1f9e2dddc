/*
 * Delivers a success flag, a typed result and an integer code.
 */
package com.netease.nim.avchatkit.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
