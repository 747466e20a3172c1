/*
 * Converts values that may be null into a string, an int, a double or a BigDecimal. Each numeric
 * path goes through nullToStr and trim first, and falls back to zero when parsing fails.
 */
package com.example.util;

import java.math.BigDecimal;

/**
 * 空值转换工具：null 或无法解析的值转为 "" 或 0
 */
public class StrUtil {

	public static String nullToStr(Object obj) {
		return obj == null ? "" : obj.toString();
	}

	public static int nullToInt(Object obj) {
		try {
			// For example, " 42 " trims to 42, while null becomes text that cannot parse and so
			// gives 0.
			return Integer.parseInt(nullToStr(obj).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static double nullToDouble(String str) {
		try {
			return Double.parseDouble(nullToStr(str).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static BigDecimal nullToBigDecimal(String str) {
		try {
			return new BigDecimal(nullToStr(str).trim());
		} catch (NumberFormatException e) {
			// Malformed text such as "1,5" gives a zero BigDecimal instead of throwing.
			return new BigDecimal(0);
		}
	}
}
