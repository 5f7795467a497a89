/*
 * String constants naming the screen a feedback message came from, as a source-only annotation
 * with no runtime presence.
 */
package com.alnetor.ewaapp.feedback.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedBackSourcePageType {
    String COURSES = "Courses";
    String REVIEW = "AppReview";
    String RETRY_DIALOG = "errorPopUp";
    String SETTINGS = "Settings";
}
