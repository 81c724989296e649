// Stand-in for TakePhoto's picture model (TakePhoto is not served by Maven Central): the path
// of the picture that was handed back.
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
