/*
 * True when the values differ by equals; two nulls count as equal.
 */
package com.alnetor.library.ui.main

object LibraryMainFragmentNotEqual : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean {
        return new != old
    }
}
