/*
 * Request body built through setters and sent by field name, so the three names are the keys the
 * server reads.
 */
package org.alvelia.api.entity.course;

import org.alvelia.api.entity.BaseEntity;

/**
 * 收藏课程的请求参数 (isCollect "1" collects, "0" removes).
 */
public class AddCollectVideoParam extends BaseEntity {

    /**
     * Text, not a boolean or number.
     */
    private String isCollect;
    private String userCode;
    private String courseCode;

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }
}
