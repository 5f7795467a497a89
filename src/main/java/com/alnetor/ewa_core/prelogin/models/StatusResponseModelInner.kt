/*
 * Holds a single boolean status flag that the constructor requires.
 */
package com.alnetor.ewa_core.prelogin.models

data class StatusResponseModelInner(
    val status: Boolean
)
