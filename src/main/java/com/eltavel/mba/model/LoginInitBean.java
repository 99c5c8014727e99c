/*
 * Public-field holder for returnCode, returnMsg and a data object carrying loginUrl.
 */
package com.eltavel.mba.model;

public class LoginInitBean
{

    public String returnCode;
    public String returnMsg;
    public DataBean data;

    public static class DataBean
    {

        public String loginUrl;
    }
}
