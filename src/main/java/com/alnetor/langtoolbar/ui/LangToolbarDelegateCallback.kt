/*
 * Receives the delegate's decision to enable or disable the language switcher.
 */
package com.alnetor.langtoolbar.ui

interface LangToolbarDelegateCallback {
    fun disableLangSwitcher()
    fun enableLangSwitcher()
}
