/*
 * Holds the task-detail reply as one TaskInfoBean under task_info. That bean describes a task's
 * three steps, an image list for each step, the proof images a claimant supplies, the link and
 * remark, and the reward, quantity and time figures. Every value is read through a getter and none
 * is set in this code. MissionMineDetailsEntity.UserTaskBean extends TaskInfoBean, so adding or
 * renaming a field here also changes what the claimed-task reply maps.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 任务详情 (task_output-task_info): the three steps with their images, the proof images asked for (claim_img) and the terms.
 */
public class MissionDetailsEntity {

    private TaskInfoBean task_info;

    public TaskInfoBean getTask_info() {
        return task_info;
    }

    public static class TaskInfoBean {

        private String task_title;
        private String category_id;
        /**
         * The step texts pair by number with the image lists: step_1 goes with img_1, step_2 with
         * img_2 and step_3 with img_3.
         */
        private String step_1;
        private String step_2;
        private String step_3;
        /**
         * Each List field stays null if nothing fills it, so a reader should check it before
         * iterating.
         */
        private List<String> img_1;
        private List<String> img_2;
        private List<String> img_3;
        private List<String> claim_img;
        private String task_url;
        private String task_remark;
        /**
         * Amounts, counts and times are all Strings, so any arithmetic on unit_price, unit_ebc or
         * task_num needs parsing first.
         */
        private String unit_ebc;
        private String category_name;
        private String unit_price;
        private String task_num;
        private String start_time;
        private String end_time;

        public String getTask_title() {
            return task_title;
        }

        public String getCategory_id() {
            return category_id;
        }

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

        public String getUnit_price() {
            return unit_price;
        }

        public String getTask_num() {
            return task_num;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
