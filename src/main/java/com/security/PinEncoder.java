package com.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lib.security.error.PinEncodingException;

/**
 * Encodes the PIN before it is stored.
 */
public class PinEncoder {

	/**
	 * The SHA-256 of the PIN's UTF-8 bytes, as lower-case hex.
	 */
	public static String encode(String pin) throws PinEncodingException {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(
					pin.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash)
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new PinEncodingException("SHA-256 not available", e);
		}
	}
}
