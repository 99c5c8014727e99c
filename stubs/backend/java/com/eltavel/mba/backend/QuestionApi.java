package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: the question bank: subjects and points, practice sets, answers scored against the keys, records, the error book and favourites, past papers.
 */
final class QuestionApi {
    private QuestionApi() {
    }

    static void register(BackendServer server) {
    }
}
