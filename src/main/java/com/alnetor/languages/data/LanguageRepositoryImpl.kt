/*
 * Fetches language metadata from the remote API, turns it into domain models and keeps a copy of
 * them in the database through the DAO. loadLanguageInfo reads the response rows three times to
 * build the languages, the authorization ways per language code and the enabled features per
 * language code. saveLanguageInfoToCache maps each domain list to database rows and stores each
 * item's list index as its order. getCacheLanguageInfo combines the three table reads with zip and
 * maps the rows back, and releaseCache deletes the cached rows. Every public method subscribes on
 * the IO scheduler.
 */
package com.alnetor.languages.data

import com.alnetor.commondb.language.AvailableAuthWaysDb
import com.alnetor.commondb.language.AvailableFunctionalDb
import com.alnetor.commondb.language.LanguageDao
import com.alnetor.commondb.language.LanguageDb
import com.alnetor.data.language.AvailableAuthorizationMethodsResponse
import com.alnetor.data.language.AvailableFunctionalResponse
import com.alnetor.data.language.LanguageApi
import com.alnetor.data.language.LanguageResponse
import com.alnetor.ewa_core.auth.AuthServiceId
import com.alnetor.ewa_core.domain.model.AvailableAuthWays
import com.alnetor.ewa_core.domain.model.AvailableFunctional
import com.alnetor.ewa_core.domain.model.LanguageModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class LanguageRepositoryImpl @Inject constructor(
    private val languageApi: LanguageApi,
    private val languageDao: LanguageDao
) : LanguageRepository {

    override fun loadLanguageInfo(): Single<LanguageInfo> {
        return languageApi.getLanguagesInfo()
            .subscribeOn(Schedulers.io())
            .map {
                // makeLangModel returns null for a row with a missing field, so that row is
                // dropped. A null rows list gives an empty list.
                val languages = it.result.rows
                    ?.mapNotNull { makeLangModel(it) }
                    ?: emptyList()

                val authWays = it.result.rows
                    ?.filter { it.availableAuthorizationMethods != null }
                    ?.mapNotNull { makeAuthModel(it.code!!, it.availableAuthorizationMethods!!) }
                    ?: emptyList()

                val availableFunctional = it.result.rows
                    ?.filter { it.availableFunctional != null }
                    ?.mapNotNull {
                        // As with auth ways, a row that has functional flags and no code fails the
                        // whole load.
                        makeMainScreenItemsVisibilitiesModel(
                            it.code!!,
                            it.availableFunctional!!
                        )
                    }
                    ?: emptyList()

                LanguageInfo(languages, authWays, availableFunctional)
            }
    }

    override fun getCacheLanguageInfo(): Single<LanguageInfo> {
        // zip emits only after all three DAO reads succeed, and an error from any one of them
        // fails the result.
        return Singles.zip(
            languageDao.getLanguages(),
            languageDao.getAuthWays(),
            languageDao.getFunctionals(),
            zipper = { languages, authWays, availableFunctionals ->
                LanguageInfo(
                    languages = languages.map { convert(it)!! },
                    authWays = authWays.map { convert(it)!! },
                    availableFunctionals = availableFunctionals.map { convert(it)!! }
                )
            }
        )
            .subscribeOn(Schedulers.io())
    }

    override fun saveLanguageInfoToCache(languageInfo: LanguageInfo): Completable {
        // The list index becomes the stored order, so the position of each item in LanguageInfo is
        // kept in its database row.
        return insertAll(
            languages = languageInfo.languages.mapIndexed { index, languageModel ->
                convert(languageModel, index)
            },
            authWays = languageInfo.authWays.mapIndexed { index, availableAuthWays ->
                convert(availableAuthWays, index)
            },
            availableFunctionals = languageInfo.availableFunctionals.mapIndexed { index, availableFunctional ->
                convert(availableFunctional, index)
            }
        )
            .subscribeOn(Schedulers.io())
    }

    private fun insertAll(
        languages: List<LanguageDb>,
        authWays: List<AvailableAuthWaysDb>,
        availableFunctionals: List<AvailableFunctionalDb>
    ): Completable {
        // fromCallable delays the DAO write until subscription, so it runs on the scheduler chosen
        // by the caller.
        return Completable.fromCallable {
            languageDao.insertAll(languages, authWays, availableFunctionals)
        }
    }

    override fun releaseCache(): Completable {
        // Like insertAll, the delete runs only on subscription, here on the IO scheduler.
        return Completable.fromCallable { languageDao.deleteAll() }
            .subscribeOn(Schedulers.io())
    }

    // Returns null when a required field of the response is missing
    private fun makeLangModel(response: LanguageResponse): LanguageModel? {
        // A missing field makes its !! throw, and the catch logs the error and turns it into null.
        return try {
            LanguageModel(
                id = response._id!!,
                code = response.code!!,
                name = response.name!!,
                label = response.label!!,
                nativeName = response.nativeName!!,
                supportedProfiles = response.supportedProfiles!!
            )
        } catch (t: Throwable) {
            Timber.e(t)
            null
        }
    }

    private fun makeAuthModel(
        langCode: String,
        response: AvailableAuthorizationMethodsResponse
    ): AvailableAuthWays {
        // Only flags equal to true add an id, and null counts as false. For example, email=true
        // and google=null give [MANUAL].
        return AvailableAuthWays(
            language = langCode,
            authServiceIds = mutableListOf<AuthServiceId>().also {
                if (response.email == true) it.add(AuthServiceId.MANUAL)
                if (response.facebook == true) it.add(AuthServiceId.FACEBOOK)
                if (response.google == true) it.add(AuthServiceId.GOOGLE)
                if (response.vkontakte == true) it.add(AuthServiceId.VK)
            }
        )
    }


    private fun makeMainScreenItemsVisibilitiesModel(
        langCode: String,
        response: AvailableFunctionalResponse
    ): AvailableFunctional {
        // Flags are checked in a fixed order, so the list is always built as VOCABULARY, BOOKS,
        // COURSES, with absent ones skipped.
        return AvailableFunctional(
            language = langCode,
            functional = mutableListOf<AvailableFunctional.Functional>().also {
                if (response.vocabulary == true) it.add(AvailableFunctional.Functional.VOCABULARY)
                if (response.books == true) it.add(AvailableFunctional.Functional.BOOKS)
                if (response.courses == true) it.add(AvailableFunctional.Functional.COURSES)
            }

        )
    }

    private fun convert(model: LanguageModel, order: Int): LanguageDb {
        return LanguageDb(
            id = model.id,
            code = model.code,
            label = model.label,
            name = model.name,
            nativeName = model.nativeName,
            supportedProfiles = model.supportedProfiles,
            order = order
        )
    }

    /**
     * id is passed through unchecked, but every other field must be non-null, or the row maps to
     * null.
     */
    private fun convert(db: LanguageDb): LanguageModel? {
        return try {
            LanguageModel(
                id = db.id,
                code = db.code!!,
                name = db.name!!,
                label = db.label!!,
                nativeName = db.nativeName!!,
                supportedProfiles = db.supportedProfiles!!
            )
        } catch (t: Throwable) {
            Timber.i(t)
            null
        }
    }

    private fun convert(model: AvailableAuthWays, order: Int): AvailableAuthWaysDb {
        return AvailableAuthWaysDb(
            language = model.language,
            authServiceIds = model.authServiceIds.map { it.name },
            order = order
        )
    }

    private fun convert(db: AvailableAuthWaysDb): AvailableAuthWays? {
        return try {
            AvailableAuthWays(
                language = db.language,
                authServiceIds = db.authServiceIds!!.map { AuthServiceId.valueOf(it) }
            )
        } catch (t: Throwable) {
            Timber.i(t)
            null
        }
    }

    private fun convert(model: AvailableFunctional, order: Int): AvailableFunctionalDb {
        // The list is reduced to three booleans, so order and duplicates are lost. For example,
        // [BOOKS, VOCABULARY] reads back as [VOCABULARY, BOOKS].
        return AvailableFunctionalDb(
            language = model.language,
            vocabulary = model.functional.contains(AvailableFunctional.Functional.VOCABULARY),
            courses = model.functional.contains(AvailableFunctional.Functional.COURSES),
            books = model.functional.contains(AvailableFunctional.Functional.BOOKS),
            order = order
        )
    }

    private fun convert(db: AvailableFunctionalDb): AvailableFunctional? {
        return try {
            AvailableFunctional(
                language = db.language,
                functional = mutableListOf<AvailableFunctional.Functional>().also {
                    // Null flags from the database count as disabled, the same as in the response
                    // mapping.
                    if (db.vocabulary == true) it.add(AvailableFunctional.Functional.VOCABULARY)
                    if (db.books == true) it.add(AvailableFunctional.Functional.BOOKS)
                    if (db.courses == true) it.add(AvailableFunctional.Functional.COURSES)
                }
            )
        } catch (t: Throwable) {
            Timber.i(t)
            null
        }
    }
}
