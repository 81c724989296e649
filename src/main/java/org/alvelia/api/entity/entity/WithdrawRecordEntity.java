/*
 * Holds the withdrawal history: apply_list gives one ApplyListBean per request, with its time, the
 * amount as text and record_status.
 */
package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 提现记录 (user_output-apply_list). record_status: 0 pending, 1 paid, 2 refused.
 */
public class WithdrawRecordEntity {

    private List<ApplyListBean> apply_list;

    public List<ApplyListBean> getApply_list() {
        return apply_list;
    }

    public static class ApplyListBean {

        private String add_time;
        private String cash_num;
        /**
         * record_status defaults to 0 when the key is missing, and 0 reads as pending under the
         * class comment.
         */
        private int record_status;

        public String getAdd_time() {
            return add_time;
        }

        public String getCash_num() {
            return cash_num;
        }

        public int getRecord_status() {
            return record_status;
        }
    }
}
