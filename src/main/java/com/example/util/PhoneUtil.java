/*
 * Small helpers: a lowercase hex MD5 digest of a string, and the conversion of a minute-precision
 * time text to a timestamp.
 */
package com.example.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhoneUtil {

	/**
	 * 32 位小写 MD5
	 */
	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff stops negative bytes from sign-extending, so each byte prints
				// as exactly two hex digits, and the 16 digest bytes give 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
			// Both checked exceptions are wrapped as unchecked, because every Java platform must
			// support MD5 and UTF-8.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm" 转为时间戳（秒）
	 */
	public static String getStringToDate(String time) {
		// Appending ":00" adds zero seconds to the minute-precision value before
		// DateUtil.getStringToDate2 converts it.
		return DateUtil.getStringToDate2(time + ":00");
	}
}
