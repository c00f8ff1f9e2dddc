package com.daltatix.bonbon.IM.common.util.media;

public class ImageUtil {
    public static class ImageSize {
        public int width;
        public int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Scales w x h so its longer edge is maxEdge and neither edge is under minEdge. */
    public static ImageSize getThumbnailDisplaySize(float srcWidth, float srcHeight, float maxEdge, float minEdge) {
        // Bad sizes give a minEdge by minEdge square.
        if (srcWidth <= 0 || srcHeight <= 0) {
            return new ImageSize((int) minEdge, (int) minEdge);
        }
        float scale = maxEdge / Math.max(srcWidth, srcHeight);
        // Clamping can break the aspect ratio. Source 400x200 with max 300 and min 100 gives scale
        // 0.75 and 300x150, but 1000x100 gives scale 0.3, width 300, height 30 raised to 100.
        int width = (int) Math.max(minEdge, Math.min(maxEdge, srcWidth * scale));
        int height = (int) Math.max(minEdge, Math.min(maxEdge, srcHeight * scale));
        return new ImageSize(width, height);
    }
}
