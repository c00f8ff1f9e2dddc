/*
 * Callback for text added to or deleted from an input, given by start offset and length.
 */
package com.daltatix.bonbon.IM.business.ait;

public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
