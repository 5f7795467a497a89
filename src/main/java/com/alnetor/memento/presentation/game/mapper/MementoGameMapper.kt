/*
 * Turns a MementoGame's words into the two adapter models the game screen shows: carousel items
 * and grid items, one per word and in the order getWords returns. Both paths build each bitmap
 * with createBitmapFromFile from the word's local image path. They ask for a square that the
 * decoder may shrink by powers of two, so every image is read from disk on the calling thread
 * during mapping. Carousel squares take their side from a dimension resource, and grid squares
 * take theirs from MementoHelper's screen-based computation.
 */
package com.alnetor.memento.presentation.game.mapper

import android.util.Size
import com.alnetor.memento.R
import com.alnetor.memento.domain.entity.MementoGame
import com.alnetor.memento.presentation.game.adapter.models.CarouselAdapterItem
import com.alnetor.memento.presentation.game.adapter.models.GridAdapterItem
import com.alnetor.memento.presentation.game.utils.createBitmapFromFile
import com.alnetor.memento.presentation.game.utils.MementoHelper
import com.alnetor.memento.presentation.game.utils.ResourcesDelegate
import com.alnetor.memento.utils.GameResourcesManager
import javax.inject.Inject

class MementoGameMapper @Inject constructor(
    private val gameResourcesManager: GameResourcesManager,
    private val resourcesDelegate: ResourcesDelegate,
    private val mementoHelper: MementoHelper
) {

    fun mapToCarouselItems(mementoGame: MementoGame): List<CarouselAdapterItem> {
        // The dimension comes back as a Float in pixels; toInt drops the fraction, so 95.6 becomes
        // 95.
        val carouselItemSize = resourcesDelegate.getDimen(R.dimen.memento_carousel_item_size).toInt()
        return mementoGame.getWords().map {
            CarouselAdapterItem(
                id = it.id,
                imageBitmap = createBitmapFromFile {
                    imagePath(gameResourcesManager.getLocalImageUrl(mementoGame, it))
                    width(carouselItemSize)
                    height(carouselItemSize)
                },
                isInDragMode = false
            )
        }
    }

    /**
     * Grid items start with their pictures shown (to be remembered), no drag over them and no
     * mistakes counted.
     */
    fun mapToGridItems(mementoGame: MementoGame): List<GridAdapterItem> {
        val imageSize = mementoHelper.computeSquareSide(mementoGame)
        // One Size instance is shared by every grid item, because all cells of a game have the
        // same side.
        val size = Size(imageSize, imageSize)
        return mementoGame.getWords().map {
            GridAdapterItem(
                id = it.id,
                exerciseId = it.exerciseId,
                imageBitmap = createBitmapFromFile {
                    imagePath(gameResourcesManager.getLocalImageUrl(mementoGame, it))
                    width(imageSize)
                    height(imageSize)
                },
                size = size,
                origin = it.origin,
                showPicture = true,
                isDragOver = false,
                mistakesCount = 0,
                animateDragOver = false
            )
        }
    }
}
