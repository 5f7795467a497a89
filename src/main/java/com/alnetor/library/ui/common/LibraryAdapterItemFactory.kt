/*
 * Turns domain library materials into list items for the UI. Books and articles take separate
 * branches, and each branch resolves its display strings through the l10n provider. Both branches
 * read the feature state, so the free label is dropped for premium users.
 */
package com.alnetor.library.ui.common

import com.alnetor.ewa_core.provider.L10nResourcesOverall
import com.alnetor.library.R
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.ui.common.adapter.models.LibraryAdapterItem
import com.alnetor.library_domain.entity.LibraryMaterial
import com.alnetor.library_domain.interop.LanguageLevelStringResProvider
import java.time.Duration
import javax.inject.Inject

class LibraryAdapterItemFactory @Inject constructor(
    private val languageLevelStringResProvider: LanguageLevelStringResProvider,
    private val l10nResourcesProvider: L10nResourcesOverall,
    private val feature: LibraryFeature,
) {

    fun createLibraryAdapterItem(
            libraryMaterial: LibraryMaterial
    ): LibraryAdapterItem {
        // The when has no else branch, so Book and Article cover every LibraryMaterial case, and
        // each one gets its matching adapter item type.
        return when (libraryMaterial) {
            is LibraryMaterial.Book -> createBookAdapterItem(libraryMaterial)
            is LibraryMaterial.Article -> createArticleAdapterItem(libraryMaterial)
        }
    }

    private fun createBookAdapterItem(
            book: LibraryMaterial.Book
    ): LibraryAdapterItem.Book {
        // Original books show a fixed label instead of their language level. The chosen text then
        // has its first character uppercased, so "original" becomes "Original".
        val levelText = if (book.isOriginal) {
            l10nResourcesProvider.getString(R.string.difficultyLevel_original)
        } else {
            l10nResourcesProvider.getString(
                    languageLevelStringResProvider.provideLanguageLevelStringRes(book.languageLevel)
            )
        }.replaceFirstChar { it.uppercaseChar() }

        return LibraryAdapterItem.Book(
                id = book.id,
                title = book.title,
                author = book.author,
                imageUrl = book.imageUri?.toString(),
                languageLevel = book.languageLevel,
                difficulty = levelText,
                hasAudio = book.hasAudio,
                isFree = book.isFree && feature.state.isUserPremium != true
        )
    }

    private fun createArticleAdapterItem(
            article: LibraryMaterial.Article
    ): LibraryAdapterItem.Article {
        // Falls back to 7 minutes when the article has no duration
        val durationMinutes = article.duration?.let { Duration.ofMillis(it) }?.toMinutes()?.toInt() ?: 7
        // toMinutes truncates, so 150000 ms gives 2 and anything under 60000 ms gives 0 rather
        // than the fallback. The same count picks the plural form and fills the format argument.
        val duration = l10nResourcesProvider.getQuantityString(R.plurals.label_duration,
                durationMinutes,
                durationMinutes)
        return LibraryAdapterItem.Article(
                id = article.id,
                title = article.title,
                author = article.author,
                imageUrl = article.imageUri?.toString(),
                duration = duration,
                isFree = article.isFree && feature.state.isUserPremium != true
        )
    }
}
