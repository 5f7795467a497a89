/*
 * Maps a language code string to an Int icon value.
 */
package com.alnetor.langtoolbar.interop

fun interface LanguageIconProvider {
  fun provideLanguageIcon(languageCode: String): Int
}
