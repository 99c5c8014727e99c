/*
 * Encrypts text with AES in CBC mode using one fixed key and IV from the constants, and returns
 * Base64 without line breaks. enc serialises a string map with Gson and passes the JSON to
 * encrypt, and any failure comes back as null.
 */
package com.eltavel.mba.util;

import android.util.Base64;

import com.google.gson.Gson;

import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加密（AES/CBC/PKCS5Padding，结果 Base64）。获取验证码时把参数的 JSON 加密成 params。
 */
public class AESOperator {
    /**
     * Its UTF-8 bytes are the raw AES key, so their length must be a valid AES key size or init
     * throws and encrypt returns null.
     */
    private static final String KEY = "YOUR_AES_KEY_16B";
    private static final String IV = "YOUR_AES_IV_016B";
    private static AESOperator instance;

    private AESOperator() {
    }

    /**
     * Created lazily on first call; all methods are static, so the instance holds no state.
     */
    public static AESOperator getInstance() {
        if (instance == null) {
            instance = new AESOperator();
        }
        return instance;
    }

    /**
     * 参数转成 JSON 后加密，加密失败返回 null
     */
    public static String enc(Map<String, String> params) {
        return encrypt(new Gson().toJson(params));
    }

    public static String encrypt(String source) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"),
                    new IvParameterSpec(IV.getBytes("UTF-8")));
            // PKCS5 padding rounds up to whole 16-byte blocks, for example 20 input bytes become
            // 32 encrypted bytes and 44 Base64 characters.
            byte[] encrypted = cipher.doFinal(source.getBytes("UTF-8"));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached for a null source, whose getBytes throws inside the try.
            return null;
        }
    }
}
