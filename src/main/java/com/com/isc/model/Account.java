package com.com.isc.model;

/** A saved account of the user: its number and a title shown beside it. */
public class Account {

	private final String accountNumber;
	private final String title;

	public Account(String accountNumber, String title) {
		this.accountNumber = accountNumber;
		this.title = title;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getTitle() {
		return title;
	}
}
