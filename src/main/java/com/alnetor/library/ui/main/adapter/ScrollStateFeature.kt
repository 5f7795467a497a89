/*
 * Keeps saved scroll positions in a map keyed by string, which is changed only by reducing wishes.
 * The state is restored from the time capsule at construction, or starts empty. It is registered
 * back with the capsule so it is saved again. Every key is turned into a string on both write and
 * read.
 */
package com.alnetor.library.ui.main.adapter

import android.os.Parcelable
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.badoo.mvicore.feature.ReducerFeature
import com.alnetor.recyclerview.InnerScrollStateHolder.ScrollState
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

class ScrollStateFeature @Inject constructor(
    timeCapsule: AndroidTimeCapsule
) : ReducerFeature<ScrollStateFeature.Wish, ScrollStateFeature.State, Nothing>(
    initialState = timeCapsule[STATE_KEY] ?: State(emptyMap()),
    reducer = ReducerImpl()
) {

    init {
        timeCapsule.register(STATE_KEY) { state }
    }

    @Parcelize
    data class State(
        val scrollStates: Map<String, ScrollState>
    ) : Parcelable {
        fun getScrollState(key: Any): ScrollState? {
            // This uses the same conversion as the reducer: a key of 42 is stored and looked up as
            // "42", so an Int 42 and the String "42" share one entry.
            val keyString = if (key is String) {
                key
            } else {
                key.toString()
            }
            return scrollStates[keyString]
        }
    }

    sealed class Wish {
        data class PutScrollState(val key: Any, val scrollState: ScrollState) : Wish()

        object ClearScrollState : Wish()
    }

    class ReducerImpl : (State, Wish) -> State {
        override fun invoke(state: State, wish: Wish): State {
            return when (wish) {
                is Wish.PutScrollState -> {
                    state.copy(
                        scrollStates = state.scrollStates + mapOf(
                            wish.key.let { if (it is String) it else it.toString() } to wish.scrollState
                        )
                    )
                }
                is Wish.ClearScrollState -> {
                    state.copy(
                        scrollStates = emptyMap()
                    )
                }
            }
        }
    }

    companion object {
        private val STATE_KEY = ScrollStateFeature::class.java.name
    }
}
