package org.alvelia.adapter;

/**
 * One tile of the upload grid: a picked image's file path, or the "add picture" tile when isPick
 * is true.
 */
public class UploadImageEntry {

    private final String filePath;
    private final boolean isPick;

    public UploadImageEntry(String filePath, boolean isPick) {
        this.filePath = filePath;
        this.isPick = isPick;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isPick() {
        return isPick;
    }
}
