/*
 * Shared millisecond timings, one second and one minute, plus the key DES's one-argument methods
 * read.
 */
package com.eltavel.mba.util;

public class Constants {

    public static long OTP_WAIT_INTERVAL = 1 * 1000L;
    public static long OTP_WAIT_TIME = 1 * 1000L * 60;

    public static String STATIC_API_ENCRYPT_KEY = "YOUR_API_ENCRYPT_KEY";
}
