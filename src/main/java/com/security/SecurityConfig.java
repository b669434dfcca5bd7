package com.security;

/**
 * Security switches.
 */
public class SecurityConfig {

	/** When true the PIN is generated at random, otherwise a fixed one is used. */
	public static boolean useRandomPin = true;
}
