/*
 * Scope marker: bindings carrying it live as one instance per feedback component.
 */
package com.alnetor.ewaapp.feedback.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NewFeedBackScope {
}
