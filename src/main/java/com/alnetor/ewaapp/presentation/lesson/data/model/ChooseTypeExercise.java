/*
 * A common base for choice exercises that keeps the incorrect answers taken from the answers item.
 * It writes them to a parcel as the first child data, after which subclasses append their own
 * fields.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;

import com.alnetor.ewaapp.presentation.lesson.data.entity.AnswersItem;

import java.util.List;

public abstract class ChooseTypeExercise
        extends Exercise {

    private List<String> mIncorrectList;

    protected ChooseTypeExercise(String type,
                                 String id,
                                 String lessonId) {
        super(type, id, lessonId);
    }

    /**
     * createStringArrayList pairs with writeStringList in writeChildData, and a null list written
     * there is read back as null.
     */
    protected ChooseTypeExercise(Parcel source) {
        super(source);
        mIncorrectList = source.createStringArrayList();
    }

    /**
     * answersItem must not be null, because getIncorrect is called on it after the superclass has
     * handled it.
     */
    @Override
    protected void setAnswersItem(AnswersItem answersItem) {
        super.setAnswersItem(answersItem);
        mIncorrectList = answersItem.getIncorrect();
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        dest.writeStringList(mIncorrectList);
    }

    public List<String> getIncorrectList() {
        return mIncorrectList;
    }
}
