/*
 * Section of the kind "dialog"; it adds no state, so parceling relies entirely on Section, and its
 * Creator is typed on Section but returns DialogSection instances.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DialogSection extends Section {
    public static final ClassCreator CREATOR = new ClassCreator();

    public DialogSection(){
        super("dialog");
    }

    DialogSection(Parcel in) {
        super(in);
    }
    private static final class ClassCreator implements Parcelable.Creator<Section> {
        ClassCreator() {}

        public DialogSection createFromParcel(Parcel in) {
            return new DialogSection(in);
        }

        public DialogSection[] newArray(int size) {
            return new DialogSection[size];
        }
    }
}
