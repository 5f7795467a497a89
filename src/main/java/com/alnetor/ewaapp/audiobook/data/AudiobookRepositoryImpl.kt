/*
 * Looks up book, audiobook, paragraph and audio timing records in the default Realm, mapping
 * between paragraph positions, text indexes and audio times. Each public method opens its own
 * Realm instance and closes it before returning. Its results are therefore plain values, newly
 * built objects or copies taken with copyFromRealm, not live managed objects. A position lookup
 * from an audio time goes through a hitmap or replica record to the paragraph enclosing that
 * record's start and end. A paragraph's time span merges its replica and hitmap times.
 */
package com.alnetor.ewaapp.audiobook.data

import com.alnetor.ewaapp.audiobook.domain.AudiobookRepository
import com.alnetor.ewaapp.audiobook.domain.model.Audiobook
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.AudioBookModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioHitmap
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookAudioReplica
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.BookModel
import com.alnetor.ewaapp.books_old.reader.data.frontmodel.Paragraph

import io.realm.Realm

import java.net.URI

class AudiobookRepositoryImpl : AudiobookRepository {
    override fun getBook(bookId: String): BookModel? {
        val realm = Realm.getDefaultInstance()
        val book = realm.where(BookModel::class.java)
            .equalTo("id", bookId)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
        realm.close()
        return book
    }

    override fun getAudiobook(bookId: String): Audiobook? {
        val realm = Realm.getDefaultInstance()
        val audiobook = realm.where(AudioBookModel::class.java)
            .equalTo("bookId", bookId)
            .findFirst()
            ?.let {
                // A null bookId or a playlist URL that URI.create rejects throws here, and the
                // method returns null instead of an Audiobook.
                try {
                    Audiobook(it.bookId!!, URI.create(it.playlistUrl ?: ""), it.duration)
                } catch (e: Exception) {
                    null
                }
            }
        realm.close()
        return audiobook
    }

    override fun getTextIndexesByParagraphPosition(bookId: String, paragraphPosition: Long): Pair<Long, Long>? {
        val realm = Realm.getDefaultInstance()
        val paragraph = realm.where(Paragraph::class.java)
            .equalTo("bookId", bookId)
            .equalTo("position", paragraphPosition)
            .findFirst()
        val textRange = paragraph?.let { Pair(it.startIndex, it.endIndex) }
        realm.close()
        return textRange
    }

    override fun getParagraphPositionByTextIndex(bookId: String, textIndex: Long): Long? {
        val realm = Realm.getDefaultInstance()
        val position = realm.where(Paragraph::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startIndex", textIndex)
            .greaterThanOrEqualTo("endIndex", textIndex)
            .sort("position")
            .findFirst()?.position
        realm.close()
        return position
    }

    override fun getParagraphPositionByAudioTime(bookId: String, audioTime: Long): Long? {
        val realm = Realm.getDefaultInstance()
        var position: Long? = null

        // Hitmap records are tried first; replica records are searched only when no hitmap covers
        // the time or its range matches no paragraph.
        val hitmap = realm.where(BookAudioHitmap::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startTime", audioTime)
            .greaterThanOrEqualTo("endTime", audioTime)
            .findFirst()
        if (hitmap != null) {
            position = getParagraphByAudioTimes(realm, bookId, Pair(hitmap.start, hitmap.end))?.position
        }

        if (position == null) {
            val replica = realm.where(BookAudioReplica::class.java)
                .equalTo("bookId", bookId)
                .lessThanOrEqualTo("startTime", audioTime)
                .greaterThanOrEqualTo("endTime", audioTime)
                .findFirst()
            if (replica != null) {
                position = getParagraphByAudioTimes(realm, bookId, Pair(replica.start, replica.end))?.position
            }
        }

        realm.close()
        return position
    }

    override fun getParagraphAudioTimes(bookId: String, paragraphPosition: Long): Pair<Long, Long>? {
        val realm = Realm.getDefaultInstance()
        return try {
            val paragraph = realm.where(Paragraph::class.java)
                .equalTo("bookId", bookId)
                .equalTo("position", paragraphPosition)
                .findFirst()!!
            getParagraphAudioTimes(paragraph)
        } catch (e: Exception) {
            null
        } finally {
            realm.close()
        }
    }

    override fun getBookAudioReplicaByAudioTime(bookId: String, audioTime: Long): BookAudioReplica? {
        val realm = Realm.getDefaultInstance()
        val replica = realm.where(BookAudioReplica::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startTime", audioTime)
            .greaterThanOrEqualTo("endTime", audioTime)
            .findFirst() ?: realm.where(BookAudioReplica::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("endTime", audioTime)
            .findAll()
            .lastOrNull()
        val audioReplica = replica?.let { realm.copyFromRealm(it) }
        realm.close()
        return audioReplica
    }

    /**
     * Merges the earliest start and the latest end across the paragraph's replicas and hitmap
     * entries. For example, replicas at 1000 to 5000 and hitmap entries at 800 to 4500 give (800,
     * 5000). When only one bound is found it is used for both ends, and with neither the result is
     * null.
     */
    private fun getParagraphAudioTimes(paragraph: Paragraph): Pair<Long, Long>? {
        var minTime: Long? = paragraph.audioReplicas.min("startTime")?.toLong()
        var maxTime: Long? = paragraph.audioReplicas.max("endTime")?.toLong()

        val minAudioHitmapTime = paragraph.hitmap.min("startTime")?.toLong()
        val maxAudioHitmapTime = paragraph.hitmap.max("endTime")?.toLong()

        minTime = if (minTime != null && minAudioHitmapTime != null) {
            minOf(minTime, minAudioHitmapTime)
        } else {
            minTime ?: minAudioHitmapTime
        }

        maxTime = if (maxTime != null && maxAudioHitmapTime != null) {
            maxOf(maxTime, maxAudioHitmapTime)
        } else {
            maxTime ?: maxAudioHitmapTime
        }

        return if (minTime != null && maxTime != null) {
            Pair(minTime, maxTime)
        } else {
            if (minTime != null) {
                Pair(minTime, minTime)
            } else {
                if (maxTime != null) Pair(maxTime, maxTime) else null
            }
        }
    }

    /**
     * Matches the paragraph whose startIndex to endIndex span contains the whole pair, so a pair
     * of (120, 140) finds a paragraph covering 100 to 200. Overlapping matches resolve to the
     * lowest position.
     */
    private fun getParagraphByAudioTimes(realm: Realm, bookId: String, audioTimes: Pair<Long, Long>): Paragraph? {
        return realm.where(Paragraph::class.java)
            .equalTo("bookId", bookId)
            .lessThanOrEqualTo("startIndex", audioTimes.first)
            .greaterThanOrEqualTo("endIndex", audioTimes.second)
            .sort("position")
            .findFirst()
    }
}
