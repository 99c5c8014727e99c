/*
 * Encrypts and decrypts strings with single DES in ECB mode and PKCS5 padding, carrying ciphertext
 * as Base64 text. The one-argument pair takes its key from Constants and uses Android's Base64,
 * while the two-argument pair takes a caller password and uses Base64Util. The main method
 * decrypts a fixed ciphertext with the two-argument decrypt and then URL-decodes it, reversing
 * APIUtil.encrypt's steps.
 */
package com.eltavel.mba.util;

import android.util.Base64;

import java.net.URLDecoder;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DES{
    public static final String KEY_ALGORITHM = "DES";

    public static final String CIPHER_ALGORITHM = "DES/ECB/PKCS5Padding";

    public static String decrypt(String message) throws Exception{
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

        // DESKeySpec uses only the first 8 bytes of the key and throws InvalidKeyException if
        // there are fewer.
        DESKeySpec keySpec = new DESKeySpec(Constants.STATIC_API_ENCRYPT_KEY.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        SecretKey key = keyFactory.generateSecret(keySpec);

        IvParameterSpec iv = new IvParameterSpec(Constants.STATIC_API_ENCRYPT_KEY.getBytes("UTF-8"));

        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] bytesrc = Base64.decode(message, Base64.DEFAULT);

        byte[] retByte = cipher.doFinal(bytesrc);
        return new String(retByte);
    }

    public static String encrypt(String source) throws Exception{
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

        DESKeySpec keySpec = new DESKeySpec(Constants.STATIC_API_ENCRYPT_KEY.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        SecretKey key = keyFactory.generateSecret(keySpec);

        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bytes = cipher.doFinal(source.getBytes("UTF-8"));

        // Base64.DEFAULT wraps lines at 76 characters and appends a newline, so longer results
        // contain line breaks.
        byte[] retByte = Base64.encode(bytes, Base64.DEFAULT);

        return new String(retByte);
    }

    /**
     * The key comes from the password's default-charset bytes; ECB takes no IV, so equal source
     * and password always give equal output. Any Throwable is printed and turned into null.
     */
    public static String encrypt(String source, String password) throws Exception{
        try{
            // DES算法要求有一个可信任的随机数源
            SecureRandom sr = new SecureRandom();
            // 从原始密匙数据创建DESKeySpec对象
            DESKeySpec dks = new DESKeySpec(password.getBytes());
            // 创建一个密匙工厂，然后用它把DESKeySpec转化成安全的密匙
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
            SecretKey key = keyFactory.generateSecret(dks);
            // Cipher对象实际完成加密操作
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // 用密匙初始化Cipher对象,ENCRYPT_MODE用于将 Cipher 初始化为加密模式的常量
            cipher.init(Cipher.ENCRYPT_MODE, key, sr);
            // 执行加密操作
            byte[] encryptedData = cipher.doFinal(source.getBytes("utf-8"));
            return Base64Util.encode(encryptedData);
        }catch(Throwable e){
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String source, String password) throws Exception{
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        DESKeySpec dks = new DESKeySpec(password.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(KEY_ALGORITHM);
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key, sr);
        // getBytes makes a fresh array, so Base64Util.decode's in-place rewrite leaves source
        // untouched; unlike encrypt, failures here propagate to the caller.
        byte[] encryptedData = Base64Util.decode(source.getBytes("utf-8"));
        byte[] decryptedData = cipher.doFinal(encryptedData);
        return new String(decryptedData, "utf-8");
    }

    public static void main(String[] args) throws Exception{
        String dec = decrypt("98w/x2lBV328t5pcH0WmGA/THA0IVlMHDhvuOkQ0L/WpBJh9wfFI9jq6hckEvAa2LVmW3ljSO+9CByQJqESkJ+oO+niYxHdpmZFvm2EnJh3NOcCsVfOGvw==","YOUR_API_ENCRYPT_KEY");
        String decode = URLDecoder.decode(dec,"utf-8");
        System.out.println("解密后的字串是：" + decode);
        System.out.println("解密后的字串是：" + 1);
    }
}
