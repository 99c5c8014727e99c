/*
 * Turns strings into lowercase hexadecimal MD5 digests and builds an MD5 signature over request
 * parameters. Two private hex encoders do the same job in different ways. One looks each 4-bit
 * half of a byte up in a table, and the other uses Integer.toHexString with zero padding.
 * MD5Encode and hashKey hash a single string, while signMd5FinalBody first joins a parameter map
 * into key=value pairs and then hashes that text.
 */
package com.eltavel.mba.util;

import com.parse.codec.digest.DigestUtils;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class MD5Util {
    /**
     * Lookup table indexed by a 4-bit value from 0 to 15, giving one lowercase hex character.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++)
            resultSb.append(byteToHexString(b[i]));

        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negative values are shifted into 0..255; for example -1
        // becomes 255, giving d1 = 15 and d2 = 15, which is "ff".
        int n = b;
        if (n < 0)
            n += 256;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String MD5Encode(String origin, String charsetname) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset name falls back to the platform default encoding through
            // getBytes().
            if (charsetname == null || "".equals(charsetname))
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            else
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetname)));
        } catch (Exception exception) {
        }
        return resultString;
    }

    private static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF drops sign extension; a one-digit result such as "a" for 10 is
            // padded below to "0a", so each byte gives exactly two characters.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // Encodes the key with the platform default charset.
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Fallback when MD5 is unavailable: the decimal String.hashCode of the key, which is
            // much shorter than a 32-character digest.
            cacheKey = String.valueOf(key.hashCode());
        } // end catch
        return cacheKey;
    }

    /**
     * 把参数拼接成 key=value&... 的形式并计算MD5签名
     *
     * @param params 请求参数, 为null时返回空串
     * @return MD5值
     * @throws Exception 参数编码失败时 */
    public static String signMd5FinalBody(Map<String, Object> params) throws Exception {
        if (params == null) {
            return "";
        }
        //先把key value 追加到后面 在计算sign
        StringBuffer signBuffer = new StringBuffer();
        // Pairs follow the map's own iteration order, so the signature depends on that order; a
        // HashMap and a LinkedHashMap with the same entries can produce different results.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object o = entry.getValue();
            // Only the value is URL-encoded as UTF-8; keys are appended raw, and a null value
            // becomes the text "null" through o + "".
            signBuffer.append(entry.getKey() + "=" + URLEncoder.encode(o + "", "utf-8"));
            signBuffer.append("&");
        }
        String result = signBuffer.toString();
        // Strips the separator added after the last pair; for {a=1, b=2} the text becomes a=1&b=2.
        if (result.endsWith("&")) {
            result = result.substring(0, result.length() - 1);
        }
        // A fixed suffix is appended before hashing, so an empty map hashes the suffix alone.
        String sign = DigestUtils.md5Hex(result + "YOUR_SIGN_SALT");
        LogUtil.e("ddddddd","sign computed");
        LogUtil.e("ddddddd","params count="+params.size());
        return sign;
    }
}
