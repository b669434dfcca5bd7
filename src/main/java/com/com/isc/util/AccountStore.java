/*
 * Keeps all app data in one SQLite database of eight tables, created together on first open.
 * getInstance hands out one helper per application context. Per-table methods build on two
 * helpers: column for single-column reads, and insert for writes that replace any row with the
 * same key. Settings are name/value text, and int settings are parsed from it.
 */
package com.com.isc.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.com.isc.model.Account;
import com.com.isc.model.Bill;
import com.com.isc.model.BillType;
import com.com.isc.model.HistoryItem;

import java.util.ArrayList;

/**
 * The app's one database: the app password (logins), saved accounts, saved payees, kept bank
 * replies, notification accounts, home cards, cities and the small settings every utility shares.
 */
public class AccountStore extends SQLiteOpenHelper implements HistoryRepository {

	static final String DATABASE_NAME = "bmi.db";
	/**
	 * Rebuilt whenever a caller's application context is not the one held.
	 */
	private static AccountStore instance;
	private final Context context;

	public AccountStore(Context context) {
		// Version 1 with an empty onUpgrade: raising the version runs no migration and the tables
		// stay as created.
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	/** The store shared by the utilities, one per application. */
	public static synchronized AccountStore getInstance(Context context) {
		// Comparing application contexts rather than activities keeps one helper across screens;
		// synchronized stops two threads from each building one.
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AccountStore(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE logins (USER_PASS TEXT)");
		db.execSQL("CREATE TABLE accounts (number TEXT PRIMARY KEY, title TEXT)");
		// A payee is keyed by number and type together, so one number can be saved once per kind;
		// saving it again for the same kind replaces the title.
		db.execSQL("CREATE TABLE bills (number TEXT, title TEXT, type TEXT, PRIMARY KEY (number, type))");
		// AUTOINCREMENT ids follow insertion order, which the history reads reverse to list newest
		// first.
		db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, text TEXT)");
		db.execSQL("CREATE TABLE notification_accounts (number TEXT PRIMARY KEY)");
		// cards and cities have no unique column, so adding the same name twice stores two rows.
		db.execSQL("CREATE TABLE cards (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		db.execSQL("CREATE TABLE cities (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
		// name is the key, so putSetting overwrites an existing value.
		db.execSQL("CREATE TABLE settings (name TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Closes the connection; the next read opens the database again. */
	public void refresh() {
		// SQLiteOpenHelper opens a new connection on the next getReadableDatabase or
		// getWritableDatabase call.
		close();
	}

	/** The first column of every row the query returns. */
	private ArrayList<String> column(String sql, String... args) {
		ArrayList<String> values = new ArrayList<String>();
		// args may be empty for queries without placeholders; the cursor is closed in finally even
		// if a read throws.
		Cursor c = getReadableDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				values.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		return values;
	}

	private void insert(String table, String... namesAndValues) {
		ContentValues values = new ContentValues();
		// Names and values alternate; for example ("name", "attempts", "value", "3") gives
		// name=attempts, value=3. An odd count throws ArrayIndexOutOfBoundsException at the last
		// name.
		for (int i = 0; i < namesAndValues.length; i += 2) {
			values.put(namesAndValues[i], namesAndValues[i + 1]);
		}
		// CONFLICT_REPLACE deletes a row whose unique key clashes and inserts the new one, so on
		// keyed tables every write acts as insert-or-update.
		getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	// settings

	public String getSetting(String name, String defaultValue) {
		ArrayList<String> values = column("SELECT value FROM settings WHERE name = ?", name);
		// The primary key allows at most one row, so the first is the value.
		return values.isEmpty() ? defaultValue : values.get(0);
	}

	public void putSetting(String name, String value) {
		insert("settings", "name", name, "value", value);
	}

	public int getIntSetting(String name, int defaultValue) {
		// The default goes through as text and back: default 0 becomes "0" and parses to 0. A
		// stored value that isn't an int makes parseInt throw.
		return Integer.parseInt(getSetting(name, String.valueOf(defaultValue)));
	}

	public void setPin(String encodedPin) {
		putSetting("pin", encodedPin);
	}

	public int getAttemptCount() {
		return getIntSetting("attempts", 0);
	}

	public void setAttemptCount(int count) {
		putSetting("attempts", String.valueOf(count));
	}

	public boolean isRegistered() {
		// Only the exact value 1 counts, and savePassword is what writes it.
		return getIntSetting("registered", 0) == 1;
	}

	// app password

	/** Keeps the one app password and marks the app as registered. */
	public void savePassword(String password) {
		// Deleting first keeps logins to one row, since the table has no key for the replace to
		// act on.
		getWritableDatabase().delete("logins", null, null);
		insert("logins", "USER_PASS", password);
		putSetting("registered", "1");
	}

	public boolean hasPassword() {
		return !column("SELECT USER_PASS FROM logins").isEmpty();
	}

	// accounts

	public ArrayList<Account> getAccounts() {
		ArrayList<Account> accounts = new ArrayList<Account>();
		// rowid follows insertion. Replacing an existing number gives it a new rowid, which moves
		// it to the end of the list.
		Cursor c = getReadableDatabase().rawQuery("SELECT number, title FROM accounts ORDER BY rowid", null);
		try {
			while (c.moveToNext()) {
				accounts.add(new Account(c.getString(0), c.getString(1)));
			}
		} finally {
			c.close();
		}
		return accounts;
	}

	public void addAccount(String number, String title) {
		insert("accounts", "number", number, "title", title);
	}

	public void removeAccount(String number) {
		getWritableDatabase().delete("accounts", "number = ?", new String[] { number });
	}

	// saved payees

	public ArrayList<Bill> getBills(BillType type) {
		ArrayList<Bill> bills = new ArrayList<Bill>();
		Cursor c = getReadableDatabase().rawQuery("SELECT number, title FROM bills WHERE type = ? ORDER BY rowid",
				new String[] { type.name() });
		try {
			while (c.moveToNext()) {
				bills.add(new Bill(c.getString(0), c.getString(1), type));
			}
		} finally {
			c.close();
		}
		return bills;
	}

	public void addBill(Bill bill) {
		insert("bills", "number", bill.getNumber(), "title", bill.getTitle(), "type", bill.getType().name());
	}

	public void removeBill(Bill bill) {
		getWritableDatabase().delete("bills", "number = ? AND type = ?",
				new String[] { bill.getNumber(), bill.getType().name() });
	}

	// history

	@Override
	public ArrayList<HistoryItem> getAllHistory() {
		return history("SELECT text FROM history ORDER BY _id DESC");
	}

	@Override
	public ArrayList<HistoryItem> getHistoryByType(String type) {
		// type is the reply code SmsReceiver stores with each reply, such as bal.
		return history("SELECT text FROM history WHERE type = ? ORDER BY _id DESC", type);
	}

	private ArrayList<HistoryItem> history(String sql, String... args) {
		ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
		for (String text : column(sql, args)) {
			items.add(new HistoryItem(text));
		}
		return items;
	}

	@Override
	public void addHistory(String type, String text) {
		insert("history", "type", type, "text", text);
	}

	@Override
	public void clearHistory() {
		getWritableDatabase().delete("history", null, null);
	}

	// notification accounts

	public ArrayList<String> getNotificationAccounts() {
		return column("SELECT number FROM notification_accounts ORDER BY rowid");
	}

	public void addNotificationAccount(String number) {
		// The number is the key, so adding an account twice keeps one row.
		insert("notification_accounts", "number", number);
	}

	public void removeNotificationAccount(String number) {
		getWritableDatabase().delete("notification_accounts", "number = ?", new String[] { number });
	}

	// home cards and cities

	public ArrayList<String> getCards() {
		// _id order is the order cards were added, which is the home menu's row order.
		return column("SELECT name FROM cards ORDER BY _id");
	}

	public void addCard(String name) {
		insert("cards", "name", name);
	}

	public ArrayList<String> getCities() {
		return column("SELECT name FROM cities ORDER BY _id");
	}

	public void addCity(String name) {
		insert("cities", "name", name);
	}
}
