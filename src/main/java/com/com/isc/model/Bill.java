package com.com.isc.model;

/** A saved payee: a card, account, Sheba, bill or facility number with the user's title for it. */
public class Bill {

	private final String number;
	private final String title;
	private final BillType type;

	public Bill(String number, String title, BillType type) {
		this.number = number;
		this.title = title;
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public String getTitle() {
		return title;
	}

	public BillType getType() {
		return type;
	}
}
