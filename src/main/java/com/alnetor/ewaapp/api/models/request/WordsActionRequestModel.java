/*
 * Pairs an action string with the words it applies to.
 */
package com.alnetor.ewaapp.api.models.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WordsActionRequestModel {

    public String action;
    public List<String> words;

    public WordsActionRequestModel(String action, Collection<String> words) {
        this.action = action;
        // Copies the collection into a new list, so later changes to the caller's collection do
        // not reach this request; a null collection throws.
        this.words = new ArrayList<>(words);
    }
}
