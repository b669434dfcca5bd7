/*
 * Holds the fields of one transfer and lets Android pass it between components as a Parcelable.
 * writeToParcel packs sourceNumber, destinationNumber and amountText into a three-string array,
 * and type and count into a two-int array. The Parcel constructor, reached through CREATOR,
 * unpacks them in the same order. destination and trackingCode are set only through setters and
 * are not written to the parcel, so a copy rebuilt from a parcel has them null.
 */
package com.com.isc.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class Transaction implements Parcelable{
    int type;
    int count;
    String sourceNumber;
    String destinationNumber;
    String destination;
    String amountText;
    String trackingCode;


    public Transaction(){}
    /**
     * Must read exactly what writeToParcel wrote, in the same order. Parcel.readStringArray and
     * readIntArray throw when the stored array length differs from the array passed in, so both
     * sides need sizes 3 and 2.
     */
    public Transaction(Parcel in) {
        String[] data = new String[3];
        int[] state = new int[2];
        in.readStringArray(data);
        in.readIntArray(state);
        sourceNumber = data[0];
        destinationNumber = data[1];
        amountText = data[2];
        type = state[0];
        count = state[1];
    }


    public void setType(int type){
        this.type=type;
    }

    public int getType(){
        return type;
    }

    public String getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(String sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getDestinationNumber() {
        return destinationNumber;
    }

    public void setDestinationNumber(String destinationNumber) {
        this.destinationNumber = destinationNumber;
    }

    public void setDestination(String destination) {
      this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String[] data = new String[3];
        int[] state = new int[2];
        data[0] =sourceNumber;
        data[1] = destinationNumber;
        data[2] = amountText;

        state[0] = type;
        state[1] = count;

        dest.writeStringArray(data);
        dest.writeIntArray(state);
    }

    /**
     * Android looks up this static CREATOR to rebuild Transaction objects and arrays of them from
     * a parcel.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {
        public Transaction createFromParcel(Parcel source) {
            return new Transaction(source);
        }

        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
