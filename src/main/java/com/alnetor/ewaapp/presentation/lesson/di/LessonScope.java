/*
 * A javax.inject scope annotation, retained at runtime, that marks lesson-scoped bindings.
 */
package com.alnetor.ewaapp.presentation.lesson.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LessonScope {
}
