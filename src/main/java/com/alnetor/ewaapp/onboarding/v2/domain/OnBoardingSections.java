/*
 * Names three onboarding section keys as shared string constants.
 */
package com.alnetor.ewaapp.onboarding.v2.domain;

public interface OnBoardingSections {
    String BOOKS = "books";
    String COURSES = "courses";
    String WORDS = "words";
}
