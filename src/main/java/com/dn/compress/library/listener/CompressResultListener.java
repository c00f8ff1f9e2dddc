/*
 * Declares callbacks that report the compression outcome for one file: success, or failure with an
 * error text.
 */
package com.dn.compress.library.listener;

public interface CompressResultListener {

    void onCompressSuccess(String file);

    void onCompressFailed(String file, String error);

}
