// Stand-in for the NIM SDK class NosService.
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;

import java.io.File;

public class NosService {
    /** Answers with a file:// URL of the service's copy; abort() before the answer keeps it from being stored. */
    public AbortableFuture<String> upload(File file, String mimeType) {
        return new Call<>(() -> NimCloud.get().upload(file));
    }
}
