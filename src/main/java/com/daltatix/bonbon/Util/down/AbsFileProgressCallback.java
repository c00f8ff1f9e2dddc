package com.daltatix.bonbon.Util.down;

/**
 * 回调接口
 */

public abstract class AbsFileProgressCallback {
    /**
     * 成功执行
     */
    public abstract void onSuccess(String path);

    /**
     * 更新下载的进度
     */
    public abstract void onProgress(long total, long current, boolean isDone);

    /**
     * 失败执行
     *
     * @param msg 失败的原因
     */
    public abstract void onFailed(String msg);

    /**
     * 开始执行
     */
    public abstract void onStart();

    /**
     * 取消该次请求事件
     */
    public abstract void onCancle();

}
