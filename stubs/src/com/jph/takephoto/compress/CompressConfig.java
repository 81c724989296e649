// Stand-in for TakePhoto's compression settings (TakePhoto is not served by Maven Central). The
// stand-in hands the picture back as placed, so the limits are accepted and not applied.
package com.jph.takephoto.compress;

public class CompressConfig {

    public static class Builder {

        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
