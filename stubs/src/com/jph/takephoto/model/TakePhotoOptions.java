// Stand-in for TakePhoto's options (TakePhoto is not served by Maven Central). The app builds
// and applies them; the stand-in device has no gallery of its own, so they change nothing.
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {

        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
