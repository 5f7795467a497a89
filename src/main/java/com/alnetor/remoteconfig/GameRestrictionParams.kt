package com.alnetor.remoteconfig

import java.io.Serializable

/**
 * How many games of each kind a free user may play; -1: no limit set.
 */
data class GameRestrictionParams(
    val duels: Int = -1,
    val wordcraft: Int = -1,
    val memento: Int = -1
) : Serializable
