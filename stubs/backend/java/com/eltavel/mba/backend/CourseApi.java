package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: course detail, trial lessons, enrolment, play logs, marks and comments.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(BackendServer server) {
    }
}
