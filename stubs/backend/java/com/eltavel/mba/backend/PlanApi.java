package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: the training camp, the placement test, study plans and cards, the member centre and plan orders.
 */
final class PlanApi {
    private PlanApi() {
    }

    static void register(BackendServer server) {
    }
}
