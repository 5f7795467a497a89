/*
 * Holds one word for the UI: id, origin, meanings, transcription, a single example, audio, a
 * status string and an enabled flag. The two read() overloads fill it from a database WordRow or
 * an API WordModel and return this for chaining. The is... methods test the status against fixed
 * strings. It is Parcelable, but the enabled flag is not part of the parcel, so a rebuilt instance
 * starts disabled.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.LangListModel;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.ewaapp.data.database.realm.models.StringRow;
import com.alnetor.ewaapp.data.database.realm.models.WordRow;

import java.util.ArrayList;
import java.util.List;

public class WordViewModel implements Parcelable {

    public String mId;
    public String mOrigin;
    private List<String> mMeaning = new ArrayList<>();
    private String mTranscription;
    private String mExample;
    private String mAudio;
    private String mStatus;
    private boolean mEnabled;

    public WordViewModel() {
    }

    /**
     * Replaces the meaning list with a fresh one and adds each StringRow's value when the row has
     * meanings. Only the first example is kept, or null when there are none.
     */
    public WordViewModel read(WordRow wordRow) {
        mId = wordRow.get_id();
        mOrigin = wordRow.getOrigin();
        mMeaning = new ArrayList<>();
        if (wordRow.getMeanings() != null && wordRow.getMeanings().getValues() != null && !wordRow.getMeanings().getValues().isEmpty()) {
            for (StringRow meaning : wordRow.getMeanings().getValues()) {
                mMeaning.add(meaning.getValue());
            }
        }
        mTranscription = wordRow.getTranscription();
        mExample = wordRow.getExamples() != null && !wordRow.getExamples().isEmpty() ? wordRow.getExamples().get(0).getValue() : null;
        mAudio = wordRow.getAudio();
        mStatus = wordRow.getStatus();

        return this;
    }

    /**
     * A null model leaves the instance unchanged. Otherwise meanings come from the map's values:
     * only the first LangListModel in the map's iteration order is used, and its whole value list
     * is copied in.
     */
    public WordViewModel read(WordModel wordModel) {
        if (wordModel == null) {
            return this;
        }
        mId = wordModel._id;
        mOrigin = wordModel.origin;
        mMeaning = new ArrayList<>();
        if (wordModel.meanings != null && !wordModel.meanings.isEmpty()) {
            List<LangListModel> langListModelList = new ArrayList<>(wordModel.meanings.values());
            if (!langListModelList.isEmpty()) {
                mMeaning.addAll(langListModelList.get(0).value);
            }
        }
        mTranscription = wordModel.transcription;
        mExample = wordModel.examples != null && !wordModel.examples.isEmpty() ? wordModel.examples.get(0) : null;
        mStatus = wordModel.status;
        // Missing audio becomes an empty string here, while read(WordRow) stores the row's audio
        // value as it is.
        mAudio = wordModel.audio != null ? wordModel.audio.url : "";


        return this;
    }

    public String getId() {
        return mId;
    }

    public String getOrigin() {
        return mOrigin;
    }

    // At most the first five meanings are shown
    public List<String> getMeaning() {
        // subList returns a view backed by mMeaning, not a copy. With seven meanings the caller
        // gets indices 0 to 4, and any write through that view changes the stored list.
        return mMeaning.size() > 5 ?
                mMeaning.subList(0, 5) : mMeaning;
    }

    public String getTranscription() {
        return mTranscription;
    }

    public String getExample() {
        return mExample;
    }

    public String getAudio() {
        return mAudio;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * These status checks call equals on mStatus, so the status must be set before any of them is
     * used. An unknown status makes all four return false.
     */
    public boolean isLearning() {
        return mStatus.equals("learning");
    }

    public boolean isKnown() {
        return mStatus.equals("known");
    }

    public boolean isLearned() {
        return mStatus.equals("learned");
    }

    public boolean isRegular() {
        return mStatus.equals("regular");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        WordViewModel that = (WordViewModel) o;
        // Identity is the id alone, matching hashCode below.
        return mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    protected WordViewModel(Parcel in) {
        this.mId = in.readString();
        this.mOrigin = in.readString();
        // createStringArrayList can return null when a null list was written. An empty list
        // replaces it so that getMeaning can call size() without failing.
        this.mMeaning = in.createStringArrayList();
        if (this.mMeaning == null) {
            this.mMeaning = new ArrayList<>();
        }
        this.mTranscription = in.readString();
        this.mExample = in.readString();
        this.mAudio = in.readString();
        this.mStatus = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor above reads these seven values back in this same order; mEnabled
        // is not written.
        dest.writeString(this.mId);
        dest.writeString(this.mOrigin);
        dest.writeStringList(this.mMeaning);
        dest.writeString(this.mTranscription);
        dest.writeString(this.mExample);
        dest.writeString(this.mAudio);
        dest.writeString(this.mStatus);
    }

    public static final Parcelable.Creator<WordViewModel> CREATOR = new Parcelable.Creator<WordViewModel>() {
        @Override
        public WordViewModel createFromParcel(Parcel source) {
            return new WordViewModel(source);
        }

        @Override
        public WordViewModel[] newArray(int size) {
            return new WordViewModel[size];
        }
    };
}
