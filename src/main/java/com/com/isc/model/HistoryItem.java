package com.com.isc.model;

/** One kept bank reply, as the inbox lists it. */
public class HistoryItem {

	private final String text;

	public HistoryItem(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
