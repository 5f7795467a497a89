/*
 * Connects the material preview fragment, the preview and library features and the rate feature
 * through binder connections. Feature states are combined and mapped by the transformer into the
 * fragment's view. Fragment UI events are throttled and sent to several consumers. A Read or
 * Listen tap both tries to open the reader at once and asks the preview feature to create a
 * pending task. Feature news then flows between the two features to load missing material and to
 * settle pending work after a purchase. Every OpenReader command, whether it comes from a tap or
 * from news, passes through the nested middleware, which checks free or premium access first.
 */
package com.alnetor.library.ui.preview

import com.badoo.binder.using
import com.alnetor.arch.bindings.FragmentBindings
import com.alnetor.extensions.combineWithLatestFrom
import com.alnetor.extensions.empty
import com.alnetor.extensions.wrap
import com.alnetor.library.domain.feature.library.LibraryFeature
import com.alnetor.library.domain.feature.preview.MaterialPreviewFeature
import com.alnetor.library.ui.container.feature.LibraryRateFeature
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.library.ui.preview.di.MaterialPreviewScope
import com.alnetor.library.ui.preview.transformer.MaterialPreviewTransformer
import com.alnetor.library.utils.of
import com.alnetor.library_domain.BookType
import com.alnetor.share.LibraryShareInstagramParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The middleware reads feature state when each command arrives, not when the connections are set
 * up, so it always sees the current material and premium flag.
 */
@MaterialPreviewScope
class MaterialPreviewBindings @Inject constructor(
    private val libraryFeature: LibraryFeature,
    private val materialPreviewFeature: MaterialPreviewFeature,
    private val transformer: MaterialPreviewTransformer,
    private val libraryRateFeature: LibraryRateFeature
) : FragmentBindings<MaterialPreviewFragment>() {
    override fun setupConnections(lifecycleOwner: MaterialPreviewFragment) {
        // One middleware instance serves two bindings. Direct Read/Listen taps and
        // OpenMaterialPreview news both go through the same free/premium check.
        val screenCommandsConsumer = MaterialPreviewFragmentCommandMiddleware(
            wrapped = lifecycleOwner.commandsConsumer,
            libraryRateFeature = libraryRateFeature,
            libraryFeature = libraryFeature,
            materialPreviewFeature = materialPreviewFeature
        )

        // The transformer receives the combined output of both features and maps it to the
        // fragment's view model.
        viewBinder.bind(
            materialPreviewFeature
                .combineWithLatestFrom(libraryFeature)
                .to(lifecycleOwner)
                .using(transformer)
        )

        // Each UI-event binding wraps the fragment stream on its own and throttles it on its own.
        // Within one binding, taps at 0, 300 and 600 ms let through only the taps at 0 and 600.
        viewBinder.bind(
            lifecycleOwner.wrap()
                .throttleFirst(
                    500,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                .to(screenCommandsConsumer)
                .using {
                    // The same Read/Listen tap also reaches materialPreviewFeature as
                    // CreatePendingTask through the binding further down. A null result here means
                    // the material has not loaded yet, and the binder sends nothing.
                    when (it) {
                        is MaterialPreviewFragment.UiEvent.ReadClicked -> openReader(startAudio = false)
                        is MaterialPreviewFragment.UiEvent.ListenClicked -> openReader(startAudio = true)
                        else -> null
                    }
                }
        )

        viewBinder.bind(
            lifecycleOwner.wrap()
                .throttleFirst(
                    500,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                .to(libraryFeature)
                .using {
                    // Retry reloads the material using the id and type held in the preview state,
                    // not values carried by the event.
                    when (it) {
                        is MaterialPreviewFragment.UiEvent.RetryClicked -> LibraryFeature.Wish.LoadLibraryMaterial(
                            id = materialPreviewFeature.state.id,
                            type = materialPreviewFeature.state.type
                        )
                        is MaterialPreviewFragment.UiEvent.MenuItemClicked -> {
                            // This binding maps only TOGGLE_FAVORITE. SHARE is picked up by its
                            // own binding further down.
                            when (it.action) {
                                ActionAdapterItem.Action.TOGGLE_FAVORITE -> {
                                    // If no material is loaded yet, the favourite tap sends
                                    // nothing.
                                    materialPreviewFeature.state.material?.let { material ->
                                        LibraryFeature.Wish.ToggleFavorite(material)
                                    }
                                }
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
        )

        viewBinder.bind(
            lifecycleOwner.wrap()
                .throttleFirst(
                    500,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                .to(materialPreviewFeature)
                .using {
                    // Only the startAudio flag tells a Read tap apart from a Listen tap. Both
                    // create a pending task.
                    when (it) {
                        is MaterialPreviewFragment.UiEvent.ReadClicked -> MaterialPreviewFeature.Wish.CreatePendingTask(
                            startAudio = false
                        )
                        is MaterialPreviewFragment.UiEvent.ListenClicked -> MaterialPreviewFeature.Wish.CreatePendingTask(
                            startAudio = true
                        )
                        else -> null
                    }
                }
        )

        viewBinder.bind(
            materialPreviewFeature
                .news
                .to(screenCommandsConsumer)
                .using {
                    // The news already carries the material and its source page, so OpenReader is
                    // built from the news and not from current state.
                    when (it) {
                        is MaterialPreviewFeature.News.OpenMaterialPreview ->
                            MaterialPreviewFragment.Command.OpenReader(
                                id = it.material.id,
                                type = BookType.of(it.material),
                                needStartAudio = it.startAudio,
                                librarySourcePage = it.librarySourcePage
                            )
                        else -> null
                    }
                }
        )

        viewBinder.bind(
            lifecycleOwner.wrap()
                .throttleFirst(
                    500,
                    TimeUnit.MILLISECONDS,
                    AndroidSchedulers.mainThread()
                )
                .ofType(MaterialPreviewFragment.UiEvent.MenuItemClicked::class.java)
                .filter {
                    // Share taps skip the middleware and go straight to the fragment's consumer,
                    // because no purchase check applies to them.
                    it.action == ActionAdapterItem.Action.SHARE
                }
                .to(lifecycleOwner.commandsConsumer)
                .using {
                    // All three share fields are read from the preview state at the moment of the
                    // tap.
                    val coverUrl = materialPreviewFeature.state.material?.imageUri?.toString()

                    val authorName = materialPreviewFeature.state.material?.author
                    val materialName = materialPreviewFeature.state.material?.title

                    // An error is shown only when all three fields are null, for example when no
                    // material is loaded. If a material has a title but no imageUri, the share
                    // dialog still opens and its image uri is an empty string.
                    if (coverUrl == null && authorName == null && materialName == null) {
                        MaterialPreviewFragment.Command.ShowError
                    } else {
                        MaterialPreviewFragment.Command.OpenShareDialog(
                            bookType = materialPreviewFeature.state.type,
                            bookId = materialPreviewFeature.state.id,
                            shareParams = LibraryShareInstagramParams(
                                uriImage = coverUrl ?: String.empty,
                                author = authorName ?: String.empty,
                                title = materialName ?: String.empty
                            )
                        )
                    }
                }
        )

        createDestroyBinder.bind(
            materialPreviewFeature
                .news
                .to(libraryFeature)
                .using { news ->
                    if (news is MaterialPreviewFeature.News.MaterialCacheMissed) {
                        // On a cache miss, the library feature is asked to load that id and type.
                        // A later LibraryMaterialLoaded news then closes the loop in the binding
                        // below.
                        LibraryFeature.Wish.LoadLibraryMaterial(
                            id = news.id,
                            type = news.type
                        )
                    } else {
                        null
                    }
                }
        )

        createDestroyBinder.bind(
            libraryFeature
                .news
                .to(materialPreviewFeature)
                .using {
                    when (it) {
                        is LibraryFeature.News.LibraryMaterialLoaded -> {
                            val currentMaterialId = materialPreviewFeature.state.id
                            // Loads for other ids are ignored. Only the material currently
                            // previewed retries its cache lookup.
                            if (it.id == currentMaterialId) {
                                MaterialPreviewFeature.Wish.RetryGetMaterialFromCache
                            } else {
                                null
                            }
                        }
                        is LibraryFeature.News.PurchaseCompleted -> MaterialPreviewFeature.Wish.CheckForPendingCommands
                        is LibraryFeature.News.PurchaseCancelled -> MaterialPreviewFeature.Wish.CancelPendingCommands
                        else -> null
                    }
                }
        )
    }

    /**
     * Only materialPreviewFeature is disposed here. The library and rate features are left as they
     * are.
     */
    override fun clear() {
        materialPreviewFeature.dispose()
    }

    /**
     * Returns null while no material is in state, so a tap made before loading opens nothing.
     */
    private fun openReader(startAudio: Boolean): MaterialPreviewFragment.Command? {
        return materialPreviewFeature.state.material?.let { material ->
            MaterialPreviewFragment.Command.OpenReader(
                id = material.id,
                type = BookType.of(material),
                needStartAudio = startAudio,
                librarySourcePage = materialPreviewFeature.state.librarySourcePage
            )
        }
    }

    // Lets OpenReader through only for free material or premium users; otherwise starts the purchase flow.
    private class MaterialPreviewFragmentCommandMiddleware(
        private val wrapped: Consumer<MaterialPreviewFragment.Command>,
        private val libraryRateFeature: LibraryRateFeature,
        private val libraryFeature: LibraryFeature,
        private val materialPreviewFeature: MaterialPreviewFeature
    ) : Consumer<MaterialPreviewFragment.Command> {
        override fun accept(command: MaterialPreviewFragment.Command) {
            // Every command other than OpenReader passes through unchanged.
            val validatedCommand: MaterialPreviewFragment.Command? = when (command) {
                is MaterialPreviewFragment.Command.OpenReader -> {
                    if (canOpenMaterial()) {
                        // The survey is requested on each permitted open, before the command is
                        // forwarded.
                        libraryRateFeature.accept(LibraryRateFeature.Wish.RequestSurvey)
                        command
                    } else {
                        // When access is denied, the purchase flow starts for the previewed type
                        // and the OpenReader command is dropped. A pending task is then checked or
                        // cancelled through the PurchaseCompleted or PurchaseCancelled news.
                        libraryFeature.accept(
                            LibraryFeature.Wish.LaunchPurchaseFlow(materialPreviewFeature.state.type)
                        )
                        null
                    }
                }
                else -> command
            }
            // A null result means nothing reaches the wrapped consumer.
            validatedCommand?.let { wrapped.accept(it) }
        }

        private fun canOpenMaterial(): Boolean {
            val material = materialPreviewFeature.state.material
            // Both checks need a literal true, so a null material, a null isFree or a null premium
            // flag counts as false. With no material loaded, a premium user still gets true.
            return material?.isFree == true || libraryFeature.state.isUserPremium == true
        }
    }
}
