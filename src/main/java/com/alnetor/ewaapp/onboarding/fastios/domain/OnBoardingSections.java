/*
 * Holds the three string keys that name onboarding sections: courses, books and words.
 */
package com.alnetor.ewaapp.onboarding.fastios.domain;

public interface OnBoardingSections {
    String COURSES = "courses";
    String BOOKS = "books";
    String WORDS = "words";
}
