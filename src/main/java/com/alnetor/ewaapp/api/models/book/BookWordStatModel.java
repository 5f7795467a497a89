/*
 * Holds a book's word counts and carries them through an Android Parcel as four ints.
 * writeToParcel writes them and the Parcel constructor reads them back in the same order (total,
 * learning, learned, known), so changing the order in only one of them would mix up the counts.
 */
package com.alnetor.ewaapp.api.models.book;

import android.os.Parcel;
import android.os.Parcelable;

public class BookWordStatModel implements Parcelable {

    public int total;
    public int learning;
    public int learned;
    public int known;

    protected BookWordStatModel(Parcel in) {
        total = in.readInt();
        learning = in.readInt();
        learned = in.readInt();
        known = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding objects from a
     * Parcel.
     */
    public static final BookWordStatModelCreator CREATOR = new BookWordStatModelCreator();

    public BookWordStatModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(learning);
        dest.writeInt(learned);
        dest.writeInt(known);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BookWordStatModel{" +
                "total=" + total +
                ", learning=" + learning +
                ", learned=" + learned +
                ", known=" + known +
                '}';
    }

    private static final class BookWordStatModelCreator implements Creator<BookWordStatModel> {
        @Override
        public BookWordStatModel createFromParcel(Parcel in) {
            return new BookWordStatModel(in);
        }

        /**
         * Returns an array of the requested size whose slots are all null.
         */
        @Override
        public BookWordStatModel[] newArray(int size) {
            return new BookWordStatModel[size];
        }
    }
}
