/*
 * Lifecycle-aware contract for a component that controls the language switcher.
 */
package com.alnetor.langtoolbar.ui

import androidx.lifecycle.DefaultLifecycleObserver

interface LangToolbarDelegate : DefaultLifecycleObserver {
    var callback: LangToolbarDelegateCallback?
    var isOnCourses: Boolean
}
