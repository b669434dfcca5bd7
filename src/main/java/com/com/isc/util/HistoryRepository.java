package com.com.isc.util;

import com.com.isc.model.HistoryItem;

import java.util.ArrayList;

/** The inbox's store of kept bank replies. */
public interface HistoryRepository {

	ArrayList<HistoryItem> getAllHistory();

	ArrayList<HistoryItem> getHistoryByType(String type);

	void addHistory(String type, String text);

	void clearHistory();
}
