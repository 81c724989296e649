package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 首页推广任务 (task_promotion-home_promotion).
 */
public class HomePromotionEntity {

    private List<PromotionListBean> promotion_list;

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }

    public static class PromotionListBean {

        private String task_id;
        private String task_title;
        private String task_num;
        private String unit_price;
        private String unit_ebc;
        private String category_name;
        private String category_img;

        public String getTask_id() {
            return task_id;
        }

        public String getTask_title() {
            return task_title;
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
    }
}
