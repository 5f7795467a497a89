/*
 * Reads and writes the Realm database of words and subscriptions through one Realm instance, which
 * is opened on the default configuration when the provider is built. Word view models go through
 * ModelConverter to become WordRow objects before they are stored. Status changes set synced to
 * false on the rows they touch. Queries return live RealmResults tied to this instance. Realm
 * confines an instance to the thread that opened it, so those results are usable only on that
 * thread and only until close is called.
 */
package com.alnetor.ewaapp.data.database.realm

import android.text.TextUtils
import com.alnetor.ewaapp.api.models.WordModel
import com.alnetor.ewaapp.data.database.realm.models.WordRow
import com.alnetor.ewaapp.domain.interactors.UserInteractor
import com.alnetor.ewaapp.managers.PreferencesManager
import com.alnetor.ewaapp.presentation.lesson.data.validator.StringUtils
import com.alnetor.ewaapp.subscription.data.model.SubscriptionRealmItem
import com.alnetor.ewaapp.ui.models.WordViewModel
import com.alnetor.ewaapp.utils.extensions.getAsync
import com.alnetor.ewaapp.utils.extensions.getById
import com.alnetor.ewaapp.utils.extensions.getUnSyncedRows
import com.alnetor.ewaapp.utils.extensions.getUnmanaged
import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import timber.log.Timber

class DbProvider(
    val modelConverter: ModelConverter,
    val preferencesManager: PreferencesManager,
    val userInteractor: UserInteractor
) {

    /**
     * Opened on the thread that constructs the provider, and held open until close.
     */
    private val realm: Realm = Realm.getDefaultInstance()

    /**
     * Stamps the word with the current time as its searchDate in an async transaction. If the row
     * already exists, only its timestamp changes and its other stored fields are kept. If it does
     * not exist, the whole converted row is inserted.
     */
    fun updateRecent(word: WordViewModel) {
        realm.executeTransactionAsync { localRealm ->
            val wordRow = modelConverter.convert(word)
            wordRow?.searchDate = Date().time

            // If conversion gives no row, the lookup falls back to an empty id.
            val dbWord = localRealm.getById(WordRow::class.java, wordRow?._id ?: "")

            if (dbWord != null) {
                dbWord.searchDate = wordRow?.searchDate ?: Date().time
            } else {
                localRealm.insert(wordRow)
            }
        }
    }

    // Use only in background
    val recentWordsAsync: RealmResults<WordRow>
        get() = realm.where(WordRow::class.java)
            .greaterThan("searchDate", 0)
            .sort("searchDate", Sort.DESCENDING)
            .findAll()

    // Use only in background
    fun getWords(status: String, materialId: String?): RealmResults<WordRow> {
        // The status filter is always applied. The learning-material filter is added only when
        // materialId is non-empty, so a null or empty id returns every word with that status.
        val query = realm.where(WordRow::class.java)
            .equalTo("status", status)

        if (!TextUtils.isEmpty(materialId)) {
            query.equalTo("learningMaterials.materialId", materialId)
        }
        return query.findAll()
    }

    // Use only in main thread
    fun getWords(status: String): RealmResults<WordRow> {
        // findAllAsync returns at once and fills in later, and Realm runs async queries only on a
        // Looper thread, hence the main-thread note.
        return realm.where(WordRow::class.java)
            .equalTo("status", status)
            .findAllAsync()
    }

    fun close() {
        realm.close()
    }

    // Use only in background
    fun deleteAll() {
        // Clears every table in this Realm, subscriptions included, not just words.
        realm.executeTransaction { it.deleteAll() }
    }

    /**
     * Sets the new status and marks the row unsynced. prevStatus is never read, and an id with no
     * row changes nothing.
     */
    fun updateWordStatus(id: String, status: String, prevStatus: String) {
        realm.executeTransaction {
            val wordRow = it.where(WordRow::class.java)
                .equalTo("_id", id)
                .findFirst()

            wordRow?.status = status
            wordRow?.synced = false
        }
    }

    /**
     * Rebuilds the whole row from the view model and upserts it, so every stored field for that id
     * is replaced by the converted values. The id-based overload above only touches status and
     * synced.
     */
    fun updateWordStatus(model: WordViewModel?, status: String?) {
        if (model == null || StringUtils.isEmpty(status)) return

        realm.executeTransaction { realm ->
            val row = modelConverter.convert(model)
            if (row != null) {
                row.status = status
                row.synced = false
                realm.copyToRealmOrUpdate(row)
            }
        }
    }

    /**
     * Ids with no row are skipped without error. Each row that is found gets both status and
     * synced exactly as passed in.
     */
    fun updateWordsStatus(ids: Array<String>, status: String, synced: Boolean) {
        realm.executeTransaction {
            val words = it.where(WordRow::class.java)
                .`in`("_id", ids)
                .findAll()
            for (wordRow in words) {
                wordRow.status = status
                wordRow.synced = synced
            }
        }
    }

    fun updateLearnedWordsStatus(ids: Array<String>, synced: Boolean) {
        realm.executeTransaction {
            val words = it.where(WordRow::class.java)
                .`in`("_id", ids)
                .findAll()
            for (wordRow in words) {
                // Only rows now in "learning" move to "learned". Rows in any other status keep
                // both their status and their synced flag.
                if (wordRow.status == "learning") {
                    wordRow.status = "learned"
                    wordRow.synced = synced
                }
            }
        }
    }

    /**
     * Replaces the whole learning or repeating set in one transaction. Existing rows with that
     * status are deleted first, then the new words are upserted, so the change lands as a single
     * commit.
     */
    fun updateLearningWords(words: Collection<WordModel>, repeat: Boolean) {
        realm.executeTransaction {
            it.where(WordRow::class.java)
                .equalTo("status", if (repeat) "repeating" else "learning")
                .findAll().deleteAllFromRealm()
            it.insertOrUpdate(modelConverter.convertWords(words, repeat))
        }
    }

    /**
     * Blocks the calling thread until the cached user observable emits its first value.
     */
    val setCount: Int
        get() = userInteractor.getCacheUser().blockingFirst().settings.setCount

    /**
     * Wraps an async transaction in a Completable: the success callback completes the emitter and
     * the failure callback errors it. The transaction starts only on subscribe, and each
     * subscription runs a new one.
     */
    fun deleteAllLocalBooksAsync(): Completable {
        Timber.d("Delete all local books...")
        return Completable.create { emitter ->
            realm.executeTransactionAsync(
                {
                    RealmExecuteHelper.deleteAllLocalBooks(it)
                }, {
                    Timber.d("Delete all local books success")
                    emitter.onComplete()
                },
                {
                    Timber.e(it, "Delete all local books failed")
                    emitter.onError(it)
                }
            )
        }
    }

    /**
     * copyFromRealm detaches the rows, so the returned list stays usable after close and on other
     * threads.
     */
    val allSubscriptions: List<SubscriptionRealmItem>
        get() = realm.where(SubscriptionRealmItem::class.java).findAll().let(realm::copyFromRealm)

    fun deleteSubscriptions(){
        realm.executeTransaction {
            realm.where(SubscriptionRealmItem::class.java).findAll().deleteAllFromRealm()
        }
    }

    /**
     * This and the helpers below delegate to Realm extension functions on the held instance.
     */
    fun <E : RealmModel> getById(clazz: Class<E>, id: String): E? {
        return realm.getById(clazz, id)
    }

    fun <E : RealmModel> getUnmanaged(clazz: Class<E>, id: String): E? {
        return realm.getUnmanaged(clazz, id)
    }

    fun <E : RealmModel> getAsync(clazz: Class<E>, id: String): E? {
        return realm.getAsync(clazz, id)
    }

    fun <E : RealmModel> getAsync(clazz: Class<E>): E? {
        return realm.getAsync(clazz)
    }

    fun <E : RealmModel> getUnSyncedRows(clazz: Class<E>): Collection<E> {
        return realm.getUnSyncedRows(clazz)
    }

}
