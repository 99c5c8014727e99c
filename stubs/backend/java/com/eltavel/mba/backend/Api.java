package com.eltavel.mba.backend;

/** Part of the backend stand-in: registers the endpoints of each part of the app. */
final class Api {
    private Api() {
    }

    static void registerAll(BackendServer server) {
        AccountApi.register(server);
        HomeApi.register(server);
        CourseApi.register(server);
        OrderApi.register(server);
        StudyApi.register(server);
        QuestionApi.register(server);
        PlanApi.register(server);
        MessageApi.register(server);
    }
}
