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

    /** A row as in the earnings list. */
    public static class AssetsListBean extends EarningsEntity.IncomeListBean {
    }
}
