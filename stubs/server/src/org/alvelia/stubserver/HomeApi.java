package org.alvelia.stubserver;

/** Calls of the home and task tabs: banner, notices, promoted tasks, task categories and lists, the course home and lecturers. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer s) {
    }
}
