package org.alvelia.api.entity.entity;

import java.util.List;

/**
 * 余额明细 (user_output-assets_list). All values are text, as they go to setText.
 */
public class BalanceEntity {

    private List<AssetsListBean> assets_list;

    public List<AssetsListBean> getAssets_list() {
        return assets_list;
    }

    public static class AssetsListBean {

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
