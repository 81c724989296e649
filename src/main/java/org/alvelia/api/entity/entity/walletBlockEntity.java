package org.alvelia.api.entity.entity;

/**
 * 当前 EBC (user_output-wallet_block): user_wallet is the amount as text.
 */
public class walletBlockEntity {

    private String user_wallet;

    public String getUser_wallet() {
        return user_wallet;
    }
}
