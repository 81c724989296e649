/*
 * Holds the reply that lists tasks the user has published. Each TaskListBean gives the task's id,
 * title, total price, count, category image, a promotion flag and its review state.
 */
package org.alvelia.api.entity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我发布的任务 (task_output-store_task). task_status is the review state of the task.
 */
public class PayManageEntity {

    private List<TaskListBean> task_list;

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    /**
     * Like the bean in MissionListEntity, this one is Serializable so that a single entry can be
     * handed on through Java serialization; it holds only String and int fields.
     */
    public static class TaskListBean implements Serializable {

        private String task_id;
        private String task_title;
        private String task_price;
        private String task_num;
        private String category_img;
        private int is_promotion;
        /**
         * task_status is a plain int that stays 0 if the reply omits it, so a 0 here cannot be
         * told apart from a missing value.
         */
        private int task_status;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getTask_price() {
            return task_price;
        }

        public String getTask_num() {
            return task_num;
        }

        public String getCategory_img() {
            return category_img;
        }

        public int getIs_promotion() {
            return is_promotion;
        }

        public int getTask_status() {
            return task_status;
        }
    }
}
