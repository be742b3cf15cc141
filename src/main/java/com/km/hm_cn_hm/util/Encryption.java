/*
 * Encodes a string by XORing each of its UTF-8 bytes with KEY and Base64-encoding the result.
 * Decoding reverses both steps, because XOR with the same key undoes itself.
 */
package com.km.hm_cn_hm.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 可逆的简单编码（逐字节异或后 Base64，不含“,”），仅用于本地保存账号，不保证安全
 */
public class Encryption {

	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final byte KEY = 0x5A;

	public static String getEncryption(String str) {
		if (str == null) return null;
		return Base64.encodeToString(xor(str.getBytes(UTF8)), Base64.NO_WRAP);
	}

	public static String getDecode(String str) {
		if (str == null) return null;
		try {
			return new String(xor(Base64.decode(str, Base64.NO_WRAP)), UTF8);
		} catch (IllegalArgumentException e) {
			// 不是本类生成的串，原样返回
			return str;
		}
	}

	private static byte[] xor(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++)
			bytes[i] ^= KEY;
		return bytes;
	}
}
