/*
 * Builds a list adapter delegate that renders BookTitleAdapterItem entries as a preview header
 * with a title, an author, a cover image, a difficulty indicator and a nested list of actions. The
 * setup block runs once per view holder. It creates the cover placeholder, the cross-fade factory
 * and the nested ListDifferAdapter, and every later bind reuses them. Each bind fills the views
 * from the current item and passes the item's actions to the nested adapter. A click on an action
 * row reaches the caller through onActionClicked.
 */
package com.alnetor.library.ui.preview.adapter.delegates

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.alnetor.extensions.AndroidExtensions
import com.alnetor.library.R
import com.alnetor.library.ui.custom.LibraryDifficultProgress
import com.alnetor.library.ui.preview.adapter.models.ActionAdapterItem
import com.alnetor.library.ui.preview.adapter.models.BookTitleAdapterItem
import com.alnetor.recyclerview.EqualsDiffCallback
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.ListDifferAdapter
import com.alnetor.recyclerview.decorators.RelativeMarginDecorator
import com.google.android.material.imageview.ShapeableImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer

@Suppress("FunctionName")
fun BookTitleAdapterDelegate(
    onActionClicked: (action: ActionAdapterItem.Action) -> Unit,
): AdapterDelegate<List<IListItem>> {

    return adapterDelegateLayoutContainer<BookTitleAdapterItem, IListItem>(
        R.layout.item_preview_book_title2,
    ) {
        // This drawable is loaded once per view holder and is shared by every cover request made
        // from bind.
        val placeholderDrawable =
            ContextCompat.getDrawable(context, R.drawable.ic_book_cover_140x200)

        // With cross-fade enabled, the placeholder fades out while the loaded cover fades in.
        val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

        val actionsAdapter = ListDifferAdapter(
            diffCallback = object : EqualsDiffCallback() {
                override fun areItemsTheSame(oldItem: IListItem, newItem: IListItem): Boolean =
                    if (oldItem is ActionAdapterItem &&
                        newItem is ActionAdapterItem
                    ) {
                        // Actions are matched by reference, so two equal but separate action
                        // instances count as different rows. Items that are not actions fall back
                        // to the rule in EqualsDiffCallback.
                        oldItem.action === newItem.action
                    } else {
                        super.areItemsTheSame(oldItem, newItem)
                    }
            },
            delegates = setOf(
                ActionAdapterDelegate(onActionClicked)
            ),
        )

        // The nested adapter is attached only once, in the setup block, so rebinding only replaces
        // its items.
        containerView!!.findViewById<RecyclerView>(R.id.actions_recycler_view).adapter =
            actionsAdapter

        // Adding the decoration in bind would stack another one on every rebind. Here only the
        // first two margin arguments are non-zero, each being 12dp converted to pixels.
        containerView!!.findViewById<RecyclerView>(R.id.actions_recycler_view).addItemDecoration(
            RelativeMarginDecorator(
                AndroidExtensions.getDpToPx(12),
                AndroidExtensions.getDpToPx(12),
                0,
                0,
                0,
                0,
                0,
                0,
            )
        )

        containerView!!.findViewById<ShapeableImageView>(R.id.cover_image_view).apply {
            // The foreground may be null. An auto-mirrored drawable is flipped in right-to-left
            // layouts.
            foreground?.setAutoMirrored(true)
        }

        bind {
            containerView!!.findViewById<View>(R.id.author_text_view).visibility = if (item.author.isNullOrEmpty()) View.GONE else View.VISIBLE
            containerView!!.findViewById<AppCompatTextView>(R.id.author_text_view).text = item.author
            containerView!!.findViewById<AppCompatTextView>(R.id.title_text_view).text = item.title

            // Each bind starts a new request on the same ImageView. The placeholder shows until
            // the image arrives, and centerCrop makes the image fill the view.
            Glide.with(context)
                .load(item.imageUrl)
                .transition(DrawableTransitionOptions.with(factory))
                .placeholder(placeholderDrawable)
                .centerCrop()
                .into(containerView!!.findViewById<ImageView>(R.id.cover_image_view))

            containerView!!.findViewById<LibraryDifficultProgress>(R.id.difficult_progress).setLanguageLevel(item.languageLevel)

            containerView!!.findViewById<AppCompatTextView>(R.id.difficult).text = item.difficulty

            // The diff callback above decides which action rows are inserted, moved or rebound.
            actionsAdapter.setItems(item.actions)
        }
    }
}
