/*
 * Setter-only request object; the four fields go out under their own names, and any field left
 * unset stays null.
 */
package org.alvelia.api.entity.course;

import org.alvelia.api.entity.BaseEntity;

/**
 * 购买课程的请求参数 (buyType "1" pays with EBC, "0" with the balance).
 */
public class saveCourseBuyEntity extends BaseEntity {

    private String userCode;
    private String courseCode;
    private String courseName;
    /**
     * Kept as text, so pass "1" or "0" rather than a number.
     */
    private String buyType;

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }
}
