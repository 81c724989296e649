/*
 * Parsed reply of the shop list; only the row type is Serializable, so a single good can be passed
 * on by itself while the wrapper cannot.
 */
package org.alvelia.api.entity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城商品 (goods_output-goods_list). good_price is EBC as text, good_img a comma separated list of paths, good_desc HTML.
 */
public class GoodsListEntity {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Serializable without a serialVersionUID, so the default one, computed from the class,
     * changes when fields change.
     */
    public static class GoodsListBean implements Serializable {

        private int good_id;
        private int good_num;
        private String good_title;
        private String good_price;
        /**
         * Split on commas to get each path; a single image has no comma.
         */
        private String good_img;
        private String good_desc;
        private int sale_num;

        public int getGood_id() {
            return good_id;
        }

        public int getGood_num() {
            return good_num;
        }

        public String getGood_title() {
            return good_title;
        }

        public String getGood_price() {
            return good_price;
        }

        public String getGood_img() {
            return good_img;
        }

        public String getGood_desc() {
            return good_desc;
        }

        public int getSale_num() {
            return sale_num;
        }
    }
}
