package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: the home tab and course discovery: home info, more courses of a group, featured topics, live list, search, ads and the gift pack.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(BackendServer server) {
    }
}
