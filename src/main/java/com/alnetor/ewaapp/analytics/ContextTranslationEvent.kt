/*
 * Analytics events for the stages of a context translation: request, success, canceled, error and
 * dismiss. They share the afEventName context_translation and a single library_source_page
 * parameter, and differ only in eventName and afSubtype.
 */
package com.alnetor.ewaapp.analytics

import com.alnetor.commonanalytic.AnalyticEvent
import com.alnetor.extensions.plusAssign

sealed class ContextTranslationEvent : AnalyticEvent() {

    override val afEventName: String = "context_translation"

    /**
     * Builds a new one-entry map from the subclass's librarySourcePage on each call.
     */
    override fun params(): Map<String, Any> {
        return buildMap {
            this += "library_source_page" to librarySourcePage
        }
    }

    protected abstract val librarySourcePage: String

    /**
     * Being data classes, equals and hashCode use only librarySourcePage, because eventName and
     * afSubtype are body properties. Two different subclasses never compare equal, even with the
     * same page.
     */
    data class ContextTranslationRequest(
        override val librarySourcePage: String
    ) : ContextTranslationEvent() {

        override val eventName: String = "ContextTranslation_Request"

        override val afSubtype: String = "request"
    }

    data class ContextTranslationSuccess(
        override val librarySourcePage: String
    ) : ContextTranslationEvent() {

        override val eventName: String = "ContextTranslation_Success"

        override val afSubtype: String = "success"
    }

    data class ContextTranslationCanceled(
        override val librarySourcePage: String
    ) : ContextTranslationEvent() {

        override val eventName: String = "ContextTranslation_Canceled"

        override val afSubtype: String = "canceled"
    }


    data class ContextTranslationError(
        override val librarySourcePage: String
    ) : ContextTranslationEvent() {

        override val eventName: String = "ContextTranslation_Error"

        override val afSubtype: String = "error"
    }

    data class ContextTranslationDismiss(
        override val librarySourcePage: String
    ) : ContextTranslationEvent() {

        override val eventName: String = "ContextTranslationDismiss"

        override val afSubtype: String = "dismiss"
    }


}
