/*
 * URL-encodes the input as UTF-8, then DES-encrypts it with the two-argument DES.encrypt under a
 * fixed key; any failure gives null rather than an exception.
 */
package com.eltavel.mba.util;

import java.net.URLEncoder;

public class APIUtil {

    private static String STATIC_API_ENCRYPT_KEY = "YOUR_API_ENCRYPT_KEY";

    public static String encrypt(String encStr) {
        String DESKey = STATIC_API_ENCRYPT_KEY;
        String mEncResult = "";
        try {

            encStr = URLEncoder.encode(encStr, "utf-8");
            mEncResult = DES.encrypt(encStr, DESKey);
        } catch (Exception e) {
            return null;
        }
        return mEncResult;
    }
}
