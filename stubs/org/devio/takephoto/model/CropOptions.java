// Stands in for TakePhoto's CropOptions: the size an image is cropped (centred) and scaled to.
package org.devio.takephoto.model;

public class CropOptions {

    public final int outputX;
    public final int outputY;

    public CropOptions(int outputX, int outputY) {
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public static class Builder {

        private int size;

        public Builder OooO0O0(int size) {
            this.size = size;
            return this;
        }

        /**
         * The flag is ignored here, unlike TakePhoto, where it chooses between its own crop screen
         * and another app's.
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public Builder OooO0OO(boolean withOwnCrop) {
            return setWithOwnCrop(withOwnCrop);
        }

        public CropOptions create() {
            return new CropOptions(size, size);
        }

        public CropOptions OooO00o() {
            return create();
        }
    }
}
