/*
 * Aliases a string key paired with an untyped value as a raw config entry.
 */
package com.alnetor.ewaapp.experiments.domain.entity

typealias RawConfig = Pair<String, Any>
