/*
 * Read-only contract for a learning material: its id, title, origin, type and word-status counts.
 */
package com.alnetor.ewaapp.ui.models;

public interface BaseMaterialViewModel {
    String getId();

    String getTitle();

    int getTotalWord();

    int getLearnedWord();

    int getLearningWord();

    int getKnownWord();

    String getOrigin();

    String getType();
}
