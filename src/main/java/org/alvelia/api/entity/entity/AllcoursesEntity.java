package org.alvelia.api.entity.entity;

import java.util.List;

import org.alvelia.api.entity.course.CourseVO;
import org.alvelia.api.result.standbyParams;

/**
 * 讲师的课程 (Java API): a page of courses; standbyParams gives the image path.
 */
public class AllcoursesEntity {

    private List<DataBean> data;
    private standbyParams standbyParams;

    public List<DataBean> getData() {
        return data;
    }

    public standbyParams getStandbyParams() {
        return standbyParams;
    }

    public static class DataBean extends CourseVO {
    }
}
