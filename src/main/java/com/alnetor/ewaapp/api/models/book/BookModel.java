/*
 * Carries a book's data and derives display values from it. Titles and descriptions arrive as
 * string-keyed maps from which the first value is shown, and word counts come from the nested
 * BookWordStatModel, read as 0 when it is absent. isLearned combines those counts to decide
 * whether the book's words are all learned or known.
 */
package com.alnetor.ewaapp.api.models.book;

import com.alnetor.ewaapp.api.models.ImageModel;
import com.alnetor.ewaapp.api.models.WordModel;
import com.alnetor.library_domain.BookType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class BookModel {

    public String _id;
    public String author;
    public Map<String, String> title;
    public Map<String, String> description;
    public String annotation;
    public String origin;
    public ImageModel image;
    public String externalUrl;
    public String textUrl;
    public BookWordStatModel wordStat;
    public boolean isFree;
    public boolean isPublished;

    public String updateDate;
    public String createDate;
    public boolean hasAudio;
    public boolean hasWords;
    public boolean isBusy;
    public long duration;
    /**
     * Stays BOOK unless the parsed data sets another type.
     */
    public BookType bookType = BookType.BOOK;

    public BookModel() {
    }

    public List<WordModel> words;


    /**
     * Picks the first value in the map's iteration order; an empty or missing map gives null.
     */
    public String getTitle() {
        return title != null && !title.isEmpty() ? new ArrayList<>(title.values()).get(0) : null;
    }

    /**
     * A non-empty annotation wins; otherwise the first description value is used, and null when
     * both are missing.
     */
    public String getDescription() {
        return annotation != null && !annotation.isEmpty()
                ? annotation
                : description != null && !description.isEmpty() ? new ArrayList<>(description.values()).get(0) : null;
    }

    public String getAnnotation() {
        return annotation;
    }

    public int getTotalWords() {
        return wordStat == null ? 0 : wordStat.total;
    }

    public int getLearnedWords() {
        return wordStat == null ? 0 : wordStat.learned;
    }

    public int getLearningWords() {
        return wordStat == null ? 0 : wordStat.learning;
    }

    public int getKnownWords() {
        return wordStat == null ? 0 : wordStat.known;
    }

    /**
     * True only when there are words and learned plus known reach the total: total 10, learned 6,
     * known 4 gives true, while total 0 gives false whatever the other counts.
     */
    public boolean isLearned() {
        return wordStat != null
                && wordStat.total != 0
                && wordStat.total <= (wordStat.learned + wordStat.known);
    }

    @Override
    public String toString() {
        return "MovieModel{" +
                "_id='" + _id + '\'' +
                ", origin='" + origin + '\'' +
                ", title=" + title +
                ", description=" + description +
                ", image=" + image +
                ", wordStat=" + wordStat +
                ", externalUrl='" + externalUrl + '\'' +
                '}';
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
}
