// Stand-in for TakePhoto's crop settings (TakePhoto is not served by Maven Central). Cropping is
// the device's part, and the stand-in device hands the picture back as placed, so the settings
// are accepted and not used.
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {

        public Builder setOutputX(int outputX) {
            return this;
        }

        public Builder setOutputY(int outputY) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
