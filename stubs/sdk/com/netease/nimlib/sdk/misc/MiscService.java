// Stand-in for the NIM SDK class MiscService.
package com.netease.nimlib.sdk.misc;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.InvocationFuture;

import java.io.File;
import java.util.List;

public class MiscService {
    /** The size of the files this device keeps (all types share one directory here), changed between the times (0: any). */
    public InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        return new Call<>(() -> {
            long size = 0;
            File[] files = NimCloud.get().cacheDir().listFiles();
            for (File f : files == null ? new File[0] : files) {
                long t = f.lastModified();
                if ((startTime == 0 || t >= startTime) && (endTime == 0 || t <= endTime)) {
                    size += f.length();
                }
            }
            return size;
        });
    }

    /** Deletes the files this device keeps, changed between the times (0: any). */
    public InvocationFuture<Void> clearDirCache(List<DirCacheFileType> types, long startTime, long endTime) {
        return new Call<>(() -> {
            File[] files = NimCloud.get().cacheDir().listFiles();
            for (File f : files == null ? new File[0] : files) {
                long t = f.lastModified();
                if ((startTime == 0 || t >= startTime) && (endTime == 0 || t <= endTime)) {
                    f.delete();
                }
            }
            return null;
        });
    }
}
