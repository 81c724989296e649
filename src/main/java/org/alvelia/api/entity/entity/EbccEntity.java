/*
 * Wraps a UserWalletBean under the err, code and msg fields shared with the other entity classes.
 * The wallet carries five amounts: assets_num, block_num, sale_num, amount_num and mine_pool.
 */
package org.alvelia.api.entity.entity;

public class EbccEntity {


    private int err;
    private int code;
    private String msg;
    /**
     * Null until set; check it before reading amounts, since the wrapper can exist without a
     * wallet.
     */
    private UserWalletBean user_wallet;

    public int getErr() {
        return err;
    }

    public void setErr(int err) {
        this.err = err;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserWalletBean getUser_wallet() {
        return user_wallet;
    }

    public void setUser_wallet(UserWalletBean user_wallet) {
        this.user_wallet = user_wallet;
    }

    public static class UserWalletBean {
        /**
         * Every amount is a String, so no rounding or numeric checks happen here; to compare or
         * add amounts, a caller must parse them and handle text that is not a number.
         */
        private String assets_num;
        private String block_num;
        private String sale_num;
        private String amount_num;
        private String mine_pool;

        public String getAssets_num() {
            return assets_num;
        }

        public void setAssets_num(String assets_num) {
            this.assets_num = assets_num;
        }

        public String getBlock_num() {
            return block_num;
        }

        public void setBlock_num(String block_num) {
            this.block_num = block_num;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }

        public String getAmount_num() {
            return amount_num;
        }

        public void setAmount_num(String amount_num) {
            this.amount_num = amount_num;
        }

        public String getMine_pool() {
            return mine_pool;
        }

        public void setMine_pool(String mine_pool) {
            this.mine_pool = mine_pool;
        }
    }
}
