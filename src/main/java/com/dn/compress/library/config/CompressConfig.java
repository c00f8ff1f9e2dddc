package com.dn.compress.library.config;

/**
 * Compression settings, made with {@link #builder()}.
 * <ul>
 * <li>unCompressMinPixel: a picture whose longer side is at most this and whose file is at most maxSize is kept as it is.</li>
 * <li>unCompressNormalPixel: up to this longer side only the JPEG quality is lowered at first; above it, or when
 * quality alone cannot reach maxSize, the picture is scaled down to maxPixel.</li>
 * <li>maxPixel: longer side after pixel compression. maxSize: largest file in bytes.</li>
 * <li>reserveRaw: keep the original file. cacheDir: where compressed copies go (the app's cache when unset).</li>
 * </ul>
 */
public class CompressConfig {

    private int unCompressMinPixel = 1000;
    private int unCompressNormalPixel = 2000;
    private int maxPixel = 1200;
    private int maxSize = 200 * 1024;
    private boolean enablePixelCompress = true;
    private boolean enableQualityCompress = true;
    private boolean enableReserveRaw = true;
    private String cacheDir;

    public static Builder builder() {
        return new Builder();
    }

    public int getUnCompressMinPixel() {
        return unCompressMinPixel;
    }

    public int getUnCompressNormalPixel() {
        return unCompressNormalPixel;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isEnablePixelCompress() {
        return enablePixelCompress;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public static class Builder {

        private final CompressConfig config = new CompressConfig();

        public Builder setUnCompressMinPixel(int pixel) {
            config.unCompressMinPixel = pixel;
            return this;
        }

        public Builder setUnCompressNormalPixel(int pixel) {
            config.unCompressNormalPixel = pixel;
            return this;
        }

        public Builder setMaxPixel(int pixel) {
            config.maxPixel = pixel;
            return this;
        }

        public Builder setMaxSize(int bytes) {
            config.maxSize = bytes;
            return this;
        }

        public Builder enablePixelCompress(boolean enable) {
            config.enablePixelCompress = enable;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public Builder enableReserveRaw(boolean enable) {
            config.enableReserveRaw = enable;
            return this;
        }

        public Builder setCacheDir(String dir) {
            config.cacheDir = dir;
            return this;
        }

        /** Compression runs at once on the calling thread, so there is no wait to show a dialog for. */
        public Builder setShowCompressDialog(boolean show) {
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
