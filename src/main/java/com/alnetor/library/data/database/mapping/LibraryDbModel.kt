/*
 * Maps books and articles between domain entities and Room rows. Writing adds the caller's
 * language and profile, which the favorite queries filter on, and reading drops them again.
 */
package com.alnetor.library.data.database.mapping

import androidx.core.net.toUri
import com.alnetor.ewa_core.api.models.SettingsLanguageLevel
import com.alnetor.library.data.database.model.LibraryDbModel
import com.alnetor.library_domain.entity.LibraryMaterial

/**
 * lang and profile come from the caller, not the entity. Rows saved under another pair are
 * invisible to getFavoriteBooks. Language level is stored by enum name.
 */
fun LibraryMaterial.Book.toDbModel(
    lang: String,
    profile: String
) = LibraryDbModel.Book(
    id = this.id,
    title = this.title,
    imageUri = this.imageUri?.toString(),
    author = this.author,
    description = this.description,
    isFavorite = this.isFavorite,
    hasAudio = this.hasAudio,
    activeProfile = profile,
    language = lang,
    isFree = this.isFree,
    languageLevel = this.languageLevel.name,
    isOriginal = this.isOriginal
)

/**
 * Articles carry duration but no language level or original flag.
 */
fun LibraryMaterial.Article.toDbModel(
    lang: String,
    profile: String
) = LibraryDbModel.Article(
    id = this.id,
    title = this.title,
    imageUri = this.imageUri?.toString(),
    author = this.author,
    description = this.description,
    isFavorite = this.isFavorite,
    hasAudio = this.hasAudio,
    language = lang,
    activeProfile = profile,
    isFree = this.isFree,
    duration = this.duration
)

/**
 * Language level is rebuilt from its stored name through SettingsLanguageLevel.of.
 */
fun LibraryDbModel.Book.toEntity() =
    LibraryMaterial.Book(
        id = this.id,
        title = this.title,
        imageUri = this.imageUri?.toUri(),
        author = this.author,
        description = this.description,
        isFavorite = this.isFavorite,
        hasAudio = this.hasAudio,
        isFree = this.isFree,
        languageLevel = SettingsLanguageLevel.of(languageLevel),
        isOriginal = this.isOriginal,
    )

fun LibraryDbModel.Article.toEntity() =
    LibraryMaterial.Article(
        id = this.id,
        title = this.title,
        imageUri = this.imageUri?.toUri(),
        author = this.author,
        description = this.description,
        isFavorite = this.isFavorite,
        hasAudio = this.hasAudio,
        isFree = this.isFree,
        duration = this.duration
    )
