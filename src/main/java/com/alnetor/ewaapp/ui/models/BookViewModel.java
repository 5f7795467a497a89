/*
 * Holds a book's display data for the UI: its identity, original and translated title,
 * description, image, word-status counts and metadata such as audio, duration and BookType. read()
 * fills an instance from a BookModel and returns it, so creating and filling chain as new
 * BookViewModel().read(...). getTitle and getSubtitle derive display strings from the translated
 * and original titles. The object moves between Android components as a Parcelable, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.alnetor.ewaapp.ui.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.alnetor.ewaapp.api.models.book.BookModel;
import com.alnetor.ewaapp.data.database.realm.ModelConverter;
import com.alnetor.ewaapp.utils.ImageUtils;
import com.alnetor.library_domain.BookType;

public class BookViewModel implements ModelWithWordStat, Parcelable, BaseMaterialViewModel {

    private String mId;
    private String mOrigin;
    private String mTranslate;
    private String mDescription;
    private String mImage;
    private int mTotalWord;
    private int mLearnedWord;
    private int mLearningWord;
    private int mKnownWord;
    private String externalUrl;
    private boolean mIsBusy;
    private boolean mIsPublished;
    private boolean mHasWords;
    private String mCreateDate;
    private String mUpdateDate;
    private boolean mIsFree;
    private String author;
    private String mTextUrl;
    private boolean hasAudio;
    private long duration;
    private BookType bookType;

    public BookViewModel() {
    }

    /**
     * Overwrites every field from the book and returns this. The image is the exception: it keeps
     * its previous value when book.image is null, so on a fresh instance it stays null.
     */
    public BookViewModel read(BookModel book, final ModelConverter converter) {
        mId = book._id;
        mOrigin = book.origin;
        mTranslate = book.getTitle();
        mDescription = book.getDescription();
        mTotalWord = book.getTotalWords();
        mLearnedWord = book.getLearnedWords();
        mLearningWord = book.getLearningWords();
        mKnownWord = book.getKnownWords();

        if (book.image != null) {
            // The image model is converted with the given converter, then ImageUtils.findImageUrl
            // resolves a URL from it using the "fullscreen" key.
            mImage = ImageUtils.findImageUrl(converter.convert(book.image), "fullscreen");
        }
        externalUrl = book.externalUrl;
        mIsBusy = book.isBusy;
        mIsPublished = book.isPublished;
        mHasWords = book.hasWords;
        mCreateDate = book.createDate;
        mUpdateDate = book.updateDate;
        mIsFree = book.isFree;
        author = book.author;
        mTextUrl = book.textUrl;
        hasAudio = book.hasAudio;
        duration = book.duration;
        bookType = book.bookType;
        return this;
    }

    @Override
    public String getImage() {
        return mImage;
    }

    @Override
    public int getTotalWord() {
        return mTotalWord;
    }

    @Override
    public int getLearnedWord() {
        return mLearnedWord;
    }

    @Override
    public int getLearningWord() {
        return mLearningWord;
    }

    @Override
    public int getKnownWord() {
        return mKnownWord;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        // Prefers the translated title and falls back to the original when the translation is null
        // or empty, then to "" when both are missing. For example, translate "" and origin "Dune"
        // gives "Dune".
        String result = (mTranslate != null && !mTranslate.isEmpty()) ? mTranslate : mOrigin;
        return result != null ? result : "";
    }

    @Override
    public String getSubtitle() {
        // The original is shown as a subtitle only when it differs from the displayed title:
        // translate "T" and origin "O" give "O", while an empty translate makes the title equal
        // origin and the subtitle "". A null origin also yields "".
        String result = getTitle().equals(mOrigin) ? "" : mOrigin;
        return result != null ? result : "";
    }

    @Override
    public String getOrigin() {
        return mOrigin;
    }

    public String getTranslate() {
        return mTranslate;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setImage(String image) {
        mImage = image;
    }

    public void setOrigin(String origin) {
        mOrigin = origin;
    }

    public void setTranslate(String translate) {
        mTranslate = translate;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTotalWord(int totalWord) {
        mTotalWord = totalWord;
    }

    public void setLearnedWord(int learnedWord) {
        mLearnedWord = learnedWord;
    }

    public void setLearningWord(int learningWord) {
        mLearningWord = learningWord;
    }

    public void setKnownWord(int knownWord) {
        mKnownWord = knownWord;
    }

    public String getTextUrl() {
        return mTextUrl;
    }

    public void setTextUrl(String textUrl) {
        this.mTextUrl = textUrl;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public long getDuration() {
        return duration;
    }

    public BookType getBookType() {
        return bookType;
    }

    @Override
    public boolean equals(Object o) {
        // Identity is the id alone, so two instances with equal ids are equal even when their
        // counts or titles differ. hashCode below uses the same id, which keeps hashed collections
        // consistent.
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        BookViewModel that = (BookViewModel) o;
        return mId.equals(that.mId);
    }

    @Override
    public int hashCode() {
        return mId.hashCode();
    }

    @Override
    public String toString() {
        return "MovieViewModel{" +
                "mId='" + mId + '\'' +
                ", mOrigin='" + mOrigin + '\'' +
                ", mTranslate='" + mTranslate + '\'' +
                ", mImage='" + mImage + '\'' +
                ", mTotalWord=" + mTotalWord +
                ", mLearnedWord=" + mLearnedWord +
                ", mLearningWord=" + mLearningWord +
                ", mKnownWord=" + mKnownWord +
                ", externalUrl='" + externalUrl + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format. The Parcel constructor reads the same fields in
        // exactly this sequence, so any field added, removed or moved must change in both places,
        // or later values land in the wrong fields.
        dest.writeString(this.mId);
        dest.writeString(this.mOrigin);
        dest.writeString(this.mTranslate);
        dest.writeString(this.mDescription);
        dest.writeString(this.mImage);
        dest.writeInt(this.mTotalWord);
        dest.writeInt(this.mLearnedWord);
        dest.writeInt(this.mLearningWord);
        dest.writeInt(this.mKnownWord);
        dest.writeString(this.externalUrl);
        // Booleans are written as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        dest.writeByte(this.mIsBusy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsPublished ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mHasWords ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCreateDate);
        dest.writeString(this.mUpdateDate);
        dest.writeByte(this.mIsFree ? (byte) 1 : (byte) 0);
        dest.writeString(this.author);
        dest.writeString(this.mTextUrl);
        dest.writeByte(this.hasAudio ? (byte) 1 : (byte) 0);
        dest.writeLong(this.duration);
        // writeValue stores the value's kind along with it, so readValue below can restore it,
        // including null.
        dest.writeValue(this.bookType);
    }

    /**
     * CREATOR uses this to rebuild an instance from a parcel produced by writeToParcel.
     */
    protected BookViewModel(Parcel in) {
        this.mId = in.readString();
        this.mOrigin = in.readString();
        this.mTranslate = in.readString();
        this.mDescription = in.readString();
        this.mImage = in.readString();
        this.mTotalWord = in.readInt();
        this.mLearnedWord = in.readInt();
        this.mLearningWord = in.readInt();
        this.mKnownWord = in.readInt();
        this.externalUrl = in.readString();
        this.mIsBusy = in.readByte() != 0;
        this.mIsPublished = in.readByte() != 0;
        this.mHasWords = in.readByte() != 0;
        this.mCreateDate = in.readString();
        this.mUpdateDate = in.readString();
        this.mIsFree = in.readByte() != 0;
        this.author = in.readString();
        this.mTextUrl = in.readString();
        this.hasAudio = in.readByte() != 0;
        this.duration = in.readLong();
        // The BookType class loader lets readValue resolve the stored type while unparcelling.
        this.bookType = (BookType) in.readValue(BookType.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds single instances and allocates typed
     * arrays.
     */
    public static final Parcelable.Creator<BookViewModel> CREATOR = new Parcelable.Creator<BookViewModel>() {
        @Override
        public BookViewModel createFromParcel(Parcel source) {
            return new BookViewModel(source);
        }

        @Override
        public BookViewModel[] newArray(int size) {
            return new BookViewModel[size];
        }
    };

    @Override
    public String getType() {
        // A fixed tag that marks this material kind as "book".
        return "book";
    }
}
