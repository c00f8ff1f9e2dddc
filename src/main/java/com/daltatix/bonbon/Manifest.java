/*
 * Exposes this package's two custom permission names as string constants.
 */
package com.daltatix.bonbon;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.daltatix.bonbon.permission.JPUSH_MESSAGE";
    public static final String RECEIVE_MSG = "com.daltatix.bonbon.permission.RECEIVE_MSG";
  }
}
