package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 我领取的任务详情 (user_output-task_info); last_time is the time left in seconds.
 */
public class MissionMineDetailsEntity {

    private UserTaskBean user_task;

    public UserTaskBean getUser_task() {
        return user_task;
    }

    public static class UserTaskBean {

        private String step_1;
        private String step_2;
        private String step_3;
        private List<String> img_1;
        private List<String> img_2;
        private List<String> img_3;
        private List<String> claim_img;
        private String task_url;
        private String task_remark;
        private String unit_ebc;
        private String category_name;
        private long last_time;

        public String getStep_1() {
            return step_1;
        }

        public String getStep_2() {
            return step_2;
        }

        public String getStep_3() {
            return step_3;
        }

        public List<String> getImg_1() {
            return img_1;
        }

        public List<String> getImg_2() {
            return img_2;
        }

        public List<String> getImg_3() {
            return img_3;
        }

        public List<String> getClaim_img() {
            return claim_img;
        }

        public String getTask_url() {
            return task_url;
        }

        public String getTask_remark() {
            return task_remark;
        }

        public String getUnit_ebc() {
            return unit_ebc;
        }

        public String getCategory_name() {
            return category_name;
        }

        public long getLast_time() {
            return last_time;
        }
    }
}
