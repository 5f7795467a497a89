/*
 * Wraps a learning-material reference for the UI: its own id, the id of the material it points to,
 * a type string and an optional BookViewModel. read() fills the ids and type from a
 * LearningMaterial, and in the shown code the book is restored only from a parcel. getTitle
 * returns an empty string when there is no book. Instances are Parcelable, with the book nested as
 * its own Parcelable.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.models.LearningMaterial;
import com.alnetor.ewaapp.models.MaterialType;

public class LearningMaterialViewModel implements Parcelable {

    private String id;
    private String materialId;
    private String type;
    private BookViewModel materialBook;

    public LearningMaterialViewModel() {
    }

    public LearningMaterialViewModel read(LearningMaterial learningMaterial) {
        // A null source leaves the instance unchanged and still returns it, so chained calls keep
        // working.
        if (learningMaterial == null) {
            return this;
        }
        id = learningMaterial.getId();
        materialId = learningMaterial.getMaterialId();
        type = getMaterialTypeStr(learningMaterial.getType());

        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getType() {
        return type;
    }

    public BookViewModel getMaterialBook() {
        return materialBook;
    }

    public String getTitle() {
        return materialBook != null ? materialBook.getTitle() : "";
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses instanceof, so subclasses can match. It holds only when both ids are
        // non-null and equal, so objects with null ids compare unequal, even to themselves.
        if (obj == null) {
            return false;
        } else if (obj instanceof LearningMaterialViewModel) {
            LearningMaterialViewModel objLearningMaterial = (LearningMaterialViewModel) obj;
            if (getId() != null && objLearningMaterial.getId() != null) {
                return getId().equals(objLearningMaterial.getId());
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "LearningMaterialViewModel{" +
                "id='" + id + '\'' +
                ", materialId='" + materialId + '\'' +
                ", type='" + type + '\'' +
                ", materialBook=" + materialBook +
                '}';
    }

    /**
     * Both branches yield "book", so any MaterialType, including null, maps to "book".
     */
    private String getMaterialTypeStr(MaterialType materialType) {
        String result;
        if (materialType == MaterialType.BOOK) {
            result = "book";
        } else {
            result = "book";
        }
        return result;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The BookViewModel class loader lets
     * readParcelable find its CREATOR, and a book written as null comes back as null.
     */
    protected LearningMaterialViewModel(Parcel in) {
        this.id = in.readString();
        this.materialId = in.readString();
        this.type = in.readString();
        this.materialBook = in.readParcelable(BookViewModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.materialId);
        dest.writeString(this.type);
        dest.writeParcelable(this.materialBook, flags);
    }

    public static final Parcelable.Creator<LearningMaterialViewModel> CREATOR = new Parcelable.Creator<LearningMaterialViewModel>() {
        @Override
        public LearningMaterialViewModel createFromParcel(Parcel source) {
            return new LearningMaterialViewModel(source);
        }

        @Override
        public LearningMaterialViewModel[] newArray(int size) {
            return new LearningMaterialViewModel[size];
        }
    };
}
