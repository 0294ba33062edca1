// Stands in for TakePhoto's CompressConfig: the largest file size (bytes) and side (pixels) a compressed image may have.
package org.devio.takephoto.compress;

public class CompressConfig {

    public final int maxSize;
    public final int maxPixel;

    private CompressConfig(int maxSize, int maxPixel) {
        this.maxSize = maxSize;
        this.maxPixel = maxPixel;
    }

    public static class Builder {

        private int maxSize = 100 * 1024;
        private int maxPixel = 1200;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder OooO0OO(int maxSize) {
            return setMaxSize(maxSize);
        }

        public Builder setMaxPixel(int maxPixel) {
            this.maxPixel = maxPixel;
            return this;
        }

        public Builder OooO0O0(int maxPixel) {
            return setMaxPixel(maxPixel);
        }

        public CompressConfig create() {
            return new CompressConfig(maxSize, maxPixel);
        }

        public CompressConfig OooO00o() {
            return create();
        }
    }
}
