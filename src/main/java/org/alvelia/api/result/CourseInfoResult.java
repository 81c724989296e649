package org.alvelia.api.result;

/**
 * 课程简介: data is the course introduction text.
 */
public class CourseInfoResult extends BaseResult {

    private String data;

    public String getData() {
        return data;
    }
}
