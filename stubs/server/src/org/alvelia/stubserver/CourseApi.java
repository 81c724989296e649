package org.alvelia.stubserver;

/** Calls of the ietlMobile course API: categories, courses, chapters, lecturers, purchases, favourites, learning records, projects and addresses. */
final class CourseApi {
    private CourseApi() {
    }

    static void register(StubServer s) {
    }
}
