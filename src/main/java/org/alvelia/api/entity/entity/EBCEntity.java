package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * EBC 明细 (user_output-block_list). All values are text, as they go to setText.
 */
public class EBCEntity {

    private List<BlockListBean> block_list;

    public List<BlockListBean> getBlock_list() {
        return block_list;
    }

    public static class BlockListBean {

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
