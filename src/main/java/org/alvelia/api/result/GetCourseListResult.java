package org.alvelia.api.result;

import java.util.List;
import org.alvelia.api.entity.course.CourseVO;

/**
 * A page of courses; standbyParams carries the paths and the total count.
 */
public class GetCourseListResult extends BaseResult {

    private List<CourseVO> data;
    private standbyParams standbyParams;

    public List<CourseVO> getData() {
        return data;
    }

    public standbyParams getStandbyParams() {
        return standbyParams;
    }
}
