/*
 * Generic one-way mapping from an input of type S to a result of type R.
 */
package com.alnetor.ewaapp.presentation.lesson.data.converter;

public interface Converter<R, S> {
    R convert(S input);
}
