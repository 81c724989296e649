/*
 * Parsed reply; IncomeListBean is also the row shape of the balance and EBC lists, which extend it
 * without adding fields.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 收益明细 (user_output-income_list). All values are text, as they go to setText.
 */
public class EarningsEntity {

    private List<IncomeListBean> income_list;

    public List<IncomeListBean> getIncome_list() {
        return income_list;
    }

    /**
     * Public and static so the other asset lists can subclass it.
     */
    public static class IncomeListBean {

        private String change_info;
        private String change_gold;
        private String add_time;
        private String end_gold;

        public String getChange_info() {
            return change_info;
        }

        public String getChange_gold() {
            return change_gold;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getEnd_gold() {
            return end_gold;
        }
    }
}
