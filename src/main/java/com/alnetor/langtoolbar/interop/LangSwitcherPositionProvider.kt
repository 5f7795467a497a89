/*
 * Single-method interface returning a LangSwitcherPosition on each call.
 */
package com.alnetor.langtoolbar.interop

fun interface LangSwitcherPositionProvider {
    fun provideLangSwitcherPosition(): LangSwitcherPosition
}
