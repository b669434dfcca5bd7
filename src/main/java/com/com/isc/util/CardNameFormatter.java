package com.com.isc.util;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Static helpers for card, account and sheba numbers as typed or suggested on the screens.
 */
public class CardNameFormatter {

	/**
	 * Trims the text, turns Persian and Arabic-Indic digits into ASCII ones and drops spaces and
	 * '-'. Null gives "".
	 */
	public static String normalize(String s) {
		if (s == null)
			return "";
		StringBuilder sb = new StringBuilder();
		for (char c : s.trim().toCharArray()) {
			if (c >= '\u06F0' && c <= '\u06F9')
				sb.append((char) ('0' + c - '\u06F0'));
			else if (c >= '\u0660' && c <= '\u0669')
				sb.append((char) ('0' + c - '\u0660'));
			else if (c != ' ' && c != '-')
				sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * True when the text carries a title after the number, as the suggestion lists write it
	 * (number + " : " + title). Only the ':' is looked for, so normalized text (spaces dropped)
	 * is recognised too.
	 */
	public static boolean hasLabel(String s) {
		return s != null && s.indexOf(':') >= 0;
	}

	/**
	 * The number part before the ':' of a labelled suggestion, normalized.
	 */
	public static String stripLabel(String s) {
		if (s == null)
			return "";
		int i = s.indexOf(':');
		return normalize(i >= 0 ? s.substring(0, i) : s);
	}

	/**
	 * A 16-character card number in groups of four separated by '-', for example
	 * 6037991112345678 gives 6037-9911-1234-5678. Other lengths are returned unchanged.
	 */
	public static String format(String s) {
		if (s == null || s.length() != 16)
			return s;
		return s.substring(0, 4) + "-" + s.substring(4, 8) + "-" + s.substring(8, 12) + "-"
				+ s.substring(12);
	}

	/**
	 * True when the text is non-empty and holds ASCII digits only.
	 */
	public static boolean isNumeric(String s) {
		if (s == null || s.length() == 0)
			return false;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) < '0' || s.charAt(i) > '9')
				return false;
		}
		return true;
	}

	/**
	 * Appends c on the right until the text is len characters long; longer text is unchanged.
	 */
	public static String pad(String s, char c, int len) {
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < len)
			sb.append(c);
		return sb.toString();
	}

	/**
	 * Splits the text on any of the separators; parts are trimmed and empty parts dropped. Null
	 * gives an empty array.
	 */
	public static String[] splitAccountNumbers(String s, String[] separators) {
		ArrayList<String> parts = new ArrayList<String>();
		if (s == null)
			return new String[0];
		StringBuilder regex = new StringBuilder();
		for (String sep : separators)
			regex.append(regex.length() > 0 ? "|" : "").append(Pattern.quote(sep));
		for (String p : s.split(regex.toString())) {
			if (p.trim().length() > 0)
				parts.add(p.trim());
		}
		return parts.toArray(new String[0]);
	}
}
