package com.com.isc.util;

/** What an {@link InputTextWatcher} lets into its field. */
public enum TextInputMode {
	/** Digits only. */
	DIGIT,
	/** Any text, normalized. */
	TEXT
}
