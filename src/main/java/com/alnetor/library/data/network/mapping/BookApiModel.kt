/*
 * Maps BookApiModel into domain entities (Book, Article) and database rows (LibraryDbModel.Book,
 * LibraryDbModel.Article). Each mapper wraps construction in try/catch: a missing id or isFree, or
 * a missing title together with a missing origin, makes !! throw. The error is logged through
 * Timber and the mapper returns null, so callers using mapNotNull skip that item. Domain mappers
 * turn the image URL into a Uri, while database mappers keep the raw string and tag the row with
 * the caller's language and profile.
 */
package com.alnetor.library.data.network.mapping

import androidx.core.net.toUri
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library.data.network.models.BookApiModel
import com.alnetor.library_domain.entity.LibraryMaterial
import timber.log.Timber

fun BookApiModel.toBookEntity(): LibraryMaterial.Book? =
    try {
        // Title example: a title map of {"en": "A", "de": "B"} yields "A", the first entry in the
        // map's iteration order. A null or empty map falls back to origin, and if origin is also
        // null the whole mapping returns null.
        LibraryMaterial.Book(
            id = id!!,
            title = title?.entries?.firstOrNull()?.value ?: origin!!,
            imageUri = image?.extraLarge?.toUri(),
            author = authorName,
            languageLevel = SettingsLanguageLevel.of(languageLevel),
            hasAudio = hasAudio ?: false,
            description = description,
            isFavorite = isFavorite ?: false,
            isFree = isFree!!,
            isOriginal = isOriginal == true
        )
    } catch (e: Throwable) {
        // Any Throwable is caught, not only the NullPointerException from !!, including failures
        // inside SettingsLanguageLevel.of or toUri.
        Timber.e(e)
        null
    }

/**
 * The same rules as toBookEntity apply, but an article carries duration instead of a language
 * level and an original flag.
 */
fun BookApiModel.toArticleEntity(): LibraryMaterial.Article? =
    try {
        LibraryMaterial.Article(
            id = id!!,
            title = title?.entries?.firstOrNull()?.value ?: origin!!,
            imageUri = image?.extraLarge?.toUri(),
            author = authorName,
            duration = duration,
            hasAudio = hasAudio ?: false,
            description = description,
            isFavorite = isFavorite ?: false,
            isFree = isFree!!
        )
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

fun BookApiModel.toBookDbModel(
    lang: String,
    profile: String
): LibraryDbModel.Book? =
    try {
        LibraryDbModel.Book(
            id = id!!,
            title = title?.entries?.firstOrNull()?.value ?: origin!!,
            imageUri = image?.extraLarge,
            author = authorName,
            languageLevel = SettingsLanguageLevel.of(languageLevel).name,
            hasAudio = hasAudio ?: false,
            description = description,
            isFavorite = isFavorite ?: false,
            isFree = isFree!!,
            language = lang,
            activeProfile = profile,
            isOriginal = isOriginal ?: false
        )
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }

fun BookApiModel.toArticleDbModel(
    lang: String,
    profile: String
): LibraryDbModel.Article? =
    try {
        LibraryDbModel.Article(
            id = id!!,
            title = title?.entries?.firstOrNull()?.value ?: origin!!,
            imageUri = image?.extraLarge,
            author = authorName,
            duration = duration,
            description = description,
            isFavorite = isFavorite ?: false,
            hasAudio = hasAudio ?: false,
            isFree = isFree!!,
            language = lang,
            activeProfile = profile
        )
    } catch (e: Throwable) {
        Timber.e(e)
        null
    }
