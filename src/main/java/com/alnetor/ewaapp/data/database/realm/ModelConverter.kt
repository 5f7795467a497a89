/*
 * Maps API and UI models for words, images, language lists and strings into new unmanaged Realm
 * row objects ready to insert. A word's meanings are cut down to the one language the user picked
 * in preferences, with English as the fallback. The update overloads copy the four image sizes
 * onto an existing row instead of creating a new one.
 */
package com.alnetor.ewaapp.data.database.realm

import com.alnetor.ewa_core.utils.SupportedLanguages
import com.alnetor.ewaapp.api.models.ImageModel
import com.alnetor.ewaapp.api.models.LangListModel
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.data.database.realm.models.ImageRow
import com.alnetor.ewaapp.data.database.realm.models.LangListRow
import com.alnetor.ewaapp.data.database.realm.models.StringRow
import com.alnetor.ewaapp.data.database.realm.models.WordRow
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.ui.models.WordViewModel
import io.realm.RealmList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ModelConverter @Inject
constructor(val mPreferencesManager: PreferencesManager) {

    fun convert(model: ImageModel?): ImageRow? {
        if (model == null) return null
        return ImageRow().apply {
            this.s = model.s
            this.m = model.m
            this.l = model.l
            this.xl = model.xl
        }
    }

    fun update(row: ImageRow?, model: ImageModel?) {
        // Does nothing if either side is null, so the row keeps its current sizes.
        if (row == null || model == null) return
        row.apply {
            this.s = model.s
            this.m = model.m
            this.l = model.l
            this.xl = model.xl
        }
    }

    fun update(destRow: ImageRow?, sourceRow: ImageRow?) {
        if (destRow == null || sourceRow == null) return
        destRow.apply {
            this.s = sourceRow.s
            this.m = sourceRow.m
            this.l = sourceRow.l
            this.xl = sourceRow.xl
        }
    }

    fun convert(model: WordModel?): WordRow {
        // A null model gives an empty WordRow rather than null, unlike the other convert
        // overloads, so the convertWords methods always add exactly one row per model.
        if (model == null) return WordRow()
        return WordRow().apply {
            this._id = model._id
            this.origin = model.origin
            this.examples = convertStrings(model.examples)
            // Only the audio URL is stored; a model with no audio leaves the field null.
            this.audio = if (model.audio != null) {
                model.audio.url
            } else {
                null
            }
            this.transcription = model.transcription
            // Meanings are a map keyed by language code. With userLang "de", only the German list
            // is stored. A null userLang uses the EN code, and a language missing from the map
            // leaves meanings null.
            this.meanings = convert(
                model.meanings?.get(mPreferencesManager.userLang ?: SupportedLanguages.EN.code)
            )
            this.status = model.status

        }
    }

    fun convert(model: WordViewModel?): WordRow? {
        if (model == null) return null
        return WordRow().apply {
            this._id = model.id
            this.origin = model.origin
            // The single example becomes a one-item list.
            this.examples = convertStrings(listOf(model.example))
            this.audio = model.audio
            this.transcription = model.transcription
            // The list is created first so that the addAll below has a target. A null meaning
            // collection adds nothing.
            this.meanings = LangListRow().apply { values = RealmList() }
            this.meanings?.values?.addAll(convertStrings(model.meaning))
            this.status = model.status
        }
    }

    fun convert(model: LangListModel?): LangListRow? {
        if (model == null) return null
        return LangListRow().apply { this.values = convertStrings(model.value) }
    }

    fun convert(value: String?): StringRow? {
        if (value == null) return null
        return StringRow(value)
    }

    // A null input gives an empty list; otherwise each string becomes its own StringRow, in input
    // order.
    private fun convertStrings(models: Collection<String>?): RealmList<StringRow> {
        if (models == null) return RealmList()
        val rows = RealmList<StringRow>()
        models.forEach {
            convert(it)?.let { rows.add(it) }
        }
        return rows
    }

    fun convertWords(models: Collection<WordModel>?): List<WordRow> {
        val rows = ArrayList<WordRow>()
        models?.forEach { rows.add(convert(it)) }
        return rows
    }

    // Like convertWords, but with repeat true every row's status is overwritten with "repeating",
    // so a server status of "learning" is stored as "repeating". With repeat false, the server
    // status is kept.
    internal fun convertWords(models: Collection<WordModel>?, repeat: Boolean): List<WordRow> {
        val rows = ArrayList<WordRow>()
        models?.forEach {
            val row = convert(it)
            if (repeat) {
                row.status = "repeating"
            }
            rows.add(row)
        }
        return rows
    }

}
