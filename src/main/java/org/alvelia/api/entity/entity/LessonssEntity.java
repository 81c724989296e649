/*
 * Holds one course-detail reply from the Java API: netCode and subMessage report the outcome, data
 * carries the course and standbyParams the resource paths that go with it, and all four are read
 * through getters only.
 */
package org.alvelia.api.entity.entity;

import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.result.standbyParams;

/**
 * 课程详情 (Java API): netCode 200 = ok, else subMessage tells why.
 */
public class LessonssEntity {

    private int netCode;
    private String subMessage;
    private CourseVO data;
    private standbyParams standbyParams;

    public int getNetCode() {
        return netCode;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public CourseVO getData() {
        return data;
    }

    public standbyParams getStandbyParams() {
        return standbyParams;
    }
}
