package com.com.isc.model;

/** Kinds of saved payee; each payee list and suggestion box shows one kind. */
public enum BillType {
	CARD, ACCOUNT, SHEBA, GHABZ, TASHILAT
}
