package org.alvelia.api.entity.apply;

import org.alvelia.api.entity.BaseEntity;

/**
 * 讲师 (lecturer) row of the apply list. lecturerIntroUrl is relative to the resource path.
 */
public class ApplyProjectEntity extends BaseEntity {

    private String lecturerCode;
    private String lecturerName;
    private String lecturerPortrait;
    private String lecturerIntroUrl;

    public String getLecturerCode() {
        return lecturerCode;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLecturerPortrait() {
        return lecturerPortrait;
    }

    public String getLecturerIntroUrl() {
        return lecturerIntroUrl;
    }
}
