/*
 * A choice exercise tagged "chooseByImage" that also keeps the image from its media item. Its
 * parcel form is the inherited choice data followed by that image. CREATOR rebuilds instances from
 * a parcel.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.presentation.lesson.data.entity.MediaItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.ThumbnailItem;

public final class ChooseByImageExercise
        extends ChooseTypeExercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    private ThumbnailItem mImage;

    public ChooseByImageExercise(String id,
                                 String lessonId) {
        super("chooseByImage", id, lessonId);
    }

    /**
     * Reads in the same order writeChildData writes: inherited data first, then the image, so
     * these two methods must change together.
     */
    protected ChooseByImageExercise(Parcel source) {
        super(source);
        mImage = source.readParcelable(ThumbnailItem.class.getClassLoader());
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        // The superclass output has to come first to match the read order in the parcel
        // constructor.
        super.writeChildData(dest, flags);
        dest.writeParcelable(mImage, flags);
    }

    /**
     * Replaces any stored image with the media item's image; mediaItem must not be null, since its
     * getter is called here.
     */
    @Override
    public void setMediaItem(MediaItem mediaItem) {
        super.setMediaItem(mediaItem);
        mImage = mediaItem.getMediaImage();
    }

    public ThumbnailItem getImage() {
        return mImage;
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ChooseByImageExercise> {

        @Override
        public ChooseByImageExercise createFromParcel(Parcel source) {
            return new ChooseByImageExercise(source);
        }

        @Override
        public ChooseByImageExercise[] newArray(int size) {
            return new ChooseByImageExercise[size];
        }
    }
}
