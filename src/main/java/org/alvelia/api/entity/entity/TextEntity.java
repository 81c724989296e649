package org.alvelia.api.entity.entity;

/**
 * 发布任务的返回 (task_input-public_task). Here err and code arrive as text ("0", "1108", "1082").
 */
public class TextEntity {

    private String err;
    private String code;
    private String msg;

    public String getErr() {
        return err;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
