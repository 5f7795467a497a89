/*
 * String constants naming feedback categories; the annotation is kept in source only, not at
 * runtime.
 */
package com.alnetor.ewaapp.feedback.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeedBackCategoryType {
    String ERROR_REPORT = "error_report";
    String ASSESSMENT = "assessment";
    String SUPPORT = "support";
}
