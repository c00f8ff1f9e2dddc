// Stand-in for the NIM SDK interface AVChatCallback (the same three answers as RequestCallback).
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.RequestCallback;

public interface AVChatCallback<T> extends RequestCallback<T> {
}
