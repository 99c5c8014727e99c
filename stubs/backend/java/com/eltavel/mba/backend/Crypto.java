package com.eltavel.mba.backend;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the backend stand-in: the app's wire encodings. Requests carry enc_data = Base64(DES(URL-encoded JSON));
 * replies are Base64(DES(URL-encoded JSON)), both with the app's shared DES key. The SMS-code request also carries
 * params = Base64(AES-CBC(JSON)) and sign = MD5(params + salt).
 */
final class Crypto {
    static final String DES_KEY = "YOUR_API_ENCRYPT_KEY";
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String AES_IV = "YOUR_AES_IV_016B";
    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private Crypto() {
    }

    static String decodeRequest(String encData) throws Exception {
        byte[] plain = des(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(encData));
        return URLDecoder.decode(new String(plain, StandardCharsets.UTF_8), "UTF-8");
    }

    static String encodeReply(String json) throws Exception {
        byte[] data = URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, data));
    }

    /** The reverse of the app's APIUtil.encrypt, for tests and tools that speak to the stand-in. */
    static String encodeRequest(String json) throws Exception {
        byte[] data = URLEncoder.encode(json, "UTF-8").getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, data));
    }

    static String decodeReply(String body) throws Exception {
        return decodeRequest(body);
    }

    static String aesDecrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static byte[] des(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
        return cipher.doFinal(data);
    }
}
