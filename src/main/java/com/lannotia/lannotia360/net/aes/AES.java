/*
 * Turns an encrypted string back into text in three steps: Base64 decode, AES decrypt, then UTF-8
 * decode.
 */
package com.lannotia.lannotia360.net.aes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密接口的返回：Base64 的 AES（ECB/PKCS5Padding）密文，密钥为系统属性 km360.aes.key（16 字节）
 */
public class AES {

    public static String decode(String data) throws Exception {
        // The key bytes must be 16, 24 or 32 long, or cipher.init throws; a wrong key of a valid
        // length usually fails at doFinal with BadPaddingException.
        SecretKeySpec key = new SecretKeySpec(System.getProperty("km360.aes.key", "").getBytes("UTF-8"), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
