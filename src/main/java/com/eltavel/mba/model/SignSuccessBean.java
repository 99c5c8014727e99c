/*
 * Keeps only the return code of the sign-up success reply.
 */
package com.eltavel.mba.model;

/** Reply of getSignSuccess. */
public class SignSuccessBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
