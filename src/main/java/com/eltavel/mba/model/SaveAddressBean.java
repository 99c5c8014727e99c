/*
 * Keeps only the return code of the address-saving reply.
 */
package com.eltavel.mba.model;

/** Reply of saveOrdAddress. */
public class SaveAddressBean {
    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }
}
