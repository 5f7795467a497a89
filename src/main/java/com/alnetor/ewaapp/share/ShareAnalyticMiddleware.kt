/*
 * Records share-dialog analytics as a binder middleware placed on a connection. When the
 * connection named "ShareDialogConnection" is bound, it logs a Visited event built from the source
 * feature's share params. For each element, it looks at state/action pairs to log which dialog
 * control was tapped. Logging happens before the element is passed to super, so the consumer still
 * gets every element, whether or not an event matched.
 */
package com.alnetor.ewaapp.share

import com.badoo.binder.Connection
import com.badoo.binder.middleware.base.Middleware
import com.alnetor.commonanalytic.ShareAppAnalyticEvent
import com.alnetor.ewaapp.analytics.EventsLogger
import com.alnetor.share.FacebookShareContent
import com.alnetor.share.InstagramShareContent
import com.alnetor.share.LinkShareable
import com.alnetor.share.WhatsApp
import com.alnetor.share.domain.feature.ShareContentFeature
import io.reactivex.functions.Consumer

class ShareAnalyticMiddleware<Out: Any, In: Any>(
    consumer: Consumer<In>,
    private val eventsLogger: EventsLogger
): Middleware<Out, In>(consumer) {

    override fun onBind(connection: Connection<Out, In>) {
        // Connections are matched by this exact name string, and any other connection is bound
        // without logging.
        if(connection.name == "ShareDialogConnection") {
            // If from is not a ShareContentFeature, or its state is null, the !! throws a
            // NullPointerException during bind. This name must therefore be used only on
            // connections whose source is that feature.
            val shareParam =
                (connection.from as? ShareContentFeature)?.state?.shareAnalyticParams!!
            eventsLogger.trackEvent(
                ShareAppAnalyticEvent.Visited(
                    contentId = shareParam.contentId,
                    contentType = shareParam.type,
                )
            )
        }
        super.onBind(connection)
    }

    override fun onElement(connection: Connection<Out, In>, element: In) {
        // An event is produced only for a Pair whose first value is a ShareContentFeature.State
        // and whose second is an Action.Execute. Every other element maps to null and is only
        // forwarded.
        val event = when (element) {
            is Pair<*, *> -> {
                val (state, action) = element
                if (state is ShareContentFeature.State && action is ShareContentFeature.Action.Execute) {
                    // The shareable content type picks the event, for example FacebookShareContent
                    // gives FacebookTapped and LinkShareable gives OtherOptionsTapped. The first
                    // matching branch wins, and unlisted types or wishes log nothing.
                    when (val wish = action.wish) {
                        is ShareContentFeature.Wish.CloseDialog -> ShareAppAnalyticEvent.ShareAppPopupCloseTapped(
                            contentId = state.shareAnalyticParams.contentId,
                            contentType = state.shareAnalyticParams.type
                        )
                        is ShareContentFeature.Wish.ShareContent -> when (wish.shareableContent) {
                            is FacebookShareContent -> ShareAppAnalyticEvent.FacebookTapped(
                                contentId = state.shareAnalyticParams.contentId,
                                contentType = state.shareAnalyticParams.type
                            )
                            is LinkShareable -> ShareAppAnalyticEvent.OtherOptionsTapped(
                                contentId = state.shareAnalyticParams.contentId,
                                contentType = state.shareAnalyticParams.type
                            )
                            is WhatsApp.GamesOrLibraryWhatsApp -> ShareAppAnalyticEvent.WhatsAppTapped(
                                contentId = state.shareAnalyticParams.contentId,
                                contentType = state.shareAnalyticParams.type
                            )
                            is InstagramShareContent -> ShareAppAnalyticEvent.ShareAppPopupInstagramTapped(
                                contentId = state.shareAnalyticParams.contentId,
                                contentType = state.shareAnalyticParams.type
                            )
                            else -> null
                        }
                        else -> null
                    }
                } else null
            }
            else -> null
        }
        event?.let {
            eventsLogger.trackEvent(it)
        }
        super.onElement(connection, element)
    }
}
