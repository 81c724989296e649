/*
 * Holds the list of tasks that can be promoted. Each TaskListBean carries the task's identity,
 * category, reward in EBC, and its total cost together with the parts of that cost, all as text.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 可推广的任务 (task_promotion-task_list); task_price = unit_price x task_num + tax_fee.
 */
public class PromotionTaskListEntity {

    private List<TaskListBean> task_list;

    public List<TaskListBean> getTask_list() {
        return task_list;
    }

    public static class TaskListBean {

        private String task_id;
        private String task_title;
        private String category_name;
        /**
         * task_price is not computed here; the server sends it alongside its parts. Under the
         * class rule, unit_price 0.50 with task_num 100 and tax_fee 5.00 gives 0.50 x 100 + 5.00 =
         * 55.00.
         */
        private String task_price;
        private String unit_price;
        private String task_num;
        private String tax_fee;
        private String unit_ebc;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getTask_price() {
            return task_price;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getTask_num() {
            return task_num;
        }

        public String getTax_fee() {
            return tax_fee;
        }

        public String getUnit_ebc() {
            return unit_ebc;
        }
    }
}
