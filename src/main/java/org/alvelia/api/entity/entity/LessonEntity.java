/*
 * DataBean adds nothing to TypeVO; it gives the parsed data list a nested type of its own.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

import org.alvelia.api.entity.course.TypeVO;

/**
 * 课程分类 (Java API): the top catalogs.
 */
public class LessonEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends TypeVO {
    }
}
