/*
 * err stays 0 when the key is absent, which reads the same as a successful claim.
 */
package org.alvelia.api.entity.entity;

/**
 * 领取任务的返回 (task_input-apply_task; err 0 = claimed).
 */
public class ApplyTaskEntity {

    private int err;
    private String msg;

    public int getErr() {
        return err;
    }

    public String getMsg() {
        return msg;
    }
}
