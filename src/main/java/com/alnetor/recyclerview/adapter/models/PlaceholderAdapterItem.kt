/*
 * Defines a closed set of placeholder list rows, each pairing an icon, a message and an optional
 * button label as resource ids. Every subclass but one supplies defaults for all three, so callers
 * usually build them with no arguments.
 */
package com.alnetor.recyclerview.adapter.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alnetor.recyclerview.IListItem
import com.alnetor.recyclerview.R

/**
 * Subclasses pass their values up and also override these properties, so reads always return the
 * subclass values.
 */
sealed class PlaceholderAdapterItem(
    @DrawableRes
    open val iconRes: Int,
    @StringRes
    open val textRes: Int,
    @StringRes
    open val buttonTextRes: Int?
) : IListItem {

    data class PlaceholderNotFound(
        override val iconRes: Int = R.drawable.ic_not_found,
        override val textRes: Int = R.string.placeholder_not_found,
        override val buttonTextRes: Int? = null
    ) : PlaceholderAdapterItem(
        iconRes,
        textRes,
        buttonTextRes
    )

    /**
     * A non-null buttonTextRes marks a retry button; only the network and server-error variants
     * set one by default, the rest default to null.
     */
    data class PlaceholderNetworkError(
        override val iconRes: Int = R.drawable.ic_network_error,
        override val textRes: Int = R.string.placeholder_network_error,
        override val buttonTextRes: Int? = R.string.placeholder_try_again_button
    ) : PlaceholderAdapterItem(
        iconRes,
        textRes,
        buttonTextRes
    )

    data class PlaceholderPreventiveWork(
        override val iconRes: Int = R.drawable.ic_preventive_work,
        override val textRes: Int = R.string.placeholder_server_error_500,
        override val buttonTextRes: Int? = R.string.placeholder_try_again_button
    ) : PlaceholderAdapterItem(
        iconRes,
        textRes,
        buttonTextRes
    )

    /**
     * Only this variant requires textRes, so each caller must pass its own message.
     */
    data class PlaceholderNoFavorites(
        @StringRes override val textRes: Int,
        override val iconRes: Int = R.drawable.ic_placeholder_bookmark,
        override val buttonTextRes: Int? = null
    ) : PlaceholderAdapterItem(
        iconRes,
        textRes,
        buttonTextRes
    )

    data class PlaceholderNothingIsHere(
        override val iconRes: Int = R.drawable.ic_placeholder_nothing_is_here,
        override val textRes: Int = R.string.placeholder_nothing_is_here,
        override val buttonTextRes: Int? = null
    ) : PlaceholderAdapterItem(
        iconRes,
        textRes,
        buttonTextRes
    )
}
