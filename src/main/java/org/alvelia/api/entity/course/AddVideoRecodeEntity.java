/*
 * Write-only request object: the caller sets each code and the stop position, and the fields are
 * sent under their own names.
 */
package org.alvelia.api.entity.course;

import org.alvelia.api.entity.BaseEntity;

/**
 * 学习记录的请求参数: the video watched and where it stopped (endTime in seconds).
 */
public class AddVideoRecodeEntity extends BaseEntity {

    private String userCode;
    private String courseCode;
    private String chapterCode;
    private String resourceCode;
    /**
     * Seconds as text, e.g. "90" for a stop at 01:30; unset fields stay null.
     */
    private String endTime;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
