package com.alnetor.ewaapp.ui.models;

/**
 * Interface for models with word statistic:
 * how many words was learn, know, etc
 */
public interface ModelWithWordStat {
    /**
     * Title and subtitle are shown together. BookViewModel returns an empty subtitle rather than
     * repeat the title.
     */
    String getTitle();

    String getSubtitle();

    String getImage();

    int getTotalWord();

    int getLearnedWord();

    int getKnownWord();

    String getId();
}
