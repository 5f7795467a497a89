/*
 * Defines the library's analytics events as one sealed hierarchy, so each event is a small type
 * and callers cannot invent one. Every leaf supplies an eventName, an afEventName shared by its
 * group (Library, Collection, UserBooks, Catalog, Details) and an afSubtype, and usually a
 * params() map. A leaf builds its map fresh on each params() call from its constructor values and
 * the private companion keys. Nullable inputs are added only when present, so an absent value
 * means a missing key, not a null entry. Details extends AnalyticEvent directly, so it sits
 * outside the LibraryAnalyticsEvent subtype tree.
 */
package com.alnetor.library.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.commonanalytic.LaunchParams

/**
 * Being sealed, every subtype is declared in this file, so a `when` over LibraryAnalyticsEvent can
 * be exhaustive without an else branch; Details is not part of that set.
 */
sealed class LibraryAnalyticsEvent : AnalyticEvent() {
    /**
     * The keys and values below are private to this companion, yet every nested class, including
     * Details, can read them because it is declared inside LibraryAnalyticsEvent. Renaming a key
     * changes the map of each event that uses it.
     */
    companion object {
         private const val CONTENT_TYPE = "content_type"
         private const val ERROR_DOMAIN = "error_domain"
         private const val ERROR_CODE = "error_code"
         private const val CONTENT_ID = "content_id"
        private const val LIBRARY_SOURCE_PAGE = "library_source_page"
        /**
         * Sent under the "version" key by the Library, Collection, Catalog and Details events
         * whose params() add it; the UserBooks events and BookImpression never add it.
         */
        private const val LIBRARY_VERSION = "v2"
        /**
         * Fixed value for "action_source": both LoadRetried events report every retry as
         * user-driven, with no parameter to say otherwise.
         */
        private const val ACTION_SOURCE_USER = "user"

        // af subtype
        private const val SUBTYPE_LOADED = "loaded"
        private const val SUBTYPE_LOAD_ERROR = "loadError"
        private const val SUBTYPE_VISITED = "visited"
        private const val SUBTYPE_CONTENT_TAPPED = "contentTapped"
        private const val SUBTYPE_SEARCH_TAPPED = "searchTapped"
        private const val SUBTYPE_SEE_ALL_TAPPED = "seeAllTapped"
        private const val SUBTYPE_LOAD_RETRIED = "loadRetried"
    }

    /**
     * Groups the library screen events; afEventName is final here, so every leaf reports "library"
     * and only eventName and afSubtype tell them apart.
     */
    sealed class Library : LibraryAnalyticsEvent() {
        final override val afEventName: String = "library"

        /**
         * A plain class, not a data class or object, so two Loaded instances are never equal; any
         * code that compares events sees each one as distinct.
         */
        class Loaded : Library() {
            override val eventName: String = "Library_Loaded"
            override val afSubtype: String = SUBTYPE_LOADED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
            }
        }

        /**
         * A data class: two LoadError values with the same three fields compare equal. The error
         * fields are nullable because the failure may not give a code or a domain.
         */
        data class LoadError(
            private val cacheShown: Boolean,
            private val errorCode: Double?,
            private val errorDomain: String?
        ) : Library() {
            override val eventName: String = "Library_LoadError"
            override val afSubtype: String = SUBTYPE_LOAD_ERROR

            /**
             * Example: LoadError(true, null, "net") gives {version=v2, cacheShown=true,
             * error_domain=net}, with no error_code key. buildMap keeps insertion order, so keys
             * come out in the order they are put.
             */
            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("cacheShown", cacheShown)
                // The map is Map<String, Any>, which cannot hold null values, so each optional
                // value is added only through let when it is non-null.
                errorCode?.let { put(ERROR_CODE, it) }
                errorDomain?.let { put(ERROR_DOMAIN, it) }
            }
        }

        class SearchTapped : Library() {
            override val eventName: String = "Library_SearchTapped"
            override val afSubtype: String = SUBTYPE_SEARCH_TAPPED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
            }
        }

        /**
         * The type string is passed through unchanged as content_type; nothing here limits which
         * values it may take.
         */
        data class SeeAllTapped(private val type: String) : Library() {
            override val eventName: String = "Library_SeeAllTapped"
            override val afSubtype: String = SUBTYPE_SEE_ALL_TAPPED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_TYPE, type)
            }
        }

        /**
         * Sends both the content type and the id of the tapped item; either string may be empty,
         * since neither is checked.
         */
        data class ContentTapped(private val type: String, private val id: String) : Library() {
            override val eventName: String = "Library_ContentTapped"
            override val afSubtype: String = SUBTYPE_CONTENT_TAPPED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_TYPE, type)
                put(CONTENT_ID, id)
            }
        }

        /**
         * Unlike Catalog.LoadRetried, this carries no content type, only the version and the fixed
         * action source.
         */
        class LoadRetried : Library() {
            override val eventName: String = "Library_LoadRetried"
            override val afSubtype: String = SUBTYPE_LOAD_RETRIED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("action_source", ACTION_SOURCE_USER)
            }
        }

        /**
         * An object, so one shared instance is sent each time; it is the only event in this file
         * that also implements LaunchParams.
         */
        object Visited : Library(), LaunchParams {
            override val eventName: String = "Library_Visited"
            override val afSubtype: String = SUBTYPE_VISITED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
            }
        }
    }

    /**
     * Collection details events; the final afEventName fixes "collection_details" for both leaves.
     */
    sealed class Collection : LibraryAnalyticsEvent() {
        final override val afEventName: String = "collection_details"

        /**
         * The collection id goes under content_id here, while ContentTapped puts it under
         * collection_id and uses content_id for the tapped item.
         */
        data class Visited(private val collectionId: String): Collection() {
            override val eventName: String = "CollectionDetails_Visited"
            override val afSubtype: String = SUBTYPE_VISITED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_ID, collectionId)
            }
        }

        /**
         * Three separate ids, none nullable, so all four keys are always present in the map.
         */
        data class ContentTapped(private val collectionId: String, private val contentType: String, private val contentId: String) : Collection() {
            override val eventName: String = "CollectionDetails_ContentTapped"
            override val afSubtype: String = SUBTYPE_CONTENT_TAPPED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("collection_id", collectionId)
                put(CONTENT_TYPE, contentType)
                put(CONTENT_ID, contentId)
            }
        }
    }

    /**
     * afEventName is left open, not final, which lets the nested State group report
     * "user_books_state" instead of "user_books".
     */
    sealed class UserBooks : LibraryAnalyticsEvent() {
        override val afEventName: String = "user_books"

        /**
         * No params() override, so this event uses whatever params() AnalyticEvent provides; the
         * same holds for the other UserBooks objects below.
         */
        object Loaded : UserBooks() {
            override val eventName: String = "UserBooks_Loaded"
            override val afSubtype: String = SUBTYPE_LOADED

        }

        /**
         * Same optional-error pattern as Library.LoadError, minus the version and cacheShown keys.
         */
        data class LoadError(private val errorCode: Double?, private val errorDomain: String?) : UserBooks() {
            override val eventName: String = "UserBooks_LoadError"
            override val afSubtype: String = SUBTYPE_LOAD_ERROR

            /**
             * With both errorCode and errorDomain null, this builds an empty map.
             */
            override fun params(): Map<String, Any> = buildMap {
                errorCode?.let { put(ERROR_CODE, it) }
                errorDomain?.let { put(ERROR_DOMAIN, it) }
            }
        }

        data class ContentTapped(private val contentId: String) : UserBooks() {
            override val eventName: String = "UserBooks_ContentTapped"
            override val afSubtype: String = SUBTYPE_CONTENT_TAPPED

            override fun params(): Map<String, Any> = buildMap {
                put(CONTENT_ID, contentId)
            }
        }

        /**
         * Its subtype string is inline, not a shared companion constant; Catalog.ContentRemoved
         * uses the same literal.
         */
        data class ContentRemoved(private val contentId: String) : UserBooks() {
            override val eventName: String = "UserBooks_ContentRemoved"
            override val afSubtype: String = "contentRemoved"

            override fun params(): Map<String, Any> = buildMap {
                put(CONTENT_ID, contentId)
            }
        }

        /**
         * The add-book flow events that carry no data are objects, so each send reuses one
         * instance.
         */
        object AddBookTapped : UserBooks() {
            override val eventName: String = "UserBooks_AddBookTapped"
            override val afSubtype: String = "addBookTapped"
        }

        object AddBookSucceed : UserBooks() {
            override val eventName: String = "UserBooks_AddBookSucceed"
            override val afSubtype: String = "addBookSucceed"
        }

        /**
         * Reports a failed add; either or both error keys may be missing, as for the load errors.
         */
        data class AddBookError(private val errorCode: Double?, private val errorDomain: String?) : UserBooks() {
            override val eventName: String = "UserBooks_AddBookError"
            override val afSubtype: String = "addBookError"

            override fun params(): Map<String, Any> = buildMap {
                errorCode?.let { put(ERROR_CODE, it) }
                errorDomain?.let { put(ERROR_DOMAIN, it) }
            }
        }

        object AddBookCanceled : UserBooks() {
            override val eventName: String = "UserBooks_AddBookCanceled"
            override val afSubtype: String = "addBookCanceled"
        }

        object MenuVisited : UserBooks() {
            override val eventName: String = "UserBooks_MenuVisited"
            override val afSubtype: String = "menuVisited"
        }

        /**
         * Carries the id of the book chosen for removal from the menu.
         */
        data class MenuRemoveTapped(private val contentId: String) : UserBooks() {
            override val eventName: String = "UserBooks_MenuRemoveTapped"
            override val afSubtype: String = "menuRemoveTapped"

            override fun params(): Map<String, Any> = buildMap {
                put(CONTENT_ID, contentId)
            }
        }

        /**
         * Each State leaf inherits from UserBooks but overrides afEventName, so all of them report
         * "user_books_state"; every leaf sends content_id.
         */
        sealed class State : UserBooks() {
            override val afEventName: String = "user_books_state"

            data class Added(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_Added"
                override val afSubtype: String = "added"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }

            data class Upload(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_Upload"
                override val afSubtype: String = "upload"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }

            data class Uploaded(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_Uploaded"
                override val afSubtype: String = "uploaded"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }

            /**
             * The only State leaf with error fields; content_id is always present, while
             * error_code and error_domain appear only when given.
             */
            data class UploadError(private val contentId: String, private val errorCode: Double?, private val errorDomain: String?) : State() {
                override val eventName: String = "UserBooksState_UploadError"
                override val afSubtype: String = "uploadError"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                    errorCode?.let { put(ERROR_CODE, it) }
                    errorDomain?.let { put(ERROR_DOMAIN, it) }
                }
            }

            data class ProcessingError(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_ProcessingError"
                override val afSubtype: String = "processingError"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }

            data class Processed(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_Processed"
                override val afSubtype: String = "processed"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }

            /**
             * Reports a removal in the state group; its afSubtype string is given inline here.
             */
            data class Removed(private val contentId: String) : State() {
                override val eventName: String = "UserBooksState_Removed"
                override val afSubtype: String = "remove"

                override fun params(): Map<String, Any> = buildMap {
                    put(CONTENT_ID, contentId)
                }
            }
        }
    }

    /**
     * Catalog events; most carry a required catalogType and an optional type, with catalogType
     * always sent under the "catalogType" key.
     */
    sealed class Catalog : LibraryAnalyticsEvent() {
        final override val afEventName: String = "catalog"

        /**
         * Example: Visited(null, "42", "genre") gives {version=v2, catalogType=genre,
         * content_id=42}; with catalogId null the map has only version and catalogType.
         */
        data class Visited(private val type: String?, private val catalogId: String?, private val catalogType: String): Catalog() {
            override val eventName: String = "Catalog_Visited"
            override val afSubtype: String = SUBTYPE_VISITED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
                catalogId?.let { put(CONTENT_ID, it) }
            }
        }

        /**
         * Same fields and map shape as Visited; only the event name and the subtype differ.
         */
        data class Loaded(private val type: String?, private val catalogId: String?, private val catalogType: String): Catalog() {
            override val eventName: String = "Catalog_Loaded"
            override val afSubtype: String = SUBTYPE_LOADED
            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
                catalogId?.let { put(CONTENT_ID, it) }
            }
        }

        /**
         * Combines the catalog fields with the optional error fields; in the fullest case the map
         * has six keys, and in the sparsest just version and catalogType.
         */
        data class LoadError(
            private val type: String?,
            private val catalogId: String?,
            private val catalogType: String,
            private val errorCode: Double?,
            private val errorDomain: String?
        ): Catalog() {
            override val eventName: String = "Catalog_LoadError"
            override val afSubtype: String = SUBTYPE_LOAD_ERROR
            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
                catalogId?.let { put(CONTENT_ID, it) }
                errorCode?.let { put(ERROR_CODE, it) }
                errorDomain?.let { put(ERROR_DOMAIN, it) }
            }
        }

        /**
         * Takes no catalogId, so a retry event never carries content_id; it adds the fixed action
         * source instead.
         */
        data class LoadRetried(private val type: String?, private val catalogType: String): Catalog() {
            override val eventName: String = "Catalog_LoadRetried"
            override val afSubtype: String = SUBTYPE_LOAD_RETRIED
            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("action_source", ACTION_SOURCE_USER)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
            }
        }

        /**
         * Here contentId is required and is the tapped item, not a catalog id as in Visited and
         * Loaded.
         */
        data class ContentTapped(private val type: String?, private val catalogType: String, private val contentId: String): Catalog() {
            override val eventName: String = "Catalog_ContentTapped"
            override val afSubtype: String = SUBTYPE_CONTENT_TAPPED
            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
                put(CONTENT_ID, contentId)
            }
        }

        /**
         * Same map shape as ContentTapped: version, catalogType, optional content_type and a
         * required content_id.
         */
        data class ContentRemoved(private val type: String?, private val catalogType: String, private val contentId: String) : Catalog() {
            override val eventName: String = "Catalog_ContentRemoved"
            override val afSubtype: String = "contentRemoved"

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
                put(CONTENT_ID, contentId)
            }
        }

        /**
         * A plain class with no params() override, so it falls back to AnalyticEvent's params();
         * each instance is distinct.
         */
        class FilterTapped() : Catalog() {
            override val eventName: String = "Catalog_FilterTapped"
            override val afSubtype: String = "filterTapped"
        }

        /**
         * Records that a search ran, with catalog context only; no query text is carried.
         */
        data class DidSearch(private val type: String?, private val catalogType: String) : Catalog() {
            override val eventName: String = "Catalog_DidSearch"
            override val afSubtype: String = "didSearch"

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put("catalogType", catalogType)
                type?.let { put(CONTENT_TYPE, it) }
            }
        }

    }
    /**
     * A direct LibraryAnalyticsEvent leaf, outside any group: it sends no version key, and its
     * subtype reuses the loaded constant.
     */
    data class BookImpression(val id: String, val type: String) : LibraryAnalyticsEvent() {
        override val eventName: String = "BookImpression"
        override val afEventName: String = "book_impression"
        override val afSubtype: String = SUBTYPE_LOADED

        override fun params(): Map<String, Any> = buildMap {
            put(CONTENT_TYPE, type)
            put(CONTENT_ID, id)
        }
    }

    /**
     * Extends AnalyticEvent, not LibraryAnalyticsEvent, so a sealed `when` over
     * LibraryAnalyticsEvent never sees it. It can still read the private companion keys because it
     * is nested here.
     */
    sealed class Details: AnalyticEvent() {
        final override val afEventName: String = "details"

        /**
         * Each leaf fills these through its data class constructor; a leaf may widen them to
         * public, as every leaf here does.
         */
        protected abstract val type: String
        protected abstract val id: String

        /**
         * The shared map: version, content_type and content_id. The leaves that do not override
         * params() send exactly these three keys.
         */
        override fun params(): Map<String, Any> = buildMap {
            put("version", LIBRARY_VERSION)
            put(CONTENT_TYPE, type)
            put(CONTENT_ID, id)
        }

        /**
         * The override repeats the three base puts and then adds library_source_page; a change to
         * the base map must be made here too, since this method does not call super.
         */
        data class Visited(override val id: String, override val type: String, val librarySourcePage: String) : Details() {
            override val eventName: String = "Details_Visited"
            override val afSubtype: String = SUBTYPE_VISITED

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_TYPE, type)
                put(CONTENT_ID, id)
                put(LIBRARY_SOURCE_PAGE, librarySourcePage)
            }
        }

        /**
         * Same four keys as Visited, so the source page is attached to read taps too.
         */
        data class ReadTapped(override val id: String, override val type: String, val librarySourcePage: String) : Details() {
            override val eventName: String = "Details_ReadTapped"
            override val afSubtype: String = "readTapped"

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_TYPE, type)
                put(CONTENT_ID, id)
                put(LIBRARY_SOURCE_PAGE, librarySourcePage)
            }
        }

        /**
         * Same four keys again; only the event name and the subtype differ from ReadTapped.
         */
        data class PlayTapped(override val id: String, override val type: String, val librarySourcePage: String) : Details() {
            override val eventName: String = "Details_PlayTapped"
            override val afSubtype: String = "playTapped"

            override fun params(): Map<String, Any> = buildMap {
                put("version", LIBRARY_VERSION)
                put(CONTENT_TYPE, type)
                put(CONTENT_ID, id)
                put(LIBRARY_SOURCE_PAGE, librarySourcePage)
            }
        }

        /**
         * No params() override, so it sends only the base three keys from Details.params().
         */
        data class FavoriteAdded(override val id: String, override val type: String) : Details() {
            override val eventName: String = "Details_FavoriteAdded"
            override val afSubtype: String = "favoriteAdded"
        }

        /**
         * Mirrors FavoriteAdded with its own name and subtype; the map is the same base three
         * keys.
         */
        data class FavoriteRemoved(override val id: String, override val type: String) : Details() {
            override val eventName: String = "Details_FavoriteRemoved"
            override val afSubtype: String = "favoriteRemoved"
        }

        /**
         * Inherits the base three-key map; note that its eventName and afSubtype strings use
         * "Visible", not the class name.
         */
        data class ShareVisited(override val id: String, override val type: String) : Details() {
            override val eventName: String = "Details_ShareVisible"
            override val afSubtype: String = "shareVisible"
        }

        /**
         * Also inherits the base map, so a share tap carries no source page.
         */
        data class ShareTapped(override val id: String, override val type: String) : Details() {
            override val eventName: String = "Details_ShareTapped"
            override val afSubtype: String = "shareTapped"
        }
    }
}
