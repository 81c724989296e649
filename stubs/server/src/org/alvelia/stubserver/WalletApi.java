package org.alvelia.stubserver;

/** Calls of the wallet: earnings, balance and EBC lists, fees, withdrawals, recharge orders, partners and the order list. */
final class WalletApi {
    private WalletApi() {
    }

    static void register(StubServer s) {
    }
}
