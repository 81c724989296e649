/*
 * Field names are the reply's keys as sent, mixing snake_case and camelCase, so renaming one stops
 * it from being filled.
 */
package org.alvelia.api.entity.apply;

import org.alvelia.api.entity.BaseEntity;

/**
 * 申报记录. applyEndTime is milliseconds as text; app_state is the review state.
 */
public class ApplyProjectRecordEntity extends BaseEntity {

    private String id;
    private String project_code;
    private String project_name;
    private String applyEndTime;
    /**
     * Stays 0 when the key is absent.
     */
    private int app_state;

    public String getId() {
        return id;
    }

    public String getProject_code() {
        return project_code;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public int getApp_state() {
        return app_state;
    }
}
