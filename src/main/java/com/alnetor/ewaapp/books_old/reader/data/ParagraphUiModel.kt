package com.alnetor.ewaapp.books_old.reader.data

import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph

/**
 * A paragraph as the reader's list shows it.
 */
class ParagraphUiModel(val paragraph: Paragraph) {
    val position: Long = paragraph.position
    val text: String = paragraph.text
}
