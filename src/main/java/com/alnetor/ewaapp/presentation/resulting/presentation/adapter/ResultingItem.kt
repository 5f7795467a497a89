/*
 * Value holder pairing an origin text with its translation; both may be null.
 */
package com.alnetor.ewaapp.presentation.resulting.presentation.adapter

data class ResultingItem(val origin: String?, val translation: String?)
