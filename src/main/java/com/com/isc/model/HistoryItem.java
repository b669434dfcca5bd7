package com.com.isc.model;

/** One kept bank reply: its service code (type), its text and when it arrived. */
public class HistoryItem {

	private final long id;
	private final String type;
	private final String text;
	private final long date;

	public HistoryItem(long id, String type, String text, long date) {
		this.id = id;
		this.type = type;
		this.text = text;
		this.date = date;
	}

	public long getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public long getDate() {
		return date;
	}
}
