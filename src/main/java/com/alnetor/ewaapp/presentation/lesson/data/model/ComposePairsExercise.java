/*
 * A pair-matching exercise tagged "composePairs". Its content item supplies the queued id pairs,
 * and a word map supplies the text and audio for each id. Both lists feed the pairs model and are
 * parcelled after the inherited data.
 */
package com.alnetor.ewaapp.presentation.lesson.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

import com.alnetor.ewaapp.presentation.lesson.data.entity.ContentItem;
import com.alnetor.ewaapp.presentation.lesson.data.entity.WordInnerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComposePairsExercise
        extends Exercise {

    public static final ClassCreator CREATOR = new ClassCreator();

    /**
     * Null until setWordsMap runs on an instance built from ids; never null after reading from a
     * parcel.
     */
    private List<ComposePairUiModel> mUiDataList;
    private List<Pair<String, String>> mShowingQueueList;

    public ComposePairsExercise(String id,
                                String lessonId) {
        super("composePairs", id, lessonId);
    }

    /**
     * Reads the ui data, then a pair count and that many string pairs, in the order writeChildData
     * writes them; a count of zero gives an empty queue.
     */
    ComposePairsExercise(Parcel source) {
        super(source);
        mUiDataList = new ArrayList<>();
        source.readList(mUiDataList, ComposePairUiModel.class.getClassLoader());
        int size = source.readInt();
        if (size > 0) {
            mShowingQueueList = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String first = source.readString();
                String second = source.readString();
                mShowingQueueList.add(new Pair<>(first, second));
            }
        } else {
            mShowingQueueList = new ArrayList<>();
        }
    }

    @Override
    protected void writeChildData(Parcel dest, int flags) {
        super.writeChildData(dest, flags);
        dest.writeList(mUiDataList);
        // A null queue is written as count 0, so it comes back as an empty list rather than null.
        int size = mShowingQueueList == null ? 0 : mShowingQueueList.size();
        dest.writeInt(size);
        if (size > 0) {
            for (Pair<String, String> item : mShowingQueueList) {
                dest.writeString(item.first);
                dest.writeString(item.second);
            }
        }
    }

    /**
     * Each word pair must have at least two entries; only the first two are used, as the left and
     * right ids.
     */
    @Override
    public void setContentItem(ContentItem contentItem) {
        super.setContentItem(contentItem);
        mShowingQueueList = getList(contentItem.getWordPairs());
    }

    public List<ComposePairUiModel> getUiDataList() {
        return mUiDataList;
    }

    public List<Pair<String, String>> getShowingQueueList() {
        return mShowingQueueList;
    }

    /**
     * Rebuilds the ui data from the map values, ignoring the keys. The order follows the map's
     * iteration, and the first localized meaning becomes the translation, so each word needs at
     * least one meaning.
     */
    public void setWordsMap(Map<String, WordInnerItem> dictionary) {
        mUiDataList = new ArrayList<>();
        for (Map.Entry<String, WordInnerItem> item : dictionary.entrySet()) {
            final WordInnerItem wordInnerItem = item.getValue();
            mUiDataList.add(new ComposePairUiModel(wordInnerItem.getWordPairItemId(),
                    wordInnerItem.getWordPairOrigin(),
                    wordInnerItem.getLocalizedMeanings().get(0),
                    wordInnerItem.getWordAudioUrl()));
        }
    }

    private List<Pair<String, String>> getList(List<List<String>> bothWords) {
        List<Pair<String, String>> result = new ArrayList<>();
        for (List<String> words : bothWords) {
            result.add(new Pair<>(words.get(0),
                    words.get(1)));
        }
        return result;
    }

    private static final class ClassCreator
            implements Parcelable.Creator<ComposePairsExercise> {

        @Override
        public ComposePairsExercise createFromParcel(Parcel source) {
            return new ComposePairsExercise(source);
        }

        @Override
        public ComposePairsExercise[] newArray(int size) {
            return new ComposePairsExercise[size];
        }
    }
}
