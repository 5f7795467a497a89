/*
 * Describes a stored file and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must change together. The private creator, exposed through CREATOR,
 * rebuilds instances from a Parcel.
 */
package com.alnetor.ewaapp.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FileModel extends BaseModel implements Parcelable {
    public String url;
    public String name;
    public String contentLength;
    public String contentType;
    public boolean isDeleted;
    public Date createDate;

    public FileModel() {
    }

    protected FileModel(Parcel in) {
        _id = in.readString();
        url = in.readString();
        name = in.readString();
        contentLength = in.readString();
        contentType = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false.
        isDeleted = in.readByte() != 0;
        // The date travels as epoch milliseconds, after a byte marking whether it is present.
        createDate = in.readByte() != 0 ? new Date(in.readLong()) : null;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects from a
     * Parcel.
     */
    public static final FileModelCreator CREATOR = new FileModelCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(contentLength);
        dest.writeString(contentType);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        // createDate may be null, so a presence byte precedes its value.
        dest.writeByte((byte) (createDate != null ? 1 : 0));
        if (createDate != null) {
            dest.writeLong(createDate.getTime());
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    private static final class FileModelCreator implements Creator<FileModel> {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    }
}
