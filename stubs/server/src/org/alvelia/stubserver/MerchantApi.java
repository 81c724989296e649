package org.alvelia.stubserver;

/** Calls of the merchant side: store status changes, publishing, paying, editing, reviewing tasks, appeals and promotion. */
final class MerchantApi {
    private MerchantApi() {
    }

    static void register(StubServer s) {
    }
}
