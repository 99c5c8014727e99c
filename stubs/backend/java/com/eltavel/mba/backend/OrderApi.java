package com.eltavel.mba.backend;

/**
 * Part of the backend stand-in: orders and payment, group buys, joint packages, mailing addresses, coupons and redeem codes.
 */
final class OrderApi {
    private OrderApi() {
    }

    static void register(BackendServer server) {
    }
}
