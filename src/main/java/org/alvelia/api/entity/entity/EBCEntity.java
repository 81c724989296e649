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

    /** A row as in the earnings list. */
    public static class BlockListBean extends EarningsEntity.IncomeListBean {
    }
}
