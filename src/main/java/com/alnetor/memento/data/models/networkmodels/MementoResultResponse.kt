/*
 * Response model holding a single integer reward value.
 */
package com.alnetor.memento.data.models.networkmodels

class MementoResultResponse(
    val reward: Int
)
