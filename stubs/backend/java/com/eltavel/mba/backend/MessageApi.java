package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: messages, teachers and appointments, customer service.
 */
final class MessageApi {
    private MessageApi() {
    }

    static void register(BackendServer server) {
    }
}
