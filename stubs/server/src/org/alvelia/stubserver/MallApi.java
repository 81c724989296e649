package org.alvelia.stubserver;

/** Calls of the mall, the lottery, notice details, the newcomer guide, check-in, newcomer rewards and sharing. */
final class MallApi {
    private MallApi() {
    }

    static void register(StubServer s) {
    }
}
