package com.alnetor.ewaapp.data.network.model.memento

class MementoResultResponse(
    val reward: Int
)
