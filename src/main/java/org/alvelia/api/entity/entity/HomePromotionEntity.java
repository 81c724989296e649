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

    /** A promoted task, as a row of the task list. */
    public static class PromotionListBean extends MissionListEntity.TaskListBean {
    }
}
