/*
 * Holds one project's details as plain getters and setters: id, name, code, app id, intro and two
 * int flags.
 */
package org.alvelia.api.entity.apply;

import org.alvelia.api.entity.BaseEntity;

public class ApplyProjectDetailEntity extends BaseEntity {

    private String id;
    private int Is_apply;
    private String projectName; //项目名称
    /**
     * is_period and Is_apply are ints, so an absent key leaves them at 0.
     */
    private int is_period;
    private String projectFlag; //项目代码
    private String appId;
    private String  projectInfo; //项目介绍


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getIs_period() {
        return is_period;
    }

    public void setIs_period(int is_period) {
        this.is_period = is_period;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectFlag() {
        return projectFlag;
    }

    public void setProjectFlag(String projectFlag) {
        this.projectFlag = projectFlag;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getIs_apply() {
        return Is_apply;
    }

    public void setIs_apply(int is_apply) {
        // No this. prefix is needed because the parameter is_apply differs from the field Is_apply
        // in case.
        Is_apply = is_apply;
    }

    public String getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(String projectInfo) {
        this.projectInfo = projectInfo;
    }
}
