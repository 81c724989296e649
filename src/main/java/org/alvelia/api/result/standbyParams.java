package org.alvelia.api.result;

import org.alvelia.api.entity.BaseEntity;

/**
 * Extra values beside the data of a Java API reply: resource paths (nginxPath + resUrl / videoUrl), an id and the total count of a list.
 */
public class standbyParams extends BaseEntity {

    private String nginxPath;
    private String resUrl;
    private String videoUrl;
    private String id;
    private int count;

    public String getNginxPath() {
        return nginxPath;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
