package org.alvelia.api.entity.entity;

/**
 * 我领取的任务详情 (user_output-task_info); last_time is the time left in seconds.
 */
public class MissionMineDetailsEntity {

    private UserTaskBean user_task;

    public UserTaskBean getUser_task() {
        return user_task;
    }

    /** The task's fields as in the task detail, plus the time left. */
    public static class UserTaskBean extends MissionDetailsEntity.TaskInfoBean {

        private long last_time;

        public long getLast_time() {
            return last_time;
        }
    }
}
