/*
 * Holds the open-task list reply: task_list gives one TaskListBean per task with its id, title,
 * description, count, the two reward amounts, category name and image, and two int flags, all read
 * through getters.
 */
package org.alvelia.api.entity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务列表 (task_output-task_list). unit_ebc "0.0" means no EBC reward.
 */
public class MissionListEntity {

    private List<TaskListBean> task_list;

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    /**
     * TaskListBean implements Serializable, so a single task can be written with Java
     * serialization, for example into an Intent extra; its fields are only String and int.
     */
    public static class TaskListBean implements Serializable {

        private String task_id;
        private String task_title;
        private String task_desc;
        private String task_num;
        private String unit_price;
        private String unit_ebc;
        private String category_name;
        private String category_img;
        /**
         * is_store and is_promotion are int flags, and each stays 0 if the reply leaves it out.
         */
        private int is_store;
        private int is_promotion;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTask_desc() {
            return task_desc;
        }

        public String getTask_num() {
            return task_num;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getUnit_ebc() {
            return unit_ebc;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCategory_img() {
            return category_img;
        }

        public int getIs_store() {
            return is_store;
        }

        public int getIs_promotion() {
            return is_promotion;
        }
    }
}
