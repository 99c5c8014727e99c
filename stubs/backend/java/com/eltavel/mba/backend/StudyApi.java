package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: my courses, the schedule and calendar, the study report and lesson playback.
 */
final class StudyApi {
    private StudyApi() {
    }

    static void register(BackendServer server) {
    }
}
