package org.alvelia.stubserver;

/** Calls of a worker's claims: task detail, claim, cancel, proof, rejection and appeal. */
final class TaskApi {
    private TaskApi() {
    }

    static void register(StubServer s) {
    }
}
