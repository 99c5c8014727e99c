package com.parse.codec.digest;

/** Stand-in for the old Parse jar's copy of commons-codec DigestUtils: hands on to commons-codec. */
public class DigestUtils {

    public static String md5Hex(String data) {
        return org.apache.commons.codec.digest.DigestUtils.md5Hex(data);
    }
}
