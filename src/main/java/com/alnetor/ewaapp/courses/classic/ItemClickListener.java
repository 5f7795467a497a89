/*
 * Callback contract for reacting when one item of type T is clicked.
 */
package com.alnetor.ewaapp.courses.classic;

public interface ItemClickListener<T> {
    void onItemClick(T item);

}
