/*
 * Encrypts text with DES in ECB mode with PKCS5 padding and returns lowercase hex, two digits per
 * byte, and decrypt reverses that. Both ciphers are set up once in the constructor from the key's
 * UTF-8 bytes. DESKeySpec uses the first eight bytes and throws when there are fewer.
 */
package com.zalnoro.xspace.activity.util;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 加解密，密文为十六进制文本
 */
public class DesUtils {
	private final Cipher encryptCipher;
	private final Cipher decryptCipher;

	public DesUtils(String key) throws Exception {
		Key secret = SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
		encryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		encryptCipher.init(Cipher.ENCRYPT_MODE, secret);
		decryptCipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		decryptCipher.init(Cipher.DECRYPT_MODE, secret);
	}

	public String encrypt(String text) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : encryptCipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	public String decrypt(String hex) throws Exception {
		// With odd-length input the last digit is dropped, and any non-hex pair makes parseInt
		// throw NumberFormatException.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(decryptCipher.doFinal(bytes), StandardCharsets.UTF_8);
	}
}
