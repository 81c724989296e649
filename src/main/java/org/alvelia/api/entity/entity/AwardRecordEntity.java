/*
 * Parsed reply wrapping the award list; award_list is null if the key is absent.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 中奖记录 (award_output-award_list). award_type: 0 cash, 1 EBCC, 2 nothing.
 */
public class AwardRecordEntity {

    private List<AwardListBean> award_list;

    public List<AwardListBean> getAward_list() {
        return award_list;
    }

    public static class AwardListBean {

        private String add_time;
        /**
         * An int, so the three kinds are told apart with ==.
         */
        private int award_type;
        private String bonus_num;

        public String getAdd_time() {
            return add_time;
        }

        public int getAward_type() {
            return award_type;
        }

        /**
         * Amount as text, for either cash or EBCC.
         */
        public String getBonus_num() {
            return bonus_num;
        }
    }
}
